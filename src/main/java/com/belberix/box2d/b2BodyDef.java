/*
 * Holds a native body definition that is read and written field by field. The no-argument
 * constructor creates one through Box2DJNI and owns it, while the address constructor adopts an
 * existing one with whatever ownership flag is passed. Each getter and setter forwards the stored
 * address to a matching Box2DJNI accessor. delete frees the native object only when owned, and
 * finalize calls delete, so an owned definition is released when the collector finalizes the
 * wrapper.
 */
package com.belberix.box2d;

public class b2BodyDef {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public b2BodyDef() {
		// Ownership true: this wrapper's delete is what frees the newly created native definition.
		this(Box2DJNI.new_b2BodyDef(), true);
	}

	public b2BodyDef(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(b2BodyDef obj) {
		return obj == null ? 0L : obj.swigCPtr;
	}

	/**
	 * Safe to follow an explicit delete, since that has already zeroed the address and this call
	 * then does nothing.
	 */
	protected void finalize() {
		delete();
	}

	/**
	 * Synchronized. It clears the flag before the free and then zeroes the address, so a second
	 * call from user code or finalize finds address 0 and does nothing.
	 */
	public synchronized void delete() {
		if (this.swigCPtr != 0L) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				Box2DJNI.delete_b2BodyDef(this.swigCPtr);
			}

			this.swigCPtr = 0L;
		}
	}

	public boolean getActive() {
		return Box2DJNI.b2BodyDef_active_get(this.swigCPtr, this);
	}

	public boolean getAllowSleep() {
		return Box2DJNI.b2BodyDef_allowSleep_get(this.swigCPtr, this);
	}

	public float getAngle() {
		return Box2DJNI.b2BodyDef_angle_get(this.swigCPtr, this);
	}

	public float getAngularDamping() {
		return Box2DJNI.b2BodyDef_angularDamping_get(this.swigCPtr, this);
	}

	public float getAngularVelocity() {
		return Box2DJNI.b2BodyDef_angularVelocity_get(this.swigCPtr, this);
	}

	public boolean getAwake() {
		return Box2DJNI.b2BodyDef_awake_get(this.swigCPtr, this);
	}

	public boolean getBullet() {
		return Box2DJNI.b2BodyDef_bullet_get(this.swigCPtr, this);
	}

	public boolean getFixedRotation() {
		return Box2DJNI.b2BodyDef_fixedRotation_get(this.swigCPtr, this);
	}

	public float getInertiaScale() {
		return Box2DJNI.b2BodyDef_inertiaScale_get(this.swigCPtr, this);
	}

	public float getLinearDamping() {
		return Box2DJNI.b2BodyDef_linearDamping_get(this.swigCPtr, this);
	}

	/**
	 * The vector wrapper does not own its memory, so deleting it never frees the definition's
	 * storage; null if the accessor returns 0.
	 */
	public b2Vec2 getLinearVelocity() {
		long cPtr = Box2DJNI.b2BodyDef_linearVelocity_get(this.swigCPtr, this);
		return cPtr == 0L ? null : new b2Vec2(cPtr, false);
	}

	public b2Vec2 getPosition() {
		long cPtr = Box2DJNI.b2BodyDef_position_get(this.swigCPtr, this);
		return cPtr == 0L ? null : new b2Vec2(cPtr, false);
	}

	/**
	 * Same conversion as b2Body.GetType: an unknown integer raises IllegalArgumentException.
	 */
	public b2BodyType getType() {
		return b2BodyType.swigToEnum(Box2DJNI.b2BodyDef_type_get(this.swigCPtr, this));
	}

	public SWIGTYPE_p_void getUserData() {
		long cPtr = Box2DJNI.b2BodyDef_userData_get(this.swigCPtr, this);
		return cPtr == 0L ? null : new SWIGTYPE_p_void(cPtr, false);
	}

	public void setActive(boolean active) {
		Box2DJNI.b2BodyDef_active_set(this.swigCPtr, this, active);
	}

	public void setAllowSleep(boolean allowSleep) {
		Box2DJNI.b2BodyDef_allowSleep_set(this.swigCPtr, this, allowSleep);
	}

	public void setAngle(float angle) {
		Box2DJNI.b2BodyDef_angle_set(this.swigCPtr, this, angle);
	}

	public void setAngularDamping(float angularDamping) {
		Box2DJNI.b2BodyDef_angularDamping_set(this.swigCPtr, this, angularDamping);
	}

	public void setAngularVelocity(float angularVelocity) {
		Box2DJNI.b2BodyDef_angularVelocity_set(this.swigCPtr, this, angularVelocity);
	}

	public void setAwake(boolean awake) {
		Box2DJNI.b2BodyDef_awake_set(this.swigCPtr, this, awake);
	}

	public void setBullet(boolean bullet) {
		Box2DJNI.b2BodyDef_bullet_set(this.swigCPtr, this, bullet);
	}

	public void setFixedRotation(boolean fixedRotation) {
		Box2DJNI.b2BodyDef_fixedRotation_set(this.swigCPtr, this, fixedRotation);
	}

	public void setInertiaScale(float inertiaScale) {
		Box2DJNI.b2BodyDef_inertiaScale_set(this.swigCPtr, this, inertiaScale);
	}

	public void setLinearDamping(float linearDamping) {
		Box2DJNI.b2BodyDef_linearDamping_set(this.swigCPtr, this, linearDamping);
	}

	/**
	 * Passes the vector's address; a null vector is sent as address 0.
	 */
	public void setLinearVelocity(b2Vec2 velocity) {
		Box2DJNI.b2BodyDef_linearVelocity_set(this.swigCPtr, this,
				b2Vec2.getCPtr(velocity), velocity);
	}

	public void setPosition(b2Vec2 position) {
		Box2DJNI.b2BodyDef_position_set(this.swigCPtr, this,
				b2Vec2.getCPtr(position), position);
	}

	/**
	 * A null type throws NullPointerException at swigValue() before the native setter runs.
	 */
	public void setType(b2BodyType type) {
		Box2DJNI.b2BodyDef_type_set(this.swigCPtr, this, type.swigValue());
	}

	public void setUserData(SWIGTYPE_p_void userData) {
		Box2DJNI.b2BodyDef_userData_set(this.swigCPtr, this,
				SWIGTYPE_p_void.getCPtr(userData));
	}
}
