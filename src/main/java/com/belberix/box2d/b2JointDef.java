/*
 * Holds a native joint definition that the no-argument constructor allocates and owns. delete
 * frees it once, and finalize calls delete. Each setter and getter forwards to a Box2DJNI call
 * named for one field. Body and user-data getters return fresh non-owning wrappers, or null at
 * pointer 0.
 */
package com.belberix.box2d;

public class b2JointDef {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public b2JointDef(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(b2JointDef obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing ownership first, and zeroing the pointer below, means a second delete or a
        // later finalize skips the native free.
        swigCMemOwn = false;
        Box2DJNI.delete_b2JointDef(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public b2JointDef() {
    this(Box2DJNI.new_b2JointDef(), true);
  }

  public void setType(b2JointType value) {
    // The constant's int from swigValue() is what gets stored, so a null type throws
    // NullPointerException before any native call.
    Box2DJNI.b2JointDef_type_set(swigCPtr, this, value.swigValue());
  }

  public b2JointType getType() {
    return b2JointType.swigToEnum(Box2DJNI.b2JointDef_type_get(swigCPtr, this));
  }

  public void setUserData(SWIGTYPE_p_void value) {
    Box2DJNI.b2JointDef_userData_set(swigCPtr, this, SWIGTYPE_p_void.getCPtr(value));
  }

  public SWIGTYPE_p_void getUserData() {
    long cPtr = Box2DJNI.b2JointDef_userData_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_void(cPtr, false);
  }

  public void setBodyA(b2Body value) {
    // The body object is passed along with its pointer, which keeps it reachable for the call. A
    // null body is sent as pointer 0.
    Box2DJNI.b2JointDef_bodyA_set(swigCPtr, this, b2Body.getCPtr(value), value);
  }

  public b2Body getBodyA() {
    long cPtr = Box2DJNI.b2JointDef_bodyA_get(swigCPtr, this);
    return (cPtr == 0) ? null : new b2Body(cPtr, false);
  }

  public void setBodyB(b2Body value) {
    Box2DJNI.b2JointDef_bodyB_set(swigCPtr, this, b2Body.getCPtr(value), value);
  }

  public b2Body getBodyB() {
    long cPtr = Box2DJNI.b2JointDef_bodyB_get(swigCPtr, this);
    return (cPtr == 0) ? null : new b2Body(cPtr, false);
  }

  public void setCollideConnected(boolean value) {
    Box2DJNI.b2JointDef_collideConnected_set(swigCPtr, this, value);
  }

  public boolean getCollideConnected() {
    return Box2DJNI.b2JointDef_collideConnected_get(swigCPtr, this);
  }

}
