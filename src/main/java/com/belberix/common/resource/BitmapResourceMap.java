/*
 * Loads bitmaps from the app assets and scales each by the environment's scale factor. load caches
 * them by lowercased name under increasing integer ids, returning the existing id on a repeat.
 * loadUnmanaged decodes without caching, so destroy never recycles what it returns. destroy
 * recycles every cached bitmap and empties both maps.
 */
package com.belberix.common.resource;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.belberix.common.Environment;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class BitmapResourceMap extends ResourceMap {
    // static convenience methods
    protected static BitmapFactory.Options sOptions = new BitmapFactory.Options();

    public BitmapResourceMap(int size) {
        super(size);
    }

    protected static Bitmap loadAndScale(InputStream strm) {
        Bitmap bitmap = BitmapFactory.decodeStream(strm, null, sOptions);

        // scale bitmap to current res
        if(Environment.BITMAP_SCALE_FACTOR == 1f) {
            Log.d(TAG, "No scaling necessary, bitmap loaded ok");
        } else {
            // Adding 0.5 before truncating rounds to the nearest pixel; for example, scale 1.5 on
            // a width of 101 gives 151.5 + 0.5, which truncates to 152.
            int w = (int)(Environment.BITMAP_SCALE_FACTOR * bitmap.getWidth() + 0.5f);
            int h = (int)(Environment.BITMAP_SCALE_FACTOR * bitmap.getHeight() + 0.5f);
            Log.d(TAG, String.format("Creating scaled version at %dx%d (originally %dx%d)",
                    w, h, bitmap.getWidth(), bitmap.getHeight()));
            Bitmap temp = Bitmap.createScaledBitmap(bitmap, w, h, true);
            Log.d(TAG, "Scale success, bitmap loaded ok (recycling original)");
            // The original's pixel memory is freed once the scaled copy exists.
            bitmap.recycle();
            bitmap = temp;
        }
        return bitmap;
    }

    public static Bitmap loadUnmanaged(String resource) {
        Log.d(TAG, "Loading bitmap (unmanaged): " + resource);
        AssetManager mgr = Environment.sInstance.mRes.getAssets();
        Bitmap result = null;
        try (InputStream strm = mgr.open(resource)) {
            result = loadAndScale(strm);
        } catch(IOException e) {
            // On an IOException the stack trace is printed and null is returned.
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void debugDump() {
        Set<Map.Entry<String, Integer>> entrySet = mIds.entrySet();
        for(Map.Entry<String, Integer> entry : entrySet) {
            // Logs the name, id and pixel config of each cached bitmap.
            Log.d(TAG, entry.getKey() + ", " +
                    entry.getValue() + ", " +
                    ((Bitmap)mData.get(entry.getValue())).getConfig());
        }
    }

    public void destroy() {
        // recycle bitmaps that are already in memory
        Collection<Bitmap> values = mData.values();
        for(Bitmap bitmap : values) {
            // A recycled bitmap cannot be drawn, so any holder of a bitmap from get must load it
            // again.
            bitmap.recycle();
        }
        mData.clear();
        // After clearing, the next load of any name decodes the file again; mNextId keeps
        // counting, so old ids are not handed out again.
        mIds.clear();
    }

    @Override
    public int load(String resource) {
        // lazy-load bitmap
        int id;
        resource = resource.toLowerCase();
        if(mIds.containsKey(resource)) {
            id = (Integer)mIds.get(resource);
        } else {
            Log.d(TAG, "Loading bitmap (managed): " + resource);
            AssetManager mgr = Environment.sInstance.mRes.getAssets();
            Bitmap bitmap;
            try (InputStream strm = mgr.open(resource)) {
                bitmap = loadAndScale(strm);
            } catch(IOException e) {
                e.printStackTrace();
                // Returns -1 and caches nothing, so a later call tries again.
                return -1;
            }
            mIds.put(resource, mNextId);
            mData.put(mNextId, bitmap);
            id = mNextId;
            mNextId++;
        }

        // returns runtime ID
        return id;
    }
}
