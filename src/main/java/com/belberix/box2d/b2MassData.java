package com.belberix.box2d;

public class b2MassData {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public b2MassData(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public b2MassData() {
		this(Box2DJNI.new_b2MassData(), true);
	}

	/**
	 * Returns 0 for null, so a missing object can be passed on as a zero handle.
	 */
	public static long getCPtr(b2MassData obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				// The flag is cleared before the free call, so a second delete() cannot free the
				// same handle again.
				swigCMemOwn = false;
				Box2DJNI.delete_b2MassData(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	protected void finalize() {
		delete();
	}

	public void setMass(float value) {
		Box2DJNI.b2MassData_mass_set(swigCPtr, this, value);
	}

	public float getMass() {
		return Box2DJNI.b2MassData_mass_get(swigCPtr, this);
	}

	public void setCenter(b2Vec2 value) {
		Box2DJNI.b2MassData_center_set(swigCPtr, this, b2Vec2.getCPtr(value),
				value);
	}

	public b2Vec2 getCenter() {
		long cPtr = Box2DJNI.b2MassData_center_get(swigCPtr, this);
		return (cPtr == 0) ? null : new b2Vec2(cPtr, false);
	}

	public void setI(float value) {
		Box2DJNI.b2MassData_I_set(swigCPtr, this, value);
	}

	public float getI() {
		return Box2DJNI.b2MassData_I_get(swigCPtr, this);
	}
}
