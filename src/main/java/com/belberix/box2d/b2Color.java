/*
 * Wraps a native colour record held at a raw address and reads and writes its three float channels
 * through Box2DJNI. An instance frees that memory only if it was created as its owner.
 */
package com.belberix.box2d;

public class b2Color {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public b2Color(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(b2Color obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  protected void finalize() {
    delete();
  }
  
  /**
   * Frees the native record once. The owner flag is cleared before the free call, so a repeated
   * call or a later finalize skips it, and the address is zeroed in either case.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Box2DJNI.delete_b2Color(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public b2Color() {
    this(Box2DJNI.new_b2Color__SWIG_0(), true);
  }
  
  public b2Color(float r, float g, float b) {
    this(Box2DJNI.new_b2Color__SWIG_1(r, g, b), true);
  }
  
  public void Set(float r, float g, float b) {
    Box2DJNI.b2Color_Set(swigCPtr, this, r, g, b);
  }
  
  public void setR(float value) {
    Box2DJNI.b2Color_r_set(swigCPtr, this, value);
  }
  
  public float getR() {
    return Box2DJNI.b2Color_r_get(swigCPtr, this);
  }
  
  public void setG(float value) {
    Box2DJNI.b2Color_g_set(swigCPtr, this, value);
  }
  
  public float getG() {
    return Box2DJNI.b2Color_g_get(swigCPtr, this);
  }
  
  public void setB(float value) {
    Box2DJNI.b2Color_b_set(swigCPtr, this, value);
  }
  
  public float getB() {
    return Box2DJNI.b2Color_b_get(swigCPtr, this);
  }
  
}
