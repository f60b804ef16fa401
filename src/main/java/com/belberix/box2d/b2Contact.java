/*
 * Wraps a native contact held at a raw address and forwards each query and update to Box2DJNI. The
 * fixtures, manifold and next contact it returns are fresh non-owning wrappers around addresses
 * the native side reports, and a zero address becomes null. It has no finalize, so nothing is
 * freed when an instance is collected.
 */
package com.belberix.box2d;

public class b2Contact {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public b2Contact(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(b2Contact obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * An owning wrapper cannot free its contact. The first call clears the owner flag and throws,
   * leaving the address set, and a second call then only zeroes the address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }
  
  public void Evaluate(b2Manifold manifold, b2Transform xfA, b2Transform xfB) {
    Box2DJNI.b2Contact_Evaluate(swigCPtr, this, b2Manifold.getCPtr(manifold), manifold, b2Transform.getCPtr(xfA), xfA, b2Transform.getCPtr(xfB), xfB);
  }
  
  public int GetChildIndexA() {
    return Box2DJNI.b2Contact_GetChildIndexA(swigCPtr, this);
  }
  
  public int GetChildIndexB() {
    return Box2DJNI.b2Contact_GetChildIndexB(swigCPtr, this);
  }
  
  public b2Fixture GetFixtureA() {
    long cPtr = Box2DJNI.b2Contact_GetFixtureA__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new b2Fixture(cPtr, false);
  }
  
  public b2Fixture GetFixtureB() {
    long cPtr = Box2DJNI.b2Contact_GetFixtureB__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new b2Fixture(cPtr, false);
  }
  
  public b2Manifold GetManifold() {
    long cPtr = Box2DJNI.b2Contact_GetManifold__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new b2Manifold(cPtr, false);
  }
  
  /**
   * Each call builds a new wrapper, so two results naming the same contact are distinct Java
   * objects; compare their getCPtr values instead.
   */
  public b2Contact GetNext() {
    long cPtr = Box2DJNI.b2Contact_GetNext__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new b2Contact(cPtr, false);
  }
  
  public void GetWorldManifold(b2WorldManifold worldManifold) {
    Box2DJNI.b2Contact_GetWorldManifold(swigCPtr, this, b2WorldManifold.getCPtr(worldManifold), worldManifold);
  }
  
  public boolean IsEnabled() {
    return Box2DJNI.b2Contact_IsEnabled(swigCPtr, this);
  }
  
  public boolean IsTouching() {
    return Box2DJNI.b2Contact_IsTouching(swigCPtr, this);
  }
  
  public void SetEnabled(boolean flag) {
    Box2DJNI.b2Contact_SetEnabled(swigCPtr, this, flag);
  }
  
}
