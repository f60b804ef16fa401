package com.belberix.box2d;

/**
 * Native copy of a body's position and linear velocity, refreshed by update().
 */
public class BodyHolderData {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public BodyHolderData(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(BodyHolderData obj) {
		return obj == null ? 0L : obj.swigCPtr;
	}

	public BodyHolderData(b2Body body) {
		// Passes ownership flag true, so delete() frees the native copy made for this body.
		this(Box2DJNI.new_BodyHolderData(b2Body.getCPtr(body), body), true);
	}

	/**
	 * Both vectors are views into this holder, valid while it lives.
	 */
	public b2Vec2 GetPos() {
		return new b2Vec2(Box2DJNI.BodyHolderData_GetPos(this.swigCPtr, this), false);
	}

	public b2Vec2 GetVel() {
		return new b2Vec2(Box2DJNI.BodyHolderData_GetVel(this.swigCPtr, this), false);
	}

	public void update() {
		Box2DJNI.BodyHolderData_update(this.swigCPtr, this);
	}

	public synchronized void delete() {
		// Clearing the flag before the native delete and zeroing the pointer makes a second call,
		// such as from finalize(), do nothing.
		if (this.swigCPtr != 0L) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				Box2DJNI.delete_BodyHolderData(this.swigCPtr);
			}

			this.swigCPtr = 0L;
		}
	}

	protected void finalize() {
		delete();
	}
}
