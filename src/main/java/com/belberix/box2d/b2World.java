/*
 * Wraps a native physics world and forwards each operation through Box2DJNI with the world's
 * handle. The bodies, joints and contacts it returns are wrappers without ownership, so deleting
 * them frees nothing; bodies and joints are removed through DestroyBody and DestroyJoint.
 * Callbacks, listeners, filters and the debug drawer are each passed both as a handle and as the
 * Java object. Of the returned wrappers, only the gravity vector carries ownership.
 */
package com.belberix.box2d;

public class b2World {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public b2World(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(b2World obj) {
		return obj == null ? 0L : obj.swigCPtr;
	}

	public b2World(b2Vec2 gravity, boolean doSleep) {
		// The world owns its native allocation and frees it on delete or finalization. The gravity
		// vector is passed by handle, or as 0 when null.
		this(Box2DJNI.new_b2World(b2Vec2.getCPtr(gravity), gravity, doSleep),
				true);
	}

	public void ClearForces() {
		Box2DJNI.b2World_ClearForces(this.swigCPtr, this);
	}

	public b2Body CreateBody(b2BodyDef def) {
		long cPtr = Box2DJNI.b2World_CreateBody(this.swigCPtr, this,
				b2BodyDef.getCPtr(def), def);
		// A zero handle from native code becomes null. Any other handle gets a wrapper with
		// ownership false, so deleting it leaves the body's memory in place.
		return cPtr == 0L ? null : new b2Body(cPtr, false);
	}

	public b2Joint CreateJoint(b2JointDef def) {
		long cPtr = Box2DJNI.b2World_CreateJoint(this.swigCPtr, this,
				b2JointDef.getCPtr(def), def);
		return cPtr == 0L ? null : new b2Joint(cPtr, false);
	}

	public void DestroyBody(b2Body body) {
		// The body is passed as both handle and object. Its Java wrapper keeps its old handle
		// after this call.
		Box2DJNI.b2World_DestroyBody(this.swigCPtr, this,
				b2Body.getCPtr(body), body);
	}

	public void DestroyJoint(b2Joint joint) {
		Box2DJNI.b2World_DestroyJoint(this.swigCPtr, this,
				b2Joint.getCPtr(joint), joint);
	}

	public void DrawDebugData() {
		Box2DJNI.b2World_DrawDebugData(this.swigCPtr, this);
	}

	public boolean GetAutoClearForces() {
		return Box2DJNI.b2World_GetAutoClearForces(this.swigCPtr, this);
	}

	public int GetBodyCount() {
		return Box2DJNI.b2World_GetBodyCount(this.swigCPtr, this);
	}

	public b2Body GetBodyList() {
		// Wraps the returned handle with ownership false, and a zero handle yields null.
		long cPtr = Box2DJNI.b2World_GetBodyList__SWIG_0(this.swigCPtr,
				this);
		return cPtr == 0L ? null : new b2Body(cPtr, false);
	}

	public int GetContactCount() {
		return Box2DJNI.b2World_GetContactCount(this.swigCPtr, this);
	}

	public b2Contact GetContactList() {
		long cPtr = Box2DJNI.b2World_GetContactList__SWIG_0(this.swigCPtr,
				this);
		return cPtr == 0L ? null : new b2Contact(cPtr, false);
	}

	public SWIGTYPE_p_b2ContactManager GetContactManager() {
		// Unlike the other getters, there is no zero check here, so a zero handle produces a
		// wrapper around 0 rather than null.
		return new SWIGTYPE_p_b2ContactManager(Box2DJNI.b2World_GetContactManager(this.swigCPtr, this), false);
	}

	public b2Vec2 GetGravity() {
		// Wrapped with ownership true, so deleting or finalizing the returned vector frees the
		// native memory behind this handle. A zero handle is not turned into null.
		return new b2Vec2(Box2DJNI.b2World_GetGravity(this.swigCPtr,
				this), true);
	}

	public int GetJointCount() {
		return Box2DJNI.b2World_GetJointCount(this.swigCPtr, this);
	}

	public b2Joint GetJointList() {
		long cPtr = Box2DJNI.b2World_GetJointList__SWIG_0(this.swigCPtr,
				this);
		return cPtr == 0L ? null : new b2Joint(cPtr, false);
	}

	public int GetProxyCount() {
		return Box2DJNI.b2World_GetProxyCount(this.swigCPtr, this);
	}

	public boolean IsLocked() {
		return Box2DJNI.b2World_IsLocked(this.swigCPtr, this);
	}

	public void QueryAABB(b2QueryCallback callback, b2AABB aabb) {
		// The callback and the box are each passed as handle and object, so a null callback passes
		// handle 0.
		Box2DJNI.b2World_QueryAABB(this.swigCPtr, this,
				b2QueryCallback.getCPtr(callback), callback,
				b2AABB.getCPtr(aabb), aabb);
	}

	public void RayCast(b2RayCastCallback callback, b2Vec2 point1, b2Vec2 point2) {
		Box2DJNI.b2World_RayCast(this.swigCPtr, this,
				b2RayCastCallback.getCPtr(callback), callback,
				b2Vec2.getCPtr(point1), point1, b2Vec2.getCPtr(point2), point2);
	}

	public void SetAutoClearForces(boolean flag) {
		Box2DJNI.b2World_SetAutoClearForces(this.swigCPtr, this, flag);
	}

	public void SetContactFilter(b2ContactFilter filter) {
		Box2DJNI.b2World_SetContactFilter(this.swigCPtr, this,
				b2ContactFilter.getCPtr(filter), filter);
	}

	public void SetContactListener(b2ContactListener listener) {
		Box2DJNI.b2World_SetContactListener(this.swigCPtr, this,
				b2ContactListener.getCPtr(listener), listener);
	}

	public void SetContinuousPhysics(boolean flag) {
		Box2DJNI.b2World_SetContinuousPhysics(this.swigCPtr, this, flag);
	}

	public void SetDebugDraw(b2DebugDraw debugDraw) {
		Box2DJNI.b2World_SetDebugDraw(this.swigCPtr, this,
				b2DebugDraw.getCPtr(debugDraw), debugDraw);
	}

	public void SetDestructionListener(b2DestructionListener listener) {
		Box2DJNI.b2World_SetDestructionListener(this.swigCPtr, this,
				b2DestructionListener.getCPtr(listener), listener);
	}

	public void SetGravity(b2Vec2 gravity) {
		Box2DJNI.b2World_SetGravity(this.swigCPtr, this,
				b2Vec2.getCPtr(gravity), gravity);
	}

	public void SetSubStepping(boolean flag) {
		Box2DJNI.b2World_SetSubStepping(this.swigCPtr, this, flag);
	}

	public void SetWarmStarting(boolean flag) {
		Box2DJNI.b2World_SetWarmStarting(this.swigCPtr, this, flag);
	}

	public void Step(float dt, int velocityIterations,
			int positionIterations) {
		// The time step and iteration counts pass through unchanged, with no range checks here.
		Box2DJNI.b2World_Step(this.swigCPtr, this, dt, velocityIterations,
				positionIterations);
	}

	public synchronized void delete() {
		// Frees the native world only when owned, and at most once. Wrappers returned earlier for
		// bodies, joints and contacts still hold their old handles after this.
		if (this.swigCPtr != 0L) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				Box2DJNI.delete_b2World(this.swigCPtr);
			}

			this.swigCPtr = 0L;
		}
	}

	protected void finalize() {
		delete();
	}
}
