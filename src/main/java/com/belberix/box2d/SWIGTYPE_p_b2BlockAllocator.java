/*
 * Opaque holder of a native block-allocator pointer; getCPtr gives 0 for null, so callers can pass
 * it as a native argument.
 */
package com.belberix.box2d;

public class SWIGTYPE_p_b2BlockAllocator {
  private long swigCPtr;

  protected SWIGTYPE_p_b2BlockAllocator() {
    this.swigCPtr = 0;
  }

  protected SWIGTYPE_p_b2BlockAllocator(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_b2BlockAllocator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
