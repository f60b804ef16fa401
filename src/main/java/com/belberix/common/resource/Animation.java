/*
 * Holds an animation's tracks, each with frame bitmaps and per-frame durations, plus a map from
 * track name to index in mTracks.
 */
package com.belberix.common.resource;

import android.graphics.Bitmap;

import java.util.HashMap;

public class Animation {
    public static final String TAG = "Animation";

    public static class Track {
        public String mName;
        public boolean mLoop;
        public Bitmap[] mBitmaps;
        public long[] mDurations;
        public int mDuration; // total track duration
    }

    public HashMap mIndices;
    public Track[] mTracks;
}
