/*
 * Wraps a native collision filter struct and reads or writes its three fields one at a time
 * through native calls. The native struct is freed by delete() or finalize() only when the
 * instance owns it, which is the case for the no-argument constructor or when cMemoryOwn is true.
 */
package com.belberix.box2d;

public class b2Filter {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public b2Filter(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(b2Filter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Box2DJNI.delete_b2Filter(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public b2Filter() {
    this(Box2DJNI.new_b2Filter(), true);
  }

  /**
   * categoryBits and maskBits travel as Java int values in both directions.
   */
  public void setCategoryBits(int value) {
    Box2DJNI.b2Filter_categoryBits_set(swigCPtr, this, value);
  }

  public int getCategoryBits() {
    return Box2DJNI.b2Filter_categoryBits_get(swigCPtr, this);
  }

  public void setMaskBits(int value) {
    Box2DJNI.b2Filter_maskBits_set(swigCPtr, this, value);
  }

  public int getMaskBits() {
    return Box2DJNI.b2Filter_maskBits_get(swigCPtr, this);
  }

  /**
   * groupIndex is a short, so an int value must be narrowed, for example (short) -1.
   */
  public void setGroupIndex(short value) {
    Box2DJNI.b2Filter_groupIndex_set(swigCPtr, this, value);
  }

  public short getGroupIndex() {
    return Box2DJNI.b2Filter_groupIndex_get(swigCPtr, this);
  }

}
