/*
 * Wraps a native identifier record with a feature sub-record and a key field, accessed through
 * Box2DJNI; owning instances free the record on delete or finalize.
 */
package com.belberix.box2d;

public class b2ContactID {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public b2ContactID(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(b2ContactID obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Box2DJNI.delete_b2ContactID(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * A null argument is sent as address zero, with the wrapper itself passed alongside.
   */
  public void setCf(b2ContactFeature value) {
    Box2DJNI.b2ContactID_cf_set(swigCPtr, this, b2ContactFeature.getCPtr(value), value);
  }
  
  /**
   * Returns a new non-owning wrapper, so deleting it never frees the feature; a zero address from
   * the native side becomes null.
   */
  public b2ContactFeature getCf() {
    long cPtr = Box2DJNI.b2ContactID_cf_get(swigCPtr, this);
    return (cPtr == 0) ? null : new b2ContactFeature(cPtr, false);
  }
  
  public void setKey(long value) {
    Box2DJNI.b2ContactID_key_set(swigCPtr, this, value);
  }
  
  public long getKey() {
    return Box2DJNI.b2ContactID_key_get(swigCPtr, this);
  }
  
  public b2ContactID() {
    this(Box2DJNI.new_b2ContactID(), true);
  }
  
}
