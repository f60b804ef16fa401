/*
 * Keeps a native address in a long field; getCPtr hands it back, returning 0 for a null argument.
 */
package com.belberix.box2d;

public class SWIGTYPE_p_b2ContactID__Features {
  private long swigCPtr;

  protected SWIGTYPE_p_b2ContactID__Features() {
    this.swigCPtr = 0;
  }

  protected SWIGTYPE_p_b2ContactID__Features(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_b2ContactID__Features obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
