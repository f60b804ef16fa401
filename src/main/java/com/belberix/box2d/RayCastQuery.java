package com.belberix.box2d;

/**
 * Keeps the nearest fixture whose category is in the accept mask; Cast returns its body's user
 * data when the category is also in the check mask, else 0.
 */
public class RayCastQuery extends b2RayCastCallback {
	private long swigCPtr;

	public RayCastQuery(long cPtr, boolean cMemoryOwn) {
		// The base class gets the pointer upcast to its b2RayCastCallback part; this class keeps
		// the derived pointer for its own native calls.
		super(Box2DJNI.RayCastQuery_SWIGUpcast(cPtr), cMemoryOwn);
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(RayCastQuery obj) {
		return obj == null ? 0L : obj.swigCPtr;
	}

	public RayCastQuery(int categoryAcceptMask, int categoryCheckMask) {
		this(Box2DJNI.new_RayCastQuery(categoryAcceptMask, categoryCheckMask), true);
	}

	public long Cast(b2World world, float x1, float y1, float x2, float y2) {
		return Box2DJNI.RayCastQuery_Cast(this.swigCPtr, this,
				b2World.getCPtr(world), world, x1, y1, x2, y2);
	}

	/**
	 * swigCMemOwn is already false when super.delete() runs, so only this method frees the native
	 * query.
	 */
	public synchronized void delete() {
		if (this.swigCPtr != 0L) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				Box2DJNI.delete_RayCastQuery(this.swigCPtr);
			}

			this.swigCPtr = 0L;
		}
		super.delete();
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Hit point of the last Cast. It is set even when Cast returns 0 because the hit category is
	 * outside the check mask.
	 */
	public float getPointX() {
		return Box2DJNI.RayCastQuery_pointX_get(this.swigCPtr, this);
	}

	public float getPointY() {
		return Box2DJNI.RayCastQuery_pointY_get(this.swigCPtr, this);
	}
}
