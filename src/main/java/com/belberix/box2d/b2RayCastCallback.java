/*
 * Wraps a ray-cast callback behind a long handle and can only be built from an existing handle.
 * ReportFixture passes the fixture, point, normal and fraction to Box2DJNI and returns the float
 * it gives back. delete() frees the handle only when this wrapper owns it.
 */
package com.belberix.box2d;

public class b2RayCastCallback {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public b2RayCastCallback(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(b2RayCastCallback obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				Box2DJNI.delete_b2RayCastCallback(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	protected void finalize() {
		delete();
	}

	public float ReportFixture(b2Fixture fixture, b2Vec2 point, b2Vec2 normal,
			float fraction) {
		return Box2DJNI.b2RayCastCallback_ReportFixture(swigCPtr, this,
				b2Fixture.getCPtr(fixture), fixture,
				b2Vec2.getCPtr(point), point, b2Vec2.getCPtr(normal), normal, fraction);
	}
}
