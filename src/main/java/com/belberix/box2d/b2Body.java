/*
 * Java handle for a native body: each method forwards the stored native address, plus this
 * wrapper, to a matching Box2DJNI call and converts what comes back. Object results that arrive as
 * addresses become null for 0 and otherwise are wrapped with ownership false. Vector results are
 * wrapped in new b2Vec2 objects, and the ownership flag differs by method. The address is set at
 * construction, can be replaced by setCPtr and is zeroed by delete, and every forwarding method
 * reads it. Unlike the other wrappers here, this class has no finalize, so nothing calls delete on
 * collection.
 */
package com.belberix.box2d;

public class b2Body {
	/**
	 * Native address of the body; set to 0 once delete completes its non-owning path.
	 */
	private long swigCPtr;
	/**
	 * Ownership claim read by delete; when it is true, delete throws instead of freeing.
	 */
	protected boolean swigCMemOwn;

	/**
	 * Stores both values unchecked; every wrapper this class builds for a body passes false.
	 */
	public b2Body(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	/**
	 * Returns 0 for a null wrapper, so an absent body can still be passed to calls that take an
	 * address.
	 */
	public static long getCPtr(b2Body obj) {
		return obj == null ? 0L : obj.swigCPtr;
	}

	public void ApplyAngularImpulse(float impulse) {
		Box2DJNI.b2Body_ApplyAngularImpulse(this.swigCPtr, this, impulse);
	}

	/**
	 * Each vector goes across as its address plus the wrapper; a null or deleted vector is sent as
	 * address 0.
	 */
	public void ApplyForce(b2Vec2 force, b2Vec2 point) {
		Box2DJNI
				.b2Body_ApplyForce(this.swigCPtr, this,
						b2Vec2.getCPtr(force), force, b2Vec2.getCPtr(point),
						point);
	}

	public void ApplyLinearImpulse(b2Vec2 impulse, b2Vec2 point) {
		Box2DJNI.b2Body_ApplyLinearImpulse(this.swigCPtr, this,
				b2Vec2.getCPtr(impulse), impulse, b2Vec2.getCPtr(point), point);
	}

	public void ApplyTorque(float torque) {
		Box2DJNI.b2Body_ApplyTorque(this.swigCPtr, this, torque);
	}

	/**
	 * A native result of 0 becomes null; otherwise the fixture wrapper is non-owning, so deleting
	 * it leaves the native fixture alone.
	 */
	public b2Fixture CreateFixture(b2FixtureDef def) {
		long cPtr = Box2DJNI.b2Body_CreateFixture__SWIG_0(this.swigCPtr, this,
				b2FixtureDef.getCPtr(def), def);
		return cPtr == 0L ? null : new b2Fixture(cPtr, false);
	}

	public b2Fixture CreateFixture(b2Shape shape, float density) {
		long cPtr = Box2DJNI.b2Body_CreateFixture__SWIG_1(this.swigCPtr, this,
				b2Shape.getCPtr(shape), shape, density);
		return cPtr == 0L ? null : new b2Fixture(cPtr, false);
	}

	public void DestroyFixture(b2Fixture fixture) {
		Box2DJNI.b2Body_DestroyFixture(this.swigCPtr, this,
				b2Fixture.getCPtr(fixture), fixture);
	}

	public float GetAngle() {
		return Box2DJNI.b2Body_GetAngle(this.swigCPtr, this);
	}

	public float GetAngularDamping() {
		return Box2DJNI.b2Body_GetAngularDamping(this.swigCPtr, this);
	}

	public float GetAngularVelocity() {
		return Box2DJNI.b2Body_GetAngularVelocity(this.swigCPtr, this);
	}

	/**
	 * Null when the native call returns 0; the edge wrapper owns nothing.
	 */
	public b2ContactEdge GetContactList() {
		long cPtr = Box2DJNI.b2Body_GetContactList__SWIG_0(this.swigCPtr, this);
		return cPtr == 0L ? null : new b2ContactEdge(cPtr, false);
	}

	public b2Fixture GetFixtureList() {
		long cPtr = Box2DJNI.b2Body_GetFixtureList__SWIG_0(this.swigCPtr, this);
		return cPtr == 0L ? null : new b2Fixture(cPtr, false);
	}

	public float GetInertia() {
		return Box2DJNI.b2Body_GetInertia(this.swigCPtr, this);
	}

	public b2JointEdge GetJointList() {
		long cPtr = Box2DJNI.b2Body_GetJointList__SWIG_0(this.swigCPtr, this);
		return cPtr == 0L ? null : new b2JointEdge(cPtr, false);
	}

	public float GetLinearDamping() {
		return Box2DJNI.b2Body_GetLinearDamping(this.swigCPtr, this);
	}

	/**
	 * Wrapped with ownership true, so the returned vector's own delete frees it, unlike
	 * GetPosition, GetLocalCenter and GetWorldCenter, which wrap with false.
	 */
	public b2Vec2 GetLinearVelocity() {
		return new b2Vec2(Box2DJNI.b2Body_GetLinearVelocity(this.swigCPtr, this), true);
	}

	public b2Vec2 GetLinearVelocityFromLocalPoint(b2Vec2 localPoint) {
		return new b2Vec2(Box2DJNI
				.b2Body_GetLinearVelocityFromLocalPoint(this.swigCPtr, this,
						b2Vec2.getCPtr(localPoint), localPoint), true);
	}

	public b2Vec2 GetLinearVelocityFromWorldPoint(b2Vec2 worldPoint) {
		return new b2Vec2(Box2DJNI
				.b2Body_GetLinearVelocityFromWorldPoint(this.swigCPtr, this,
						b2Vec2.getCPtr(worldPoint), worldPoint), true);
	}

	/**
	 * Ownership false: this wrapper's delete never frees the native vector it points at.
	 */
	public b2Vec2 GetLocalCenter() {
		return new b2Vec2(Box2DJNI.b2Body_GetLocalCenter(this.swigCPtr, this), false);
	}

	public b2Vec2 GetLocalPoint(b2Vec2 worldPoint) {
		return new b2Vec2(Box2DJNI.b2Body_GetLocalPoint(this.swigCPtr, this,
				b2Vec2.getCPtr(worldPoint), worldPoint), true);
	}

	public b2Vec2 GetLocalVector(b2Vec2 worldVector) {
		return new b2Vec2(Box2DJNI.b2Body_GetLocalVector(this.swigCPtr, this,
				b2Vec2.getCPtr(worldVector), worldVector), true);
	}

	public float GetMass() {
		return Box2DJNI.b2Body_GetMass(this.swigCPtr, this);
	}

	public void GetMassData(b2MassData data) {
		Box2DJNI.b2Body_GetMassData(this.swigCPtr, this,
				b2MassData.getCPtr(data), data);
	}

	/**
	 * Each call builds a fresh non-owning wrapper, so two calls for the same next body give
	 * distinct Java objects with equal addresses.
	 */
	public b2Body GetNext() {
		long cPtr = Box2DJNI.b2Body_GetNext__SWIG_0(this.swigCPtr, this);
		return cPtr == 0L ? null : new b2Body(cPtr, false);
	}

	public b2Vec2 GetPosition() {
		return new b2Vec2(Box2DJNI.b2Body_GetPosition(this.swigCPtr, this), false);
	}

	public b2Transform GetTransform() {
		return new b2Transform(Box2DJNI.b2Body_GetTransform(this.swigCPtr, this), false);
	}

	/**
	 * The native integer is mapped by b2BodyType.swigToEnum, which throws IllegalArgumentException
	 * for a code that matches no constant.
	 */
	public b2BodyType GetType() {
		return b2BodyType.swigToEnum(Box2DJNI.b2Body_GetType(this.swigCPtr, this));
	}

	/**
	 * Returns null when the stored pointer is 0; GetUserDataLong reads through a separate native
	 * call that returns a long.
	 */
	public SWIGTYPE_p_void GetUserData() {
		long cPtr = Box2DJNI.b2Body_GetUserData(this.swigCPtr, this);
		return cPtr == 0L ? null : new SWIGTYPE_p_void(cPtr, false);
	}

	public long GetUserDataLong() {
		return Box2DJNI.b2Body_GetUserDataLong(this.swigCPtr, this);
	}

	public b2World GetWorld() {
		long cPtr = Box2DJNI.b2Body_GetWorld__SWIG_0(this.swigCPtr, this);
		return cPtr == 0L ? null : new b2World(cPtr, false);
	}

	public b2Vec2 GetWorldCenter() {
		return new b2Vec2(Box2DJNI.b2Body_GetWorldCenter(this.swigCPtr, this), false);
	}

	public b2Vec2 GetWorldPoint(b2Vec2 localPoint) {
		return new b2Vec2(Box2DJNI.b2Body_GetWorldPoint(this.swigCPtr, this,
				b2Vec2.getCPtr(localPoint), localPoint), true);
	}

	public b2Vec2 GetWorldVector(b2Vec2 localVector) {
		return new b2Vec2(Box2DJNI.b2Body_GetWorldVector(this.swigCPtr, this,
				b2Vec2.getCPtr(localVector), localVector), true);
	}

	public boolean IsActive() {
		return Box2DJNI.b2Body_IsActive(this.swigCPtr, this);
	}

	public boolean IsAwake() {
		return Box2DJNI.b2Body_IsAwake(this.swigCPtr, this);
	}

	public boolean IsBullet() {
		return Box2DJNI.b2Body_IsBullet(this.swigCPtr, this);
	}

	public boolean IsFixedRotation() {
		return Box2DJNI.b2Body_IsFixedRotation(this.swigCPtr, this);
	}

	public boolean IsSleepingAllowed() {
		return Box2DJNI.b2Body_IsSleepingAllowed(this.swigCPtr, this);
	}

	public void ResetMassData() {
		Box2DJNI.b2Body_ResetMassData(this.swigCPtr, this);
	}

	public void SetActive(boolean flag) {
		Box2DJNI.b2Body_SetActive(this.swigCPtr, this, flag);
	}

	public void SetAngularDamping(float angularDamping) {
		Box2DJNI.b2Body_SetAngularDamping(this.swigCPtr, this, angularDamping);
	}

	public void SetAngularVelocity(float angularVelocity) {
		Box2DJNI.b2Body_SetAngularVelocity(this.swigCPtr, this, angularVelocity);
	}

	public void SetAwake(boolean flag) {
		Box2DJNI.b2Body_SetAwake(this.swigCPtr, this, flag);
	}

	public void SetBullet(boolean flag) {
		Box2DJNI.b2Body_SetBullet(this.swigCPtr, this, flag);
	}

	public void SetFixedRotation(boolean flag) {
		Box2DJNI.b2Body_SetFixedRotation(this.swigCPtr, this, flag);
	}

	public void SetLinearDamping(float linearDamping) {
		Box2DJNI.b2Body_SetLinearDamping(this.swigCPtr, this, linearDamping);
	}

	public void SetLinearVelocity(b2Vec2 linearVelocity) {
		Box2DJNI.b2Body_SetLinearVelocity(this.swigCPtr, this,
				b2Vec2.getCPtr(linearVelocity), linearVelocity);
	}

	public void SetMassData(b2MassData massData) {
		Box2DJNI.b2Body_SetMassData(this.swigCPtr, this,
				b2MassData.getCPtr(massData), massData);
	}

	public void SetSleepingAllowed(boolean flag) {
		Box2DJNI.b2Body_SetSleepingAllowed(this.swigCPtr, this, flag);
	}

	public void SetTransform(b2Vec2 position, float angle) {
		Box2DJNI.b2Body_SetTransform(this.swigCPtr, this,
				b2Vec2.getCPtr(position), position, angle);
	}

	/**
	 * Sends the constant's integer code; a null type throws NullPointerException before any native
	 * call.
	 */
	public void SetType(b2BodyType type) {
		Box2DJNI.b2Body_SetType(this.swigCPtr, this, type.swigValue());
	}

	/**
	 * A null argument is sent as address 0.
	 */
	public void SetUserData(SWIGTYPE_p_void data) {
		Box2DJNI.b2Body_SetUserData(this.swigCPtr, this,
				SWIGTYPE_p_void.getCPtr(data));
	}

	public void SetUserDataLong(long userData) {
		Box2DJNI.b2Body_SetUserDataLong(this.swigCPtr, this, userData);
	}

	/**
	 * If the wrapper is marked as owner, the flag is cleared and UnsupportedOperationException is
	 * thrown before the address is zeroed. The address therefore stays set, and a second call
	 * takes the non-owning path and zeroes it.
	 */
	public synchronized void delete() {
		if (this.swigCPtr != 0L) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				throw new UnsupportedOperationException("C++ destructor does not have public access");
			}

			this.swigCPtr = 0L;
		}
	}

	public long getCPtr() {
		return this.swigCPtr;
	}

	public boolean memOwn() {
		return this.swigCMemOwn;
	}

	/**
	 * Replaces the address without changing the ownership flag or releasing the old target.
	 */
	public void setCPtr(long cPtr) {
		this.swigCPtr = cPtr;
	}
}
