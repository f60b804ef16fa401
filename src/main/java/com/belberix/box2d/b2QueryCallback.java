/*
 * Wraps a fixture query callback behind a long handle and can only be built from an existing
 * handle. ReportFixture forwards a fixture to Box2DJNI and returns the boolean it gives back.
 */
package com.belberix.box2d;

public class b2QueryCallback {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public b2QueryCallback(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(b2QueryCallback obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				Box2DJNI.delete_b2QueryCallback(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	protected void finalize() {
		delete();
	}

	public boolean ReportFixture(b2Fixture fixture) {
		return Box2DJNI.b2QueryCallback_ReportFixture(swigCPtr, this,
				b2Fixture.getCPtr(fixture), fixture);
	}
}
