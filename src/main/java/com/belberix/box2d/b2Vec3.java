/*
 * Wraps a native three-component vector with x, y and z accessors, each a Box2DJNI call on the
 * held handle. Both public constructors allocate an owned native object, which delete or finalize
 * frees once.
 */
package com.belberix.box2d;

public class b2Vec3 {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public b2Vec3(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(b2Vec3 obj) {
		return obj == null ? 0L : obj.swigCPtr;
	}

	public b2Vec3() {
		this(Box2DJNI.new_b2Vec3__SWIG_0(), true);
	}

	public b2Vec3(float x, float y, float z) {
		this(Box2DJNI.new_b2Vec3__SWIG_1(x, y, z), true);
	}

	public void Set(float x_, float y_, float z_) {
		Box2DJNI.b2Vec3_Set(this.swigCPtr, this, x_, y_, z_);
	}

	public void SetZero() {
		Box2DJNI.b2Vec3_SetZero(this.swigCPtr, this);
	}

	public synchronized void delete() {
		// Ownership is cleared before the native free and the handle zeroed after. Repeated delete
		// calls therefore free at most once, and later accessor calls pass handle 0.
		if (this.swigCPtr != 0L) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				Box2DJNI.delete_b2Vec3(this.swigCPtr);
			}

			this.swigCPtr = 0L;
		}
	}

	protected void finalize() {
		delete();
	}

	public float getX() {
		return Box2DJNI.b2Vec3_x_get(this.swigCPtr, this);
	}

	public float getY() {
		return Box2DJNI.b2Vec3_y_get(this.swigCPtr, this);
	}

	public float getZ() {
		return Box2DJNI.b2Vec3_z_get(this.swigCPtr, this);
	}

	public void setX(float value) {
		Box2DJNI.b2Vec3_x_set(this.swigCPtr, this, value);
	}

	public void setY(float value) {
		Box2DJNI.b2Vec3_y_set(this.swigCPtr, this, value);
	}

	public void setZ(float value) {
		Box2DJNI.b2Vec3_z_set(this.swigCPtr, this, value);
	}
}
