/*
 * Keeps a native address as a long; getCPtr returns it, or 0 for a null wrapper.
 */
package com.belberix.box2d;

public class SWIGTYPE_p_float32 {
  private long swigCPtr;

  protected SWIGTYPE_p_float32() {
    this.swigCPtr = 0;
  }

  protected SWIGTYPE_p_float32(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_float32 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
