/*
 * Wraps a 2x2 matrix held behind a long handle and edits or queries it through Box2DJNI. The
 * matrix can be built empty, from two column vectors, from four numbers or from an angle. Column
 * getters return b2Vec2 views that do not own their memory. GetInverse and Solve return new
 * wrappers marked as owners, which the caller must delete() or leave to finalization.
 */
package com.belberix.box2d;

public class b2Mat22 {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	/**
	 * cMemoryOwn decides whether delete() frees the handle. Pass false for handles that are owned
	 * elsewhere.
	 */
	public b2Mat22(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public b2Mat22() {
		this(Box2DJNI.new_b2Mat22__SWIG_0(), true);
	}

	public b2Mat22(b2Vec2 c1, b2Vec2 c2) {
		this(Box2DJNI.new_b2Mat22__SWIG_1(b2Vec2.getCPtr(c1), c1,
				b2Vec2.getCPtr(c2), c2), true);
	}

	public b2Mat22(float a11, float a12, float a21, float a22) {
		this(Box2DJNI.new_b2Mat22__SWIG_2(a11, a12, a21, a22), true);
	}

	public b2Mat22(float angle) {
		this(Box2DJNI.new_b2Mat22__SWIG_3(angle), true);
	}

	public static long getCPtr(b2Mat22 obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				Box2DJNI.delete_b2Mat22(swigCPtr);
			}
			// The handle is zeroed even when this wrapper does not own it, so later delete() calls
			// do nothing.
			swigCPtr = 0;
		}
	}

	@Override
	protected void finalize() {
		delete();
	}

	public void setCol1(b2Vec2 value) {
		Box2DJNI.b2Mat22_col1_set(swigCPtr, this, b2Vec2.getCPtr(value), value);
	}

	public b2Vec2 getCol1() {
		long cPtr = Box2DJNI.b2Mat22_col1_get(swigCPtr, this);
		// The view is wrapped with ownership false, so deleting it never frees the matrix's
		// column.
		return (cPtr == 0) ? null : new b2Vec2(cPtr, false);
	}

	public void setCol2(b2Vec2 value) {
		Box2DJNI.b2Mat22_col2_set(swigCPtr, this, b2Vec2.getCPtr(value), value);
	}

	public b2Vec2 getCol2() {
		long cPtr = Box2DJNI.b2Mat22_col2_get(swigCPtr, this);
		return (cPtr == 0) ? null : new b2Vec2(cPtr, false);
	}

	public void Set(b2Vec2 c1, b2Vec2 c2) {
		Box2DJNI.b2Mat22_Set__SWIG_0(swigCPtr, this, b2Vec2.getCPtr(c1), c1,
				b2Vec2.getCPtr(c2), c2);
	}

	public void Set(float angle) {
		Box2DJNI.b2Mat22_Set__SWIG_1(swigCPtr, this, angle);
	}

	public void SetIdentity() {
		Box2DJNI.b2Mat22_SetIdentity(swigCPtr, this);
	}

	public void SetZero() {
		Box2DJNI.b2Mat22_SetZero(swigCPtr, this);
	}

	public b2Mat22 GetInverse() {
		// The wrapper is built with ownership true, so the returned matrix is freed by its own
		// delete() or finalizer.
		return new b2Mat22(Box2DJNI.b2Mat22_GetInverse(swigCPtr, this), true);
	}

	public b2Vec2 Solve(b2Vec2 b) {
		return new b2Vec2(Box2DJNI.b2Mat22_Solve(swigCPtr, this,
				b2Vec2.getCPtr(b), b), true);
	}

	public float GetAngle() {
		return Box2DJNI.b2Mat22_GetAngle(swigCPtr, this);
	}
}
