/*
 * Wraps a native sweep record and exposes its methods and its angle, center and alpha fields
 * through Box2DJNI calls keyed by the held handle. The no-argument constructor allocates a native
 * object and owns it. The handle constructor wraps an existing one with the ownership it is given.
 * delete frees only owned memory, and finalize calls it.
 */
package com.belberix.box2d;

public class b2Sweep {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public b2Sweep(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(b2Sweep obj) {
		return obj == null ? 0L : obj.swigCPtr;
	}

	public b2Sweep() {
		// This wrapper owns the new allocation, so delete or finalization frees it.
		this(Box2DJNI.new_b2Sweep(), true);
	}

	public void Advance(float alpha) {
		Box2DJNI.b2Sweep_Advance(this.swigCPtr, this, alpha);
	}

	public void GetTransform(b2Transform xf, float beta) {
		Box2DJNI.b2Sweep_GetTransform(this.swigCPtr, this,
				b2Transform.getCPtr(xf), xf, beta);
	}

	public void Normalize() {
		Box2DJNI.b2Sweep_Normalize(this.swigCPtr, this);
	}

	public synchronized void delete() {
		// Ownership is cleared first and the handle zeroed after, so the native object is freed at
		// most once and later calls pass handle 0.
		if (this.swigCPtr != 0L) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				Box2DJNI.delete_b2Sweep(this.swigCPtr);
			}

			this.swigCPtr = 0L;
		}
	}

	protected void finalize() {
		delete();
	}

	public float getA() {
		return Box2DJNI.b2Sweep_a_get(this.swigCPtr, this);
	}

	public float getA0() {
		return Box2DJNI.b2Sweep_a0_get(this.swigCPtr, this);
	}

	public float getAlpha0() {
		return Box2DJNI.b2Sweep_alpha0_get(this.swigCPtr, this);
	}

	public b2Vec2 getC() {
		long cPtr = Box2DJNI.b2Sweep_c_get(this.swigCPtr, this);
		// Wraps the returned handle with ownership false, so deleting the vector frees nothing. A
		// zero handle yields null.
		return cPtr == 0L ? null : new b2Vec2(cPtr, false);
	}

	public b2Vec2 getC0() {
		long cPtr = Box2DJNI.b2Sweep_c0_get(this.swigCPtr, this);
		return cPtr == 0L ? null : new b2Vec2(cPtr, false);
	}

	public b2Vec2 getLocalCenter() {
		long cPtr = Box2DJNI.b2Sweep_localCenter_get(this.swigCPtr, this);
		return cPtr == 0L ? null : new b2Vec2(cPtr, false);
	}

	public void setA(float value) {
		Box2DJNI.b2Sweep_a_set(this.swigCPtr, this, value);
	}

	public void setA0(float value) {
		Box2DJNI.b2Sweep_a0_set(this.swigCPtr, this, value);
	}

	public void setAlpha0(float value) {
		Box2DJNI.b2Sweep_alpha0_set(this.swigCPtr, this, value);
	}

	public void setC(b2Vec2 value) {
		// The value is passed both as its handle and as the object itself. A null value passes
		// handle 0.
		Box2DJNI.b2Sweep_c_set(this.swigCPtr, this, b2Vec2.getCPtr(value),
				value);
	}

	public void setC0(b2Vec2 value) {
		Box2DJNI.b2Sweep_c0_set(this.swigCPtr, this, b2Vec2.getCPtr(value),
				value);
	}

	public void setLocalCenter(b2Vec2 value) {
		Box2DJNI.b2Sweep_localCenter_set(this.swigCPtr, this,
				b2Vec2.getCPtr(value), value);
	}
}
