/*
 * Wraps a native address in a long field; getCPtr returns it, or 0 for a null wrapper.
 */
package com.belberix.box2d;

public class SWIGTYPE_p_b2DebugDraw {
  private long swigCPtr;

  protected SWIGTYPE_p_b2DebugDraw() {
    this.swigCPtr = 0;
  }

  protected SWIGTYPE_p_b2DebugDraw(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_b2DebugDraw obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
