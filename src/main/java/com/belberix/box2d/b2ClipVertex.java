/*
 * Wraps a native clip vertex made of a vector and a contact ID, read and written through Box2DJNI
 * field accessors. Getters return non-owning wrappers. delete, which finalize also calls, frees
 * the native object only when this wrapper owns it.
 */
package com.belberix.box2d;

public class b2ClipVertex {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public b2ClipVertex() {
		this(Box2DJNI.new_b2ClipVertex(), true);
	}

	public b2ClipVertex(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(b2ClipVertex obj) {
		return obj == null ? 0L : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (this.swigCPtr != 0L) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				Box2DJNI.delete_b2ClipVertex(this.swigCPtr);
			}

			this.swigCPtr = 0L;
		}
	}

	/**
	 * Null when the accessor returns 0; the ID wrapper never frees its target.
	 */
	public b2ContactID getId() {
		long cPtr = Box2DJNI.b2ClipVertex_id_get(this.swigCPtr, this);
		return cPtr == 0L ? null : new b2ContactID(cPtr, false);
	}

	public b2Vec2 getV() {
		long cPtr = Box2DJNI.b2ClipVertex_v_get(this.swigCPtr, this);
		return cPtr == 0L ? null : new b2Vec2(cPtr, false);
	}

	public void setId(b2ContactID id) {
		Box2DJNI.b2ClipVertex_id_set(this.swigCPtr, this,
				b2ContactID.getCPtr(id), id);
	}

	public void setV(b2Vec2 v) {
		Box2DJNI.b2ClipVertex_v_set(this.swigCPtr, this,
				b2Vec2.getCPtr(v), v);
	}
}
