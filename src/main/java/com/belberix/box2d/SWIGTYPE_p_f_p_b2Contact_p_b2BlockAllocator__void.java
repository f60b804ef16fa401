/*
 * Holds a native function address as a long field; the static getCPtr returns that address, or 0
 * when the wrapper passed in is null.
 */
package com.belberix.box2d;

public class SWIGTYPE_p_f_p_b2Contact_p_b2BlockAllocator__void {
  private long swigCPtr;

  protected SWIGTYPE_p_f_p_b2Contact_p_b2BlockAllocator__void() {
    this.swigCPtr = 0;
  }

  protected SWIGTYPE_p_f_p_b2Contact_p_b2BlockAllocator__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_f_p_b2Contact_p_b2BlockAllocator__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
