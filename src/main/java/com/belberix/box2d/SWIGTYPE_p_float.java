/*
 * Holds a native address as a long; getCPtr returns it, or 0 for null.
 */
package com.belberix.box2d;

public class SWIGTYPE_p_float {
  private long swigCPtr;

  protected SWIGTYPE_p_float() {
    this.swigCPtr = 0;
  }

  protected SWIGTYPE_p_float(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_float obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
