/*
 * Keeps a native address as a long; getCPtr returns it, or 0 for a null wrapper.
 */
package com.belberix.box2d;

public class SWIGTYPE_p_b2Vec2 {
  private long swigCPtr;

  protected SWIGTYPE_p_b2Vec2() {
    this.swigCPtr = 0;
  }

  protected SWIGTYPE_p_b2Vec2(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_b2Vec2 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
