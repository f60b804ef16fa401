/*
 * Wraps a native destruction listener by its address and keeps the same ownership rule as the
 * other wrappers: delete() frees the object only when this instance owns it, and finalize() also
 * calls delete(). The two SayGoodbye overloads forward a joint or a fixture to separate native
 * entry points.
 */
package com.belberix.box2d;

public class b2DestructionListener {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public b2DestructionListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(b2DestructionListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Box2DJNI.delete_b2DestructionListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Java overload resolution chooses the native entry point, and a null joint is sent as address
   * 0.
   */
  public void SayGoodbye(b2Joint joint) {
    Box2DJNI.b2DestructionListener_SayGoodbye__SWIG_0(swigCPtr, this, b2Joint.getCPtr(joint), joint);
  }

  public void SayGoodbye(b2Fixture fixture) {
    Box2DJNI.b2DestructionListener_SayGoodbye__SWIG_1(swigCPtr, this, b2Fixture.getCPtr(fixture), fixture);
  }

}
