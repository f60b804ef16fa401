package com.belberix.box2d;

/**
 * Wraps a native shape by its address; swigCMemOwn decides whether delete() frees the native
 * object or only drops the address.
 */
public class b2Shape {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public b2Shape(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	/**
	 * A null wrapper maps to address 0, so native calls receive a null pointer rather than a Java
	 * exception being thrown here.
	 */
	public static long getCPtr(b2Shape obj) {
		return obj == null ? 0L : obj.swigCPtr;
	}

	public b2Shape Clone(SWIGTYPE_p_b2BlockAllocator allocator) {
		long cPtr = Box2DJNI.b2Shape_Clone(this.swigCPtr, this,
				SWIGTYPE_p_b2BlockAllocator.getCPtr(allocator));
		// The clone is wrapped as not owned, so deleting or finalizing this wrapper never frees
		// the cloned native shape.
		return cPtr == 0L ? null : new b2Shape(cPtr, false);
	}

	public void ComputeAABB(b2AABB aabb, b2Transform transform, int childIndex) {
		Box2DJNI.b2Shape_ComputeAABB(this.swigCPtr, this,
				b2AABB.getCPtr(aabb), aabb, b2Transform.getCPtr(transform),
				transform, childIndex);
	}

	public void ComputeMass(b2MassData massData, float density) {
		Box2DJNI.b2Shape_ComputeMass(this.swigCPtr, this,
				b2MassData.getCPtr(massData), massData, density);
	}

	public int GetChildCount() {
		return Box2DJNI.b2Shape_GetChildCount(this.swigCPtr, this);
	}

	public b2Shape$Type GetType() {
		return b2Shape$Type.swigToEnum(Box2DJNI
				.b2Shape_GetType(this.swigCPtr, this));
	}

	public boolean RayCast(b2RayCastOutput output, b2RayCastInput input,
			b2Transform transform, int childIndex) {
		return Box2DJNI.b2Shape_RayCast(this.swigCPtr, this,
				b2RayCastOutput.getCPtr(output), output,
				b2RayCastInput.getCPtr(input), input,
				b2Transform.getCPtr(transform), transform, childIndex);
	}

	public boolean TestPoint(b2Transform transform, b2Vec2 point) {
		return Box2DJNI.b2Shape_TestPoint(this.swigCPtr, this,
				b2Transform.getCPtr(transform), transform, b2Vec2.getCPtr(point),
				point);
	}

	/**
	 * Synchronized and idempotent: the owner flag is cleared before the native delete, and the
	 * address is zeroed whether or not it was owned, so a second call or a later finalize does
	 * nothing.
	 */
	public synchronized void delete() {
		if (this.swigCPtr != 0L) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				Box2DJNI.delete_b2Shape(this.swigCPtr);
			}

			this.swigCPtr = 0L;
		}
	}

	/**
	 * Runs delete() when the wrapper is collected, so an owned native object is freed even if
	 * delete() was never called.
	 */
	protected void finalize() {
		delete();
	}

	public float getM_radius() {
		return Box2DJNI.b2Shape_m_radius_get(this.swigCPtr, this);
	}

	public b2Shape$Type getM_type() {
		return b2Shape$Type.swigToEnum(Box2DJNI.b2Shape_m_type_get(
				this.swigCPtr, this));
	}

	public void setM_radius(float value) {
		Box2DJNI.b2Shape_m_radius_set(this.swigCPtr, this, value);
	}

	/**
	 * A null value throws NullPointerException here, before any native call.
	 */
	public void setM_type(b2Shape$Type value) {
		Box2DJNI.b2Shape_m_type_set(this.swigCPtr, this, value.swigValue());
	}
}
