/*
 * Carries a native function address in a long field, set by the two-argument constructor and left
 * at 0 otherwise; the static getCPtr returns it, or 0 for a null wrapper.
 */
package com.belberix.box2d;

public class SWIGTYPE_p_f_p_b2Fixture_p_b2Fixture_p_b2BlockAllocator__p_b2Contact {
  private long swigCPtr;

  protected SWIGTYPE_p_f_p_b2Fixture_p_b2Fixture_p_b2BlockAllocator__p_b2Contact() {
    this.swigCPtr = 0;
  }

  protected SWIGTYPE_p_f_p_b2Fixture_p_b2Fixture_p_b2BlockAllocator__p_b2Contact(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_f_p_b2Fixture_p_b2Fixture_p_b2BlockAllocator__p_b2Contact obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
