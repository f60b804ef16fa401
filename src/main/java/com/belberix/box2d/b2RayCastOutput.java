/*
 * Wraps a ray-cast result record behind a long handle and reads and writes its normal and fraction
 * through Box2DJNI. An instance built with the default constructor owns its record and frees it on
 * delete() or finalization.
 */
package com.belberix.box2d;

public class b2RayCastOutput {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public b2RayCastOutput(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public b2RayCastOutput() {
		this(Box2DJNI.new_b2RayCastOutput(), true);
	}

	public static long getCPtr(b2RayCastOutput obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				Box2DJNI.delete_b2RayCastOutput(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	protected void finalize() {
		delete();
	}

	public void setNormal(b2Vec2 value) {
		Box2DJNI.b2RayCastOutput_normal_set(swigCPtr, this,
				b2Vec2.getCPtr(value), value);
	}

	public b2Vec2 getNormal() {
		long cPtr = Box2DJNI.b2RayCastOutput_normal_get(swigCPtr, this);
		// Returns null for a zero handle. Otherwise it returns a view that does not own the
		// normal, so deleting the view leaves this record intact.
		return (cPtr == 0) ? null : new b2Vec2(cPtr, false);
	}

	public void setFraction(float value) {
		Box2DJNI.b2RayCastOutput_fraction_set(swigCPtr, this, value);
	}

	public float getFraction() {
		return Box2DJNI.b2RayCastOutput_fraction_get(swigCPtr, this);
	}
}
