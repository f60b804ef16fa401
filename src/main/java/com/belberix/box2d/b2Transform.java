/*
 * Wraps a native transform made of a position and a matrix and forwards calls through Box2DJNI by
 * handle. Both public constructors create native objects that this wrapper owns. The handle
 * constructor takes ownership as given. The position and matrix getters return wrappers that do
 * not own their memory, so deleting them leaves the transform's memory alone.
 */
package com.belberix.box2d;

public class b2Transform {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public b2Transform(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(b2Transform obj) {
		return obj == null ? 0L : obj.swigCPtr;
	}

	public b2Transform() {
		this(Box2DJNI.new_b2Transform__SWIG_0(), true);
	}

	public b2Transform(b2Vec2 position, b2Mat22 R) {
		// Position and matrix are sent as handles, so a null argument sends handle 0 to native
		// code.
		this(Box2DJNI.new_b2Transform__SWIG_1(b2Vec2.getCPtr(position),
				position, b2Mat22.getCPtr(R), R), true);
	}

	public float GetAngle() {
		return Box2DJNI.b2Transform_GetAngle(this.swigCPtr, this);
	}

	public void Set(b2Vec2 position, float angle) {
		Box2DJNI.b2Transform_Set(this.swigCPtr, this,
				b2Vec2.getCPtr(position), position, angle);
	}

	public void SetIdentity() {
		Box2DJNI.b2Transform_SetIdentity(this.swigCPtr, this);
	}

	public synchronized void delete() {
		if (this.swigCPtr != 0L) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				Box2DJNI.delete_b2Transform(this.swigCPtr);
			}

			this.swigCPtr = 0L;
		}
	}

	protected void finalize() {
		delete();
	}

	public b2Vec2 getPosition() {
		long cPtr = Box2DJNI.b2Transform_position_get(this.swigCPtr, this);
		return cPtr == 0L ? null : new b2Vec2(cPtr, false);
	}

	public b2Mat22 getR() {
		// The matrix is wrapped with ownership false, and a zero handle yields null.
		long cPtr = Box2DJNI.b2Transform_R_get(this.swigCPtr, this);
		return cPtr == 0L ? null : new b2Mat22(cPtr, false);
	}

	public void setPosition(b2Vec2 value) {
		Box2DJNI.b2Transform_position_set(this.swigCPtr, this,
				b2Vec2.getCPtr(value), value);
	}

	public void setR(b2Mat22 value) {
		Box2DJNI.b2Transform_R_set(this.swigCPtr, this,
				b2Mat22.getCPtr(value), value);
	}
}
