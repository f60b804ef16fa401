/*
 * Wraps a native record holding two float-pointer fields, normal and tangent impulses. These are
 * handed out and accepted only as opaque SWIGTYPE_p_float pointers, not as Java arrays.
 */
package com.belberix.box2d;

public class b2ContactImpulse {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public b2ContactImpulse(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(b2ContactImpulse obj) {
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
        Box2DJNI.delete_b2ContactImpulse(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Only the address is sent, not the wrapper, and null becomes zero.
   */
  public void setNormalImpulses(SWIGTYPE_p_float value) {
    Box2DJNI.b2ContactImpulse_normalImpulses_set(swigCPtr, this, SWIGTYPE_p_float.getCPtr(value));
  }
  
  /**
   * The result never owns its floats, and a zero address from the native side comes back as null.
   */
  public SWIGTYPE_p_float getNormalImpulses() {
    long cPtr = Box2DJNI.b2ContactImpulse_normalImpulses_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_float(cPtr, false);
  }
  
  public void setTangentImpulses(SWIGTYPE_p_float value) {
    Box2DJNI.b2ContactImpulse_tangentImpulses_set(swigCPtr, this, SWIGTYPE_p_float.getCPtr(value));
  }
  
  public SWIGTYPE_p_float getTangentImpulses() {
    long cPtr = Box2DJNI.b2ContactImpulse_tangentImpulses_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_float(cPtr, false);
  }
  
  public b2ContactImpulse() {
    this(Box2DJNI.new_b2ContactImpulse(), true);
  }
  
}
