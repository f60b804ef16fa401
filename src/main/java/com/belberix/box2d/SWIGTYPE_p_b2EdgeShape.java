/*
 * Holds a native address as a long; getCPtr returns it, or 0 when passed a null wrapper.
 */
package com.belberix.box2d;

public class SWIGTYPE_p_b2EdgeShape {
  private long swigCPtr;

  protected SWIGTYPE_p_b2EdgeShape() {
    this.swigCPtr = 0;
  }

  protected SWIGTYPE_p_b2EdgeShape(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_b2EdgeShape obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
