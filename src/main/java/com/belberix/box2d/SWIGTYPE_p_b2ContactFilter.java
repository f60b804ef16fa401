/*
 * Holds a native address as a long; getCPtr returns it, or 0 when passed a null wrapper.
 */
package com.belberix.box2d;

public class SWIGTYPE_p_b2ContactFilter {
  private long swigCPtr;

  protected SWIGTYPE_p_b2ContactFilter() {
    this.swigCPtr = 0;
  }

  protected SWIGTYPE_p_b2ContactFilter(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_b2ContactFilter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
