/*
 * Base for caches keyed by resource name. mIds maps a name to an integer runtime id, and mData
 * maps that id to the loaded object; subclasses hand out ids from mNextId in load order.
 */
package com.belberix.common.resource;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class ResourceMap {
    public static final String TAG = "ResourceMap";

    protected HashMap mData;
    protected HashMap mIds;
    protected int mNextId = 0;

    public ResourceMap(int initialCapacity) {
        mData = new HashMap(initialCapacity);
        mIds = new HashMap(initialCapacity);
    }

    public void debugDump() {
        Set<Map.Entry<String, Integer>> entrySet = mIds.entrySet();
        for(Map.Entry<String, Integer> entry : entrySet) {
            Log.d(TAG, entry.getKey() + ", " +
                entry.getValue());
        }
    }

    public Object get(int runtime_id) {
        // An id with no entry, including -1 from a failed load, returns null.
        return mData.get(runtime_id);
    }

    public abstract int load(String resource);
}
