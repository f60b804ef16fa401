/*
 * Wraps a native manifold point that the no-argument constructor owns, freed once through delete
 * or finalize. It exposes the local point, normal and tangent impulses, contact id and new flag.
 * Float and boolean fields are copied by value, while getLocalPoint and getId return non-owning
 * wrappers, or null at pointer 0.
 */
package com.belberix.box2d;

public class b2ManifoldPoint {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public b2ManifoldPoint(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(b2ManifoldPoint obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is dropped before the native free and the pointer is zeroed after it, so a
        // repeat delete or a later finalize does nothing.
        swigCMemOwn = false;
        Box2DJNI.delete_b2ManifoldPoint(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public b2ManifoldPoint() {
    this(Box2DJNI.new_b2ManifoldPoint(), true);
  }

  public void setLocalPoint(b2Vec2 value) {
    Box2DJNI.b2ManifoldPoint_localPoint_set(swigCPtr, this, b2Vec2.getCPtr(value), value);
  }

  public b2Vec2 getLocalPoint() {
    long cPtr = Box2DJNI.b2ManifoldPoint_localPoint_get(swigCPtr, this);
    return (cPtr == 0) ? null : new b2Vec2(cPtr, false);
  }

  public void setNormalImpulse(float value) {
    Box2DJNI.b2ManifoldPoint_normalImpulse_set(swigCPtr, this, value);
  }

  public float getNormalImpulse() {
    return Box2DJNI.b2ManifoldPoint_normalImpulse_get(swigCPtr, this);
  }

  public void setTangentImpulse(float value) {
    Box2DJNI.b2ManifoldPoint_tangentImpulse_set(swigCPtr, this, value);
  }

  public float getTangentImpulse() {
    return Box2DJNI.b2ManifoldPoint_tangentImpulse_get(swigCPtr, this);
  }

  public void setId(b2ContactID value) {
    // The id's pointer and its object are both sent; a null id goes across as pointer 0.
    Box2DJNI.b2ManifoldPoint_id_set(swigCPtr, this, b2ContactID.getCPtr(value), value);
  }

  public b2ContactID getId() {
    long cPtr = Box2DJNI.b2ManifoldPoint_id_get(swigCPtr, this);
    // A fresh non-owning wrapper is made on every call, so two calls never return the same Java
    // object.
    return (cPtr == 0) ? null : new b2ContactID(cPtr, false);
  }

  public void setIsNew(boolean value) {
    Box2DJNI.b2ManifoldPoint_isNew_set(swigCPtr, this, value);
  }

  public boolean getIsNew() {
    return Box2DJNI.b2ManifoldPoint_isNew_get(swigCPtr, this);
  }

}
