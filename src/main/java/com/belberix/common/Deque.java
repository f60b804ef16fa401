/*
 * Fixed-capacity ring buffer. mHead is the slot of the back element, and the mCount elements
 * occupy the slots that end at mHead, counting backward modulo the capacity, so the front is at
 * mHead - mCount + 1. push_back moves the head forward, while push_front writes just before the
 * front and leaves the head alone. get and set count their index from the front. Java's % can
 * return a negative value, so each computed slot adds the length when it is negative.
 */
package com.belberix.common;

import junit.framework.Assert;

public class Deque {

	protected int mHead = 0; // index of the back element 
	protected int mCount = 0; // number of elements in the deque
	protected Object[] mData;

	public Deque(int capacity) {
		Assert.assertTrue(capacity > 0);
		mData = new Object[capacity];
	}

	/**
	 * Sets every slot to null so the removed objects are no longer referenced.
	 */
	public void empty() {
		for (int i=0; i<mData.length; ++i)
			mData[i] = null;
		mCount = 0;
		mHead = 0;
	}

	public Object get(int index) {
		Assert.assertTrue("index cannot be negative", index >= 0);
		Assert.assertTrue("index out of range", index < mCount);
		// Example with capacity 4, mHead 1 and mCount 3: the front is -1 % 4 = -1, which becomes
		// 3, so indexes 0, 1 and 2 map to slots 3, 0 and 1.
		int iMod = (mHead - mCount + 1 + index) % mData.length;
		if (iMod < 0)
			iMod += mData.length;
		return mData[iMod];
	}

	public int getCapacity() { return mData.length; }

	public int getSize() { return mCount; }

	public int getSpace() {
		return mData.length - mCount;
	}
	
	public Object peek_back() {
		Assert.assertTrue("peek_back on empty deque", mCount  >= 0);
		return mData[mHead];
	}
	
	public Object peek_front() {
		Assert.assertTrue("peek_front on empty deque", mCount >= 0);
		int iMod = (mHead - mCount + 1) % mData.length;
		if (iMod < 0)
			iMod += mData.length;
		return mData[iMod];
	}
	public Object pop_back() {
		Assert.assertTrue("pop_back on empty deque", mCount  >= 0);
		// The post-decrement reads the back slot and then moves the head. The slot keeps its
		// reference until it is overwritten or empty() runs.
		Object result = mData[mHead--];
		mHead %= mData.length;
		if (mHead < 0)
			mHead += mData.length;
		--mCount;
		return result;
	}

	public Object pop_front() {
		Assert.assertTrue("pop_front on empty deque", mCount >= 0);
		// The front slot is computed before mCount drops; the head does not move.
		int iMod = (mHead - mCount + 1) % mData.length;
		--mCount;
		if (iMod < 0)
			iMod += mData.length;
		return mData[iMod];
	}
	
	public void push_back(Object data) {
		Assert.assertTrue("push_back on full deque", mCount < mData.length);
		// Because the head starts at 0, the first push_back after construction or empty() writes
		// to slot 1.
		++mHead;
		mHead %= mData.length;
		mData[mHead] = data;
		++mCount;
	}
	
	public void push_front(Object data) {
		Assert.assertTrue("push_front on full deque", mCount < mData.length);
		// Writes one slot before the current front. Example with capacity 4, mHead 1 and mCount 1:
		// the slot is 0.
		int iMod = (mHead - mCount) % mData.length;
		if (iMod < 0)
			iMod += mData.length;
		mData[iMod] = data;
		++mCount;
	}
	
	public void set(int index, Object data) {
		Assert.assertTrue("index cannot be negative", index >= 0);
		Assert.assertTrue("index out of range", index < mCount);
		int iMod = (mHead - mCount + 1 + index) % mData.length;
		if (iMod < 0)
			iMod += mData.length;
		mData[iMod] = data;
	}
}
