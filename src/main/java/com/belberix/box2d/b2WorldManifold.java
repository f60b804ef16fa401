/*
 * Java handle for a native world manifold. It keeps the native address and a flag that says
 * whether this object owns that memory, and passes Initialize and the normal and points accessors
 * to Box2DJNI along with that address. delete() frees the native memory only when this object owns
 * it. The b2Vec2 wrappers returned by the getters never own their memory.
 */
package com.belberix.box2d;

public class b2WorldManifold {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public b2WorldManifold() {
    this(Box2DJNI.new_b2WorldManifold(), true);
  }

  public b2WorldManifold(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  /**
   * A null wrapper maps to address 0, so native calls receive a null pointer for it.
   */
  public static long getCPtr(b2WorldManifold obj) {
    if (obj == null) {
    	return 0L;
    }
    return obj.swigCPtr;
  }

  public void Initialize(b2Manifold manifold, b2Transform xfA, float radiusA, b2Transform xfB, float radiusB) {
    Box2DJNI.b2WorldManifold_Initialize(this.swigCPtr, this, b2Manifold.getCPtr(manifold), manifold, b2Transform.getCPtr(xfA), xfA, radiusA, b2Transform.getCPtr(xfB), xfB, radiusB);
  }

  public synchronized void delete() {
	  if (this.swigCPtr != 0L) {
		  // The ownership flag is cleared before the native free, so a second delete(), for
		  // example from finalize(), cannot free the same memory twice.
		  if (this.swigCMemOwn) {
			  this.swigCMemOwn = false;
			  Box2DJNI.delete_b2WorldManifold(this.swigCPtr);
		  }
		  // Cleared even when the memory is not owned, so this wrapper stops referring to memory
		  // that someone else may free.
		  this.swigCPtr = 0L;
	  }
  }

  protected void finalize() {
    delete();
  }

  public b2Vec2 getNormal() {
	  long cPtr = Box2DJNI.b2WorldManifold_normal_get(this.swigCPtr, this);
	  // The wrapper is created with ownership false and points into this manifold's memory.
	  return cPtr == 0L ? null : new b2Vec2(cPtr, false);
  }

  public b2Vec2 getPoints() {
    long cPtr = Box2DJNI.b2WorldManifold_points_get(this.swigCPtr, this);
    return cPtr == 0L ? null : new b2Vec2(cPtr, false);
  }

  public void setNormal(b2Vec2 value) {
    Box2DJNI.b2WorldManifold_normal_set(this.swigCPtr, this, b2Vec2.getCPtr(value), value);
  }

  public void setPoints(b2Vec2 value) {
    Box2DJNI.b2WorldManifold_points_set(this.swigCPtr, this, b2Vec2.getCPtr(value), value);
  }
}
