/*
 * Wraps a native filter object and asks it, through Box2DJNI, whether two fixtures should collide;
 * the no-argument constructor creates and owns a fresh native instance.
 */
package com.belberix.box2d;

public class b2ContactFilter {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public b2ContactFilter(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(b2ContactFilter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Box2DJNI.delete_b2ContactFilter(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * A null fixture is passed as address zero, and the answer comes entirely from the native call.
   */
  public boolean ShouldCollide(b2Fixture fixtureA, b2Fixture fixtureB) {
    return Box2DJNI.b2ContactFilter_ShouldCollide(swigCPtr, this, b2Fixture.getCPtr(fixtureA), fixtureA, b2Fixture.getCPtr(fixtureB), fixtureB);
  }
  
  public b2ContactFilter() {
    this(Box2DJNI.new_b2ContactFilter(), true);
  }
  
}
