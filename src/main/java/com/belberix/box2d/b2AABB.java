/*
 * Wraps a native b2AABB held at a long address: each method forwards that address, and its
 * arguments' addresses taken through getCPtr, to Box2DJNI. swigCMemOwn records whether this
 * wrapper must free the native memory; delete frees it at most once and then zeroes the address,
 * and finalize calls delete.
 */
package com.belberix.box2d;

public class b2AABB {
	private long swigCPtr;
	/**
	 * True when this wrapper must release the native memory in delete, as set by the no-argument
	 * constructor.
	 */
	protected boolean swigCMemOwn;

	public b2AABB() {
		this(Box2DJNI.new_b2AABB(), true);
	}

	public b2AABB(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(b2AABB obj) {
		return obj == null ? 0 : obj.swigCPtr;
	}

	public void Combine(b2AABB other) {
		Box2DJNI.b2AABB_Combine__SWIG_0(this.swigCPtr, this, b2AABB.getCPtr(other), other);
	}

	public void Combine(b2AABB aabb1, b2AABB aabb2) {
		Box2DJNI.b2AABB_Combine__SWIG_1(this.swigCPtr, this, b2AABB.getCPtr(aabb1), aabb1, b2AABB.getCPtr(aabb2), aabb2);
	}

	public boolean Contains(b2AABB aabb) {
		return Box2DJNI.b2AABB_Contains(this.swigCPtr, this, b2AABB.getCPtr(aabb), aabb);
	}

	/**
	 * The returned b2Vec2 is marked as owning its native memory, unlike the field getters below.
	 */
	public b2Vec2 GetCenter() {
		return new b2Vec2(Box2DJNI.b2AABB_GetCenter(this.swigCPtr, this), true);
	}

	public b2Vec2 GetExtents() {
		return new b2Vec2(Box2DJNI.b2AABB_GetExtents(this.swigCPtr, this), true);
	}

	public float GetPerimeter() {
		return Box2DJNI.b2AABB_GetPerimeter(this.swigCPtr, this);
	}

	public boolean IsValid() {
		return Box2DJNI.b2AABB_IsValid(this.swigCPtr, this);
	}

	public boolean RayCast(b2RayCastOutput output, b2RayCastInput input) {
		return Box2DJNI.b2AABB_RayCast(this.swigCPtr, this, b2RayCastOutput.getCPtr(output), output, b2RayCastInput.getCPtr(input), input);
	}

	/**
	 * Clearing swigCMemOwn before the native delete and zeroing the address stop a second call, or
	 * finalize after an explicit delete, from freeing again.
	 */
	public synchronized void delete() {
		if (this.swigCPtr != 0) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				Box2DJNI.delete_b2AABB(this.swigCPtr);
			}

			this.swigCPtr = 0L;
		}
	}

	@Override
	protected void finalize() {
		delete();
	}

	/**
	 * Returns a non-owning b2Vec2 over the native field, or null when the getter yields 0.
	 */
	public b2Vec2 getLowerBound() {
		long cPtr = Box2DJNI.b2AABB_lowerBound_get(this.swigCPtr, this);
		return cPtr == 0L ? null : new b2Vec2(cPtr, false);
	}

	public b2Vec2 getUpperBound() {
		long cPtr = Box2DJNI.b2AABB_upperBound_get(this.swigCPtr, this);
		return cPtr == 0L ? null : new b2Vec2(cPtr, false);
	}

	/**
	 * A null argument is passed on as address 0.
	 */
	public void setLowerBound(b2Vec2 lowerBound) {
		Box2DJNI.b2AABB_lowerBound_set(this.swigCPtr, this, b2Vec2.getCPtr(lowerBound), lowerBound);
	}

	public void setUpperBound(b2Vec2 upperBound) {
		Box2DJNI.b2AABB_upperBound_set(this.swigCPtr, this, b2Vec2.getCPtr(upperBound), upperBound);
	}
}
