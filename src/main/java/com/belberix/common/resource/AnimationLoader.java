/*
 * Parses a text animation definition from the app assets into an Animation. Each track is a "track
 * <name>" line, then a "loop <flag>" line, then a frame file format line, then "number, duration"
 * lines up to a blank line. load calls loadTrack until it returns null, recording each name
 * against its array position. Frame bitmaps go through the given bitmap map, so a frame file
 * shared between tracks is decoded once.
 */
package com.belberix.common.resource;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.util.Log;

import com.belberix.common.Environment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import junit.framework.Assert;

public class AnimationLoader {
    public final static String TAG = "AnimationLoader";

    public static Animation load(String filename, BitmapResourceMap bitmap_mgr) {
        AssetManager mgr = Environment.sInstance.mRes.getAssets();
        Animation result = new Animation();
        result.mIndices = new HashMap(16);
        ArrayList<Animation.Track> tracks = new ArrayList<Animation.Track>(16);

        try (InputStream strm = mgr.open(filename)) {
            // TWEAKABLE
            BufferedReader reader = new BufferedReader(new InputStreamReader(strm), 512);
            Animation.Track track;
            while((track = AnimationLoader.loadTrack(reader, bitmap_mgr)) != null) {
                // A repeated track name maps to the later track, while both stay in the array.
                result.mIndices.put(track.mName, tracks.size());
                tracks.add(track);
            }
        } catch(IOException e) {
            Log.e(TAG, "Error opening animation definition");
            // Mainly an asset that cannot be opened ends up here, because read errors inside
            // loadTrack end the track loop instead.
            return null;
        }

        // validate at least one track
        Assert.assertTrue("Animations cannot have zero tracks!", tracks.size() > 0);

        // create final array
        result.mTracks = tracks.toArray(new Animation.Track[tracks.size()]);

        // finish up
        return result;
    }

    /**
     * Returns null at end of stream, including after only a name or loop line, so a truncated
     * final track is dropped.
     */
    protected static final Animation.Track loadTrack(BufferedReader reader, BitmapResourceMap bitmap_mgr) {
        // grab track name
        Animation.Track result = new Animation.Track();
        try {
            String line = reader.readLine();
            // Any number of blank lines may separate tracks.
            while(line != null && line.trim().equals("")) {
                line = reader.readLine();
            }
            if(line == null) {
                return null;
            }

            // split up tokens (by whitespace)
            String[] tokens = line.trim().toLowerCase().trim().split(" ");
            Assert.assertTrue(tokens[0].trim().equals("track"));
            result.mName = tokens[1].trim();

            // grab loop flag
            line = reader.readLine();
            if(line == null) {
                return null;
            }
            tokens = line.trim().toLowerCase().trim().split(" ");
            Assert.assertTrue(tokens[0].trim().equals("loop"));
            // Any loop value other than "true" makes the track play once.
            result.mLoop = tokens[1].trim().equals("true");

            // grab frame format and load frames until an empty line
            line = reader.readLine();
            if(line == null) {
                return null;
            }
            String frame_desc = line.trim();
            ArrayList frames = new ArrayList<Bitmap>(16);
            ArrayList durations = new ArrayList<Long>(16);
            while((line = reader.readLine()) != null) {
                line = line.trim();
                if(line.equals("")) {
                    break;
                }
                tokens = line.split(",");
                // The format line is a String.format pattern filled with the frame number. For
                // example, "run_%02d.png" with the line "3, 100" loads "run_03.png" with duration
                // 100.
                String frame = String.format(Locale.US, frame_desc,
                        Integer.parseInt(tokens[0].trim()));
                // A frame file that fails to load gives handle -1, so a null bitmap is stored for
                // that frame.
                int bitmap_handle = bitmap_mgr.load(frame);

                // add frame and duration to result
                frames.add(bitmap_mgr.get(bitmap_handle));

                long duration = Long.parseLong(tokens[1].trim());
                Assert.assertTrue("Frame duration cannot be zero", duration > 0);
                durations.add(duration);
            }

            // validate @ least 1 frame
            Assert.assertTrue("Animations cannot have zero frames!", frames.size() > 0);

            // copy frames/durations into final track structure
            result.mBitmaps = (Bitmap[])frames.toArray(new Bitmap[frames.size()]);
            result.mDurations = new long[durations.size()];
            result.mDuration = 0;
            for(int i=0; i<durations.size(); ++i) {
                result.mDurations[i] = (Long)durations.get(i);
                // The total is the sum of the frame durations, for example 100, 100 and 200 give
                // 400.
                result.mDuration += (Long)durations.get(i);
            }
        } catch(IOException e) {
            Log.e(TAG, "Error parsing animation definition");
            result = null;
        }

        // finish up
        return result;
    }
}
