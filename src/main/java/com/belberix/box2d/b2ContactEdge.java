/*
 * Wraps a native record that ties a contact to the other body and to prev and next records,
 * exposing its four pointer fields as getters and setters through Box2DJNI. Setters store the
 * address from getCPtr, so passing null stores zero. Getters turn zero back into null and
 * otherwise return a new wrapper that does not own its target.
 */
package com.belberix.box2d;

public class b2ContactEdge {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public b2ContactEdge(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(b2ContactEdge obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  protected void finalize() {
    delete();
  }
  
  /**
   * Frees the native record only when this wrapper owns it, as it does after the no-argument
   * constructor; wrappers returned by getPrev or getNext never free anything.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Box2DJNI.delete_b2ContactEdge(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setOther(b2Body value) {
    Box2DJNI.b2ContactEdge_other_set(swigCPtr, this, b2Body.getCPtr(value), value);
  }
  
  public b2Body getOther() {
    long cPtr = Box2DJNI.b2ContactEdge_other_get(swigCPtr, this);
    return (cPtr == 0) ? null : new b2Body(cPtr, false);
  }
  
  public void setContact(b2Contact value) {
    Box2DJNI.b2ContactEdge_contact_set(swigCPtr, this, b2Contact.getCPtr(value), value);
  }
  
  public b2Contact getContact() {
    long cPtr = Box2DJNI.b2ContactEdge_contact_get(swigCPtr, this);
    return (cPtr == 0) ? null : new b2Contact(cPtr, false);
  }
  
  public void setPrev(b2ContactEdge value) {
    Box2DJNI.b2ContactEdge_prev_set(swigCPtr, this, b2ContactEdge.getCPtr(value), value);
  }
  
  public b2ContactEdge getPrev() {
    long cPtr = Box2DJNI.b2ContactEdge_prev_get(swigCPtr, this);
    return (cPtr == 0) ? null : new b2ContactEdge(cPtr, false);
  }
  
  public void setNext(b2ContactEdge value) {
    Box2DJNI.b2ContactEdge_next_set(swigCPtr, this, b2ContactEdge.getCPtr(value), value);
  }
  
  public b2ContactEdge getNext() {
    long cPtr = Box2DJNI.b2ContactEdge_next_get(swigCPtr, this);
    return (cPtr == 0) ? null : new b2ContactEdge(cPtr, false);
  }
  
  public b2ContactEdge() {
    this(Box2DJNI.new_b2ContactEdge(), true);
  }
  
}
