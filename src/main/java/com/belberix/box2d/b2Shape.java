/*
 * Wraps a native shape handle held as a long and forwards each operation to a static Box2DJNI call
 * that gets the handle plus this object. Arguments of wrapper types are passed as their handles
 * through getCPtr, which turns null into 0. The ownership flag decides whether delete frees the
 * native object. delete also zeroes the handle, so a second call does nothing, and finalize calls
 * delete. The nested Type class maps integer values coming back from native code to shared
 * constants.
 */
package com.belberix.box2d;

public class b2Shape {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	/**
	 * When cMemoryOwn is true, delete frees the native object at cPtr. When it is false, this
	 * wrapper only refers to memory held elsewhere and never frees it.
	 */
	public b2Shape(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(b2Shape obj) {
		// A null argument reaches native code as handle 0.
		return obj == null ? 0L : obj.swigCPtr;
	}

	public b2Shape Clone(SWIGTYPE_p_b2BlockAllocator allocator) {
		long cPtr = Box2DJNI.b2Shape_Clone(this.swigCPtr, this,
				SWIGTYPE_p_b2BlockAllocator.getCPtr(allocator));
		// The clone is wrapped with ownership false, so deleting or finalizing this wrapper never
		// frees the native copy. A zero handle comes back as null.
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

	public Type GetType() {
		// swigToEnum throws IllegalArgumentException if native code returns a value that none of
		// the constants hold.
		return Type.swigToEnum(Box2DJNI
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
	 * Synchronized so that two threads, or a thread and the finalizer, cannot both pass the checks
	 * below and free twice.
	 */
	public synchronized void delete() {
		// Ownership is cleared before the native delete and the handle is zeroed after it, so the
		// native object is freed at most once however often this is called.
		if (this.swigCPtr != 0L) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				Box2DJNI.delete_b2Shape(this.swigCPtr);
			}

			this.swigCPtr = 0L;
		}
	}

	protected void finalize() {
		delete();
	}

	public float getM_radius() {
		return Box2DJNI.b2Shape_m_radius_get(this.swigCPtr, this);
	}

	public Type getM_type() {
		return Type.swigToEnum(Box2DJNI.b2Shape_m_type_get(
				this.swigCPtr, this));
	}

	public void setM_radius(float value) {
		Box2DJNI.b2Shape_m_radius_set(this.swigCPtr, this, value);
	}

	public void setM_type(Type value) {
		Box2DJNI.b2Shape_m_type_set(this.swigCPtr, this, value.swigValue());
	}

	public final static class Type {
		public final static Type e_unknown = new Type("e_unknown",
				Box2DJNI.b2Shape_e_unknown_get());
		public final static Type e_circle = new Type("e_circle",
				Box2DJNI.b2Shape_e_circle_get());
		public final static Type e_edge = new Type("e_edge",
				Box2DJNI.b2Shape_e_edge_get());
		public final static Type e_polygon = new Type("e_polygon",
				Box2DJNI.b2Shape_e_polygon_get());
		public final static Type e_loop = new Type("e_loop",
				Box2DJNI.b2Shape_e_loop_get());
		public final static Type e_typeCount = new Type("e_typeCount",
				Box2DJNI.b2Shape_e_typeCount_get());

		/**
		 * Each constant's index matches its value when the native values run 0, 1, 2 and so on.
		 * swigToEnum's direct lookup depends on this order.
		 */
		private final static Type[] swigValues = { e_unknown, e_circle,
				e_edge, e_polygon, e_loop, e_typeCount };
		private static int swigNext = 0;
		private final int swigValue;
		private final String swigName;

		private Type(String name) {
			this.swigName = name;
			this.swigValue = swigNext++;
		}

		private Type(String name, int value) {
			this.swigName = name;
			this.swigValue = value;
			// swigNext holds the value after the last one assigned, so a later one-argument
			// constructor would continue the count from there.
			swigNext = value + 1;
		}

		private Type(String name, Type swigEnum) {
			this.swigName = name;
			this.swigValue = swigEnum.swigValue;
			swigNext = this.swigValue + 1;
		}

		public static Type swigToEnum(int value) {
			// The fast path indexes the array directly and accepts the slot only when its stored
			// value matches. For example, value 3 returns swigValues[3] only if that constant's
			// swigValue is 3. Otherwise all six constants are searched in turn.
			if (value < swigValues.length && value >= 0
					&& swigValues[value].swigValue == value) {
				return swigValues[value];
			}
			for (int i = 0; i < swigValues.length; i++) {
				if (swigValues[i].swigValue == value) {
					return swigValues[i];
				}
			}
			throw new IllegalArgumentException("No enum "
					+ Type.class + " with value " + value);
		}

		public final int swigValue() {
			return this.swigValue;
		}

		public final String toString() {
			return this.swigName;
		}
	}
}
