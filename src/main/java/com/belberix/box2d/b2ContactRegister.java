/*
 * Wraps a native registration record holding a create-function pointer, a destroy-function pointer
 * and a primary flag. The function pointers cross into Java only as opaque wrapper types whose
 * names spell out their native signatures, so they can be stored and copied between records but
 * not called from Java.
 */
package com.belberix.box2d;

public class b2ContactRegister {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public b2ContactRegister(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(b2ContactRegister obj) {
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
        Box2DJNI.delete_b2ContactRegister(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Stores only the address of the given function wrapper; null stores zero.
   */
  public void setCreateFcn(SWIGTYPE_p_f_p_b2Fixture_int32_p_b2Fixture_int32_p_b2BlockAllocator__p_b2Contact value) {
    Box2DJNI.b2ContactRegister_createFcn_set(swigCPtr, this, SWIGTYPE_p_f_p_b2Fixture_int32_p_b2Fixture_int32_p_b2BlockAllocator__p_b2Contact.getCPtr(value));
  }
  
  /**
   * Returns a new non-owning wrapper each time, or null when no function address is set.
   */
  public SWIGTYPE_p_f_p_b2Fixture_int32_p_b2Fixture_int32_p_b2BlockAllocator__p_b2Contact getCreateFcn() {
    long cPtr = Box2DJNI.b2ContactRegister_createFcn_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_b2Fixture_int32_p_b2Fixture_int32_p_b2BlockAllocator__p_b2Contact(cPtr, false);
  }
  
  public void setDestroyFcn(SWIGTYPE_p_f_p_b2Contact_p_b2BlockAllocator__void value) {
    Box2DJNI.b2ContactRegister_destroyFcn_set(swigCPtr, this, SWIGTYPE_p_f_p_b2Contact_p_b2BlockAllocator__void.getCPtr(value));
  }
  
  public SWIGTYPE_p_f_p_b2Contact_p_b2BlockAllocator__void getDestroyFcn() {
    long cPtr = Box2DJNI.b2ContactRegister_destroyFcn_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_b2Contact_p_b2BlockAllocator__void(cPtr, false);
  }
  
  public void setPrimary(boolean value) {
    Box2DJNI.b2ContactRegister_primary_set(swigCPtr, this, value);
  }
  
  /**
   * Reads the flag from native memory on every call, so it reflects changes made on the native
   * side.
   */
  public boolean getPrimary() {
    return Box2DJNI.b2ContactRegister_primary_get(swigCPtr, this);
  }
  
  public b2ContactRegister() {
    this(Box2DJNI.new_b2ContactRegister(), true);
  }
  
}
