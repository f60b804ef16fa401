/*
 * Stores a native address as a long; getCPtr returns that address, or 0 when given a null wrapper.
 */
package com.belberix.box2d;

public class SWIGTYPE_p_b2RayCastCallback {
  private long swigCPtr;

  protected SWIGTYPE_p_b2RayCastCallback() {
    this.swigCPtr = 0;
  }

  protected SWIGTYPE_p_b2RayCastCallback(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_b2RayCastCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
