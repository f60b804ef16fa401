/*
 * Caches animations by lowercased file name and loads each at most once through AnimationLoader,
 * with frames stored in the shared bitmap map.
 */
package com.belberix.common.resource;

public class AnimationResourceMap extends ResourceMap {
    public BitmapResourceMap mBitmaps;

    public AnimationResourceMap(int size, BitmapResourceMap bitmap_mgr) {
        super(size);
        mBitmaps = bitmap_mgr;
    }

    @Override
    public int load(String resource) {
        // lazy-load animation
        int id = -1;
        resource = resource.toLowerCase();
        if(mIds.containsKey(resource)) {
            id = (Integer)mIds.get(resource);
        } else {
            Animation anim = AnimationLoader.load(resource, mBitmaps);
            // A failed load is not cached and returns -1, so a later call tries again.
            if(anim != null) {
                mIds.put(resource, mNextId);
                mData.put(mNextId, anim);
                id = mNextId;
                mNextId++;
            }
        }
        return id;
    }
}
