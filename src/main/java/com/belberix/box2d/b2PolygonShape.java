/*
 * Wraps a polygon shape behind a long handle and hands an upcast handle to the b2Shape base, so
 * base-class calls act on the same shape. The shape is set from a vertex buffer and count, or as a
 * box. It is then queried for vertices, point containment, ray hits, bounding boxes and mass
 * through Box2DJNI. Holders such as b2RayCastOutput, b2AABB and b2MassData are passed by their
 * handles.
 */
package com.belberix.box2d;

public class b2PolygonShape extends b2Shape {
	/**
	 * This handle is kept apart from the base's handle because the upcast value given to b2Shape
	 * may differ from it.
	 */
	private long swigCPtr;

	public b2PolygonShape(long cPtr, boolean cMemoryOwn) {
		super(Box2DJNI.b2PolygonShape_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public b2PolygonShape() {
		this(Box2DJNI.new_b2PolygonShape(), true);
	}

	public static long getCPtr(b2PolygonShape obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	public synchronized void delete() {
		if (swigCPtr != 0) {
			// swigCMemOwn is the inherited flag. Clearing it before super.delete() runs means the
			// base sees the object as not owned.
			if (swigCMemOwn) {
				swigCMemOwn = false;
				Box2DJNI.delete_b2PolygonShape(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	@Override
	protected void finalize() {
		delete();
	}

	public b2Shape Clone(SWIGTYPE_p_b2BlockAllocator allocator) {
		long cPtr = Box2DJNI.b2PolygonShape_Clone(swigCPtr, this,
				SWIGTYPE_p_b2BlockAllocator.getCPtr(allocator));
		// The clone comes back with ownership false, so this wrapper never frees it. A zero handle
		// gives null.
		return (cPtr == 0) ? null : new b2Shape(cPtr, false);
	}

	public void Set(b2Vec2 vertices, int count) {
		Box2DJNI.b2PolygonShape_Set(swigCPtr, this,
				b2Vec2.getCPtr(vertices), vertices, count);
	}

	public void SetAsBox(float hx, float hy, b2Vec2 center, float angle) {
		Box2DJNI.b2PolygonShape_SetAsBox__SWIG_1(swigCPtr, this, hx, hy,
				b2Vec2.getCPtr(center), center, angle);
	}

	public void SetAsBox(float hx, float hy) {
		Box2DJNI.b2PolygonShape_SetAsBox__SWIG_0(swigCPtr, this, hx, hy);
	}

	public int GetVertexCount() {
		return Box2DJNI.b2PolygonShape_GetVertexCount(swigCPtr, this);
	}

	public b2Vec2 GetVertex(int index) {
		// Unlike the field getters, this does not map a zero handle to null. The result is always
		// a view that does not own its memory.
		return new b2Vec2(Box2DJNI.b2PolygonShape_GetVertex(swigCPtr, this,
				index), false);
	}

	@Override
	public boolean TestPoint(b2Transform xf, b2Vec2 p) {
		return Box2DJNI.b2PolygonShape_TestPoint(swigCPtr, this,
				b2Transform.getCPtr(xf), xf, b2Vec2.getCPtr(p), p);
	}

	@Override
	public boolean RayCast(b2RayCastOutput output, b2RayCastInput input,
			b2Transform transform, int childIndex) {
		return Box2DJNI.b2PolygonShape_RayCast(swigCPtr, this,
				b2RayCastOutput.getCPtr(output), output,
				b2RayCastInput.getCPtr(input), input,
				b2Transform.getCPtr(transform), transform, childIndex);
	}

	@Override
	public void ComputeAABB(b2AABB aabb, b2Transform xf, int childIndex) {
		Box2DJNI.b2PolygonShape_ComputeAABB(swigCPtr, this,
				b2AABB.getCPtr(aabb), aabb, b2Transform.getCPtr(xf), xf,
				childIndex);
	}

	@Override
	public void ComputeMass(b2MassData massData, float density) {
		Box2DJNI.b2PolygonShape_ComputeMass(swigCPtr, this,
				b2MassData.getCPtr(massData), massData, density);
	}

	public void setM_centroid(b2Vec2 value) {
		Box2DJNI.b2PolygonShape_m_centroid_set(swigCPtr, this,
				b2Vec2.getCPtr(value), value);
	}

	public b2Vec2 getM_centroid() {
		long cPtr = Box2DJNI.b2PolygonShape_m_centroid_get(swigCPtr, this);
		return (cPtr == 0) ? null : new b2Vec2(cPtr, false);
	}

	public void setM_vertices(b2Vec2 value) {
		Box2DJNI.b2PolygonShape_m_vertices_set(swigCPtr, this,
				b2Vec2.getCPtr(value), value);
	}

	public b2Vec2 getM_vertices() {
		// Returns a single b2Vec2 view over the handle for the vertex field, not an array, and the
		// view does not own that memory.
		long cPtr = Box2DJNI.b2PolygonShape_m_vertices_get(swigCPtr, this);
		return (cPtr == 0) ? null : new b2Vec2(cPtr, false);
	}

	public void setM_normals(b2Vec2 value) {
		Box2DJNI.b2PolygonShape_m_normals_set(swigCPtr, this,
				b2Vec2.getCPtr(value), value);
	}

	public b2Vec2 getM_normals() {
		long cPtr = Box2DJNI.b2PolygonShape_m_normals_get(swigCPtr, this);
		return (cPtr == 0) ? null : new b2Vec2(cPtr, false);
	}

	public void setM_vertexCount(int value) {
		Box2DJNI.b2PolygonShape_m_vertexCount_set(swigCPtr, this, value);
	}

	public int getM_vertexCount() {
		return Box2DJNI.b2PolygonShape_m_vertexCount_get(swigCPtr, this);
	}
}
