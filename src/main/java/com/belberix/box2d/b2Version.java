/*
 * Wraps a native record of three integers, read and written through Box2DJNI by handle. The
 * no-argument constructor allocates and owns the record. The handle constructor wraps existing
 * memory with the ownership it is given.
 */
package com.belberix.box2d;

public class b2Version {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public b2Version(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(b2Version obj) {
		return obj == null ? 0L : obj.swigCPtr;
	}

	public b2Version() {
		// This wrapper owns the new record, so delete or finalization frees it.
		this(Box2DJNI.new_b2Version(), true);
	}

	public synchronized void delete() {
		// Frees only when owned, and the zeroed handle makes a second call do nothing.
		if (this.swigCPtr != 0L) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				Box2DJNI.delete_b2Version(this.swigCPtr);
			}

			this.swigCPtr = 0L;
		}
	}

	protected void finalize() {
		delete();
	}

	public int getMajor() {
		return Box2DJNI.b2Version_major_get(this.swigCPtr, this);
	}

	public int getMinor() {
		return Box2DJNI.b2Version_minor_get(this.swigCPtr, this);
	}

	public int getRevision() {
		return Box2DJNI.b2Version_revision_get(this.swigCPtr, this);
	}

	public void setMajor(int value) {
		Box2DJNI.b2Version_major_set(this.swigCPtr, this, value);
	}

	public void setMinor(int value) {
		Box2DJNI.b2Version_minor_set(this.swigCPtr, this, value);
	}

	public void setRevision(int value) {
		Box2DJNI.b2Version_revision_set(this.swigCPtr, this, value);
	}
}
