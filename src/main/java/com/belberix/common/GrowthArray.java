/*
 * Resizable array of one element class that grows about 1.5 times when full. Callers read it
 * directly through the public mData and mSize, and only the first mSize slots are in use. Removal
 * shifts later elements down, so the remaining ones keep their order.
 */
package com.belberix.common;

import java.lang.reflect.Array;

import junit.framework.Assert;

public class GrowthArray
{
    private static final float GROWTH_FACTOR = 1.5f;
    public Object[] mData;
    public int mSize;

    private Class mClass;
    private int mInitialCapacity;

    @SuppressWarnings("unchecked")
    public GrowthArray(Class type, final int initialCapacity)
    {
        Assert.assertTrue(initialCapacity > 0);
        
        mInitialCapacity = initialCapacity;
        mClass = type;
        mData = (Object[])Array.newInstance(mClass, mInitialCapacity);
        mSize = 0;
    }
    
    @SuppressWarnings("unchecked")
    private void resize()
    {
        // Rounds 1.5 times the length to the nearest whole number: 4 becomes 6, 2 becomes 3 and 1
        // becomes 2, so the array always grows.
        int new_size = (int)(GrowthArray.GROWTH_FACTOR * mData.length + 0.5);
        Object[] old = mData;
        mData = (Object[])Array.newInstance(mClass, new_size);
        System.arraycopy(old, 0, mData, 0, old.length);
    }

    /**
     * The returned index stays valid only until an earlier element is removed.
     */
    public int add(Object o)
    {
        if (mSize == mData.length)
        {
            resize();
        }

        int index = mSize;
        mData[mSize++] = o;
        
        return index;
    }

    @SuppressWarnings("unchecked")
    public void clear()
    {
        // Drops any grown storage and starts again at the initial capacity.
        mData = (Object[])Array.newInstance(mClass, mInitialCapacity);
        mSize = 0;
    }

    /**
     * Compares by calling equals on each stored element with o.
     */
    public boolean contains(Object o)
    {
        boolean ret = false;

        for (int i = 0; i < mSize; ++i)
        {
            if (mData[i].equals(o))
            {
                ret = true;
                break;
            }
        }

        return ret;
    }

    /**
     * Removes only the first match and clears the vacated last slot; removing b from [a, b, c]
     * leaves [a, c] with size 2.
     */
    public boolean remove(Object o)
    {
        boolean ret = false;
        int ix = 0;
        
        while (ix < mSize)
        {
            if (mData[ix].equals(o))
            {
                // Shift the following elements down over the removed one
                // and clear the now unused last slot.
                while (ix < (mSize - 1))
                {
                    mData[ix] = mData[ix + 1];
                    ++ix;
                }
                mData[ix] = null;
                --mSize;
                ret = true;
                break;
            }
            else
            {
                ++ix;
            }
        }

        return ret;
    }
    
    public Object removeIndex(int ix)
    {
        // The index must be below the size; later elements shift down by one, and the removed
        // element is returned.
        Assert.assertTrue(ix < mSize);

        Object o = mData[ix];
        mData[ix] = null;
        
        while (ix < (mSize - 1))
        {
            mData[ix] = mData[ix + 1];
            ++ix;
        }

        --mSize;

        return o;
    }
}
