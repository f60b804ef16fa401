/*
 * Wraps a native Jacobian record through a raw pointer and forwards each computation and field
 * access to Box2DJNI. The no-argument constructor allocates native storage and owns it. delete
 * frees that storage once, and finalize calls delete if the wrapper is collected first.
 */
package com.belberix.box2d;

public class b2Jacobian {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public b2Jacobian(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(b2Jacobian obj) {
    // A null wrapper maps to pointer 0, which is what the native calls receive for null arguments.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public float Compute(b2Vec2 x1, float a1, b2Vec2 x2, float a2) {
    // Each vector is passed as both its pointer and its object. The object argument keeps the
    // wrapper reachable, so its finalizer cannot run while the call uses the pointer.
    return Box2DJNI.b2Jacobian_Compute(swigCPtr, this, b2Vec2.getCPtr(x1), x1, a1, b2Vec2.getCPtr(x2), x2, a2);
  }

  public void Set(b2Vec2 x1, float a1, b2Vec2 x2, float a2) {
    Box2DJNI.b2Jacobian_Set(swigCPtr, this, b2Vec2.getCPtr(x1), x1, a1, b2Vec2.getCPtr(x2), x2, a2);
  }

  public void SetZero() {
    Box2DJNI.b2Jacobian_SetZero(swigCPtr, this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is dropped before the native free and the pointer is zeroed after it, so a
        // later delete or finalize frees nothing.
        swigCMemOwn = false;
        Box2DJNI.delete_b2Jacobian(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public b2Jacobian() {
    this(Box2DJNI.new_b2Jacobian(), true);
  }

  public void setLinearA(b2Vec2 value) {
    Box2DJNI.b2Jacobian_linearA_set(swigCPtr, this, b2Vec2.getCPtr(value), value);
  }

  public b2Vec2 getLinearA() {
    long cPtr = Box2DJNI.b2Jacobian_linearA_get(swigCPtr, this);
    // The vector wrapper is built with ownership false, and a zero pointer from the native side
    // becomes null.
    return (cPtr == 0) ? null : new b2Vec2(cPtr, false);
  }

  public void setAngularA(float value) {
    Box2DJNI.b2Jacobian_angularA_set(swigCPtr, this, value);
  }

  public float getAngularA() {
    return Box2DJNI.b2Jacobian_angularA_get(swigCPtr, this);
  }

  public void setLinearB(b2Vec2 value) {
    Box2DJNI.b2Jacobian_linearB_set(swigCPtr, this, b2Vec2.getCPtr(value), value);
  }

  public b2Vec2 getLinearB() {
    long cPtr = Box2DJNI.b2Jacobian_linearB_get(swigCPtr, this);
    return (cPtr == 0) ? null : new b2Vec2(cPtr, false);
  }

  public void setAngularB(float value) {
    Box2DJNI.b2Jacobian_angularB_set(swigCPtr, this, value);
  }

  public float getAngularB() {
    return Box2DJNI.b2Jacobian_angularB_get(swigCPtr, this);
  }

}
