/*
 * Wraps a native edge record that links a body, a joint and neighbouring edges through prev and
 * next pointers. Each getter reads a pointer field and wraps it without ownership, returning null
 * when the pointer is 0. Each setter sends the pointer of the wrapper it is given.
 */
package com.belberix.box2d;

public class b2JointEdge {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public b2JointEdge(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(b2JointEdge obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Box2DJNI.delete_b2JointEdge(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public b2JointEdge() {
    this(Box2DJNI.new_b2JointEdge(), true);
  }

  public void setOther(b2Body value) {
    Box2DJNI.b2JointEdge_other_set(swigCPtr, this, b2Body.getCPtr(value), value);
  }

  public b2Body getOther() {
    long cPtr = Box2DJNI.b2JointEdge_other_get(swigCPtr, this);
    return (cPtr == 0) ? null : new b2Body(cPtr, false);
  }

  public void setJoint(b2Joint value) {
    Box2DJNI.b2JointEdge_joint_set(swigCPtr, this, b2Joint.getCPtr(value), value);
  }

  public b2Joint getJoint() {
    long cPtr = Box2DJNI.b2JointEdge_joint_get(swigCPtr, this);
    return (cPtr == 0) ? null : new b2Joint(cPtr, false);
  }

  public void setPrev(b2JointEdge value) {
    Box2DJNI.b2JointEdge_prev_set(swigCPtr, this, b2JointEdge.getCPtr(value), value);
  }

  public b2JointEdge getPrev() {
    long cPtr = Box2DJNI.b2JointEdge_prev_get(swigCPtr, this);
    return (cPtr == 0) ? null : new b2JointEdge(cPtr, false);
  }

  public void setNext(b2JointEdge value) {
    // Only the pointer crosses over; this edge keeps no reference to the Java wrapper passed in,
    // and a null value is sent as 0.
    Box2DJNI.b2JointEdge_next_set(swigCPtr, this, b2JointEdge.getCPtr(value), value);
  }

  public b2JointEdge getNext() {
    long cPtr = Box2DJNI.b2JointEdge_next_get(swigCPtr, this);
    // A fresh wrapper is built on every call, so compare neighbours by getCPtr, not by ==.
    return (cPtr == 0) ? null : new b2JointEdge(cPtr, false);
  }

}
