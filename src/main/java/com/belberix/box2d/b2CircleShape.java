/*
 * Wraps a native circle shape as a subclass of the b2Shape wrapper. It keeps its own address for
 * the circle-specific Box2DJNI calls and gives the base class an upcast address. Bounds, mass,
 * ray-cast and point queries pass the circle address along with caller-supplied argument objects
 * by address. delete frees through the circle-specific call and then runs the base delete.
 */
package com.belberix.box2d;

public class b2CircleShape extends b2Shape {
	/**
	 * The circle's own native address, kept apart from the upcast address that the base class
	 * holds.
	 */
	private long swigCPtr;

	public b2CircleShape() {
		this(Box2DJNI.new_b2CircleShape(), true);
	}

	public b2CircleShape(long cPtr, boolean cMemoryOwn) {
		// The base receives the address converted by b2CircleShape_SWIGUpcast, together with the
		// same ownership flag.
		super(Box2DJNI.b2CircleShape_SWIGUpcast(cPtr), cMemoryOwn);
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(b2CircleShape obj) {
		return obj == null ? 0L : obj.swigCPtr;
	}

	/**
	 * Returns a non-owning wrapper typed as the base b2Shape, or null when the native result is 0.
	 */
	public b2Shape Clone(SWIGTYPE_p_b2BlockAllocator allocator) {
		long cPtr = Box2DJNI.b2CircleShape_Clone(this.swigCPtr, this,
				SWIGTYPE_p_b2BlockAllocator.getCPtr(allocator));
		return cPtr == 0L ? null : new b2Shape(cPtr, false);
	}

	public void ComputeAABB(b2AABB aabb, b2Transform transform, int childIndex) {
		Box2DJNI.b2CircleShape_ComputeAABB(this.swigCPtr, this,
				b2AABB.getCPtr(aabb), aabb, b2Transform.getCPtr(transform),
				transform, childIndex);
	}

	public void ComputeMass(b2MassData massData, float density) {
		Box2DJNI.b2CircleShape_ComputeMass(this.swigCPtr, this,
				b2MassData.getCPtr(massData), massData, density);
	}

	public int GetChildCount() {
		return Box2DJNI.b2CircleShape_GetChildCount(this.swigCPtr, this);
	}

	public int GetSupport(b2Vec2 d) {
		return Box2DJNI
				.b2CircleShape_GetSupport(this.swigCPtr, this,
						b2Vec2.getCPtr(d), d);
	}

	public b2Vec2 GetSupportVertex(b2Vec2 d) {
		return new b2Vec2(Box2DJNI.b2CircleShape_GetSupportVertex(
				this.swigCPtr, this, b2Vec2.getCPtr(d), d), false);
	}

	public b2Vec2 GetVertex(int index) {
		return new b2Vec2(Box2DJNI.b2CircleShape_GetVertex(this.swigCPtr, this, index),
				false);
	}

	public int GetVertexCount() {
		return Box2DJNI.b2CircleShape_GetVertexCount(this.swigCPtr, this);
	}

	public boolean RayCast(b2RayCastOutput output, b2RayCastInput input, b2Transform transform, int childIndex) {
		return Box2DJNI.b2CircleShape_RayCast(this.swigCPtr, this,
				b2RayCastOutput.getCPtr(output), output,
				b2RayCastInput.getCPtr(input), input,
				b2Transform.getCPtr(transform), transform, childIndex);
	}

	public boolean TestPoint(b2Transform transform, b2Vec2 p) {
		return Box2DJNI.b2CircleShape_TestPoint(this.swigCPtr, this,
				b2Transform.getCPtr(transform), transform, b2Vec2.getCPtr(p), p);
	}

	/**
	 * The ownership flag is the base's protected field, shared with this class. Clearing it before
	 * the free means the base delete that follows sees false. The circle's address is zeroed
	 * whether or not it was owned.
	 */
	public synchronized void delete() {
		if (this.swigCPtr != 0L) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				Box2DJNI.delete_b2CircleShape(this.swigCPtr);
			}

			this.swigCPtr = 0L;
		}
		super.delete();
	}

	protected void finalize() {
		delete();
	}

	/**
	 * The center vector comes back as a non-owning wrapper, or null when the accessor gives 0.
	 */
	public b2Vec2 getM_p() {
		long cPtr = Box2DJNI.b2CircleShape_m_p_get(this.swigCPtr, this);
		return cPtr == 0L ? null : new b2Vec2(cPtr, false);
	}

	public void setM_p(b2Vec2 value) {
		Box2DJNI.b2CircleShape_m_p_set(this.swigCPtr, this, b2Vec2.getCPtr(value),
				value);
	}
}
