/*
 * Stores one native address as a long, which getCPtr returns unchanged, or 0 when the wrapper is
 * null.
 */
package com.belberix.box2d;

public class SWIGTYPE_p_b2ContactListener {
  private long swigCPtr;

  protected SWIGTYPE_p_b2ContactListener() {
    this.swigCPtr = 0;
  }

  protected SWIGTYPE_p_b2ContactListener(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_b2ContactListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
