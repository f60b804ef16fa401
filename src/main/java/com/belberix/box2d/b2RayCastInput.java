/*
 * Wraps a ray-cast query record behind a long handle and exposes its two end points and its
 * maximum fraction through Box2DJNI. delete() frees the record only when this wrapper owns it.
 */
package com.belberix.box2d;

public class b2RayCastInput {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public b2RayCastInput(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public b2RayCastInput() {
		this(Box2DJNI.new_b2RayCastInput(), true);
	}

	public static long getCPtr(b2RayCastInput obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				Box2DJNI.delete_b2RayCastInput(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	protected void finalize() {
		delete();
	}

	public void setP1(b2Vec2 value) {
		Box2DJNI.b2RayCastInput_p1_set(swigCPtr, this, b2Vec2.getCPtr(value),
				value);
	}

	public b2Vec2 getP1() {
		long cPtr = Box2DJNI.b2RayCastInput_p1_get(swigCPtr, this);
		// The point comes back as a view of the record's field that does not own it, or as null
		// for a zero handle. Deleting that view leaves the record alone.
		return (cPtr == 0) ? null : new b2Vec2(cPtr, false);
	}

	public void setP2(b2Vec2 value) {
		Box2DJNI.b2RayCastInput_p2_set(swigCPtr, this, b2Vec2.getCPtr(value),
				value);
	}

	public b2Vec2 getP2() {
		long cPtr = Box2DJNI.b2RayCastInput_p2_get(swigCPtr, this);
		return (cPtr == 0) ? null : new b2Vec2(cPtr, false);
	}

	public void setMaxFraction(float value) {
		Box2DJNI.b2RayCastInput_maxFraction_set(swigCPtr, this, value);
	}

	public float getMaxFraction() {
		return Box2DJNI.b2RayCastInput_maxFraction_get(swigCPtr, this);
	}
}
