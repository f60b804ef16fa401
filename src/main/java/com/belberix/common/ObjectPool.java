package com.belberix.common;

/**
 * A fixed-size pool of preallocated objects, filled once by the subclass; allocate() hands out a
 * free object and release() takes it back, so nothing is allocated while the game runs.
 */
public abstract class ObjectPool {

	public static final int DEFAULT_SIZE = 32;

	protected Object[] mData;
	/**
	 * The free objects are mData[0] to mData[mAvailable - 1].
	 */
	protected int mAvailable;

	public ObjectPool() {
		this(DEFAULT_SIZE);
	}

	public ObjectPool(int size) {
		mData = new Object[size];
		// fill() runs inside the constructor, before subclass field initialisers. It must put all
		// size objects into mData.
		fill();
		mAvailable = size;
	}

	protected abstract void fill();

	public Object allocate() {
		// Callers must not allocate at getAvailable() 0 or release more than they took. Either
		// throws ArrayIndexOutOfBoundsException.
		return mData[--mAvailable];
	}

	public void release(Object entry) {
		mData[mAvailable++] = entry;
	}

	public int getAvailable() {
		return mAvailable;
	}
}
