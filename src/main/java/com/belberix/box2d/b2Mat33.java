/*
 * Wraps a 3x3 matrix held behind a long handle, built empty or from three b2Vec3 columns. Column
 * access, zeroing and two solve calls go through Box2DJNI. Column getters give views that do not
 * own their memory, while Solve22 and Solve33 give new wrappers that do.
 */
package com.belberix.box2d;

public class b2Mat33 {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public b2Mat33(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public b2Mat33() {
		this(Box2DJNI.new_b2Mat33__SWIG_0(), true);
	}

	public b2Mat33(b2Vec3 c1, b2Vec3 c2, b2Vec3 c3) {
		// Each column is passed together with its handle, which keeps the column's wrapper
		// referenced while the call runs.
		this(Box2DJNI.new_b2Mat33__SWIG_1(b2Vec3.getCPtr(c1), c1,
				b2Vec3.getCPtr(c2), c2, b2Vec3.getCPtr(c3), c3), true);
	}

	public static long getCPtr(b2Mat33 obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				Box2DJNI.delete_b2Mat33(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	protected void finalize() {
		delete();
	}

	public void setCol1(b2Vec3 value) {
		Box2DJNI.b2Mat33_col1_set(swigCPtr, this, b2Vec3.getCPtr(value), value);
	}

	public b2Vec3 getCol1() {
		long cPtr = Box2DJNI.b2Mat33_col1_get(swigCPtr, this);
		// Returns null when the call gives a zero handle. Otherwise it returns a view that does
		// not own the column.
		return (cPtr == 0) ? null : new b2Vec3(cPtr, false);
	}

	public void setCol2(b2Vec3 value) {
		Box2DJNI.b2Mat33_col2_set(swigCPtr, this, b2Vec3.getCPtr(value), value);
	}

	public b2Vec3 getCol2() {
		long cPtr = Box2DJNI.b2Mat33_col2_get(swigCPtr, this);
		return (cPtr == 0) ? null : new b2Vec3(cPtr, false);
	}

	public void setCol3(b2Vec3 value) {
		Box2DJNI.b2Mat33_col3_set(swigCPtr, this, b2Vec3.getCPtr(value), value);
	}

	public b2Vec3 getCol3() {
		long cPtr = Box2DJNI.b2Mat33_col3_get(swigCPtr, this);
		return (cPtr == 0) ? null : new b2Vec3(cPtr, false);
	}

	public void SetZero() {
		Box2DJNI.b2Mat33_SetZero(swigCPtr, this);
	}

	public b2Vec2 Solve22(b2Vec2 b) {
		// The result wrapper owns its handle, so each result must be deleted or left to
		// finalization.
		return new b2Vec2(Box2DJNI.b2Mat33_Solve22(swigCPtr, this,
				b2Vec2.getCPtr(b), b), true);
	}

	public b2Vec3 Solve33(b2Vec3 b) {
		return new b2Vec3(Box2DJNI.b2Mat33_Solve33(swigCPtr, this,
				b2Vec3.getCPtr(b), b), true);
	}
}
