/*
 * Wraps a native joint that this class never allocates, forwarding each query with the pointer it
 * was given. Bodies, the next joint and user data come back as fresh non-owning wrappers, or null
 * at pointer 0. Anchors and reaction forces come back as vectors marked owning.
 */
package com.belberix.box2d;

public class b2Joint {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public b2Joint(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(b2Joint obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public b2Vec2 GetAnchorA() {
    return new b2Vec2(Box2DJNI.b2Joint_GetAnchorA(swigCPtr, this), true);
  }

  public b2Vec2 GetAnchorB() {
    return new b2Vec2(Box2DJNI.b2Joint_GetAnchorB(swigCPtr, this), true);
  }

  public b2Body GetBodyA() {
    long cPtr = Box2DJNI.b2Joint_GetBodyA(swigCPtr, this);
    return (cPtr == 0) ? null : new b2Body(cPtr, false);
  }

  public b2Body GetBodyB() {
    long cPtr = Box2DJNI.b2Joint_GetBodyB(swigCPtr, this);
    return (cPtr == 0) ? null : new b2Body(cPtr, false);
  }

  public b2Joint GetNext() {
    // Each call builds a new wrapper, so two calls for one native joint give distinct objects;
    // compare getCPtr values rather than using ==.
    long cPtr = Box2DJNI.b2Joint_GetNext__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new b2Joint(cPtr, false);
  }

  public b2Vec2 GetReactionForce(float inv_dt) {
    return new b2Vec2(Box2DJNI.b2Joint_GetReactionForce(swigCPtr, this, inv_dt), true);
  }

  public float GetReactionTorque(float inv_dt) {
    return Box2DJNI.b2Joint_GetReactionTorque(swigCPtr, this, inv_dt);
  }

  public b2JointType GetType() {
    // If the native int is outside b2JointType, swigToEnum throws IllegalArgumentException.
    return b2JointType.swigToEnum(Box2DJNI.b2Joint_GetType(swigCPtr, this));
  }

  public SWIGTYPE_p_void GetUserData() {
    long cPtr = Box2DJNI.b2Joint_GetUserData(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_void(cPtr, false);
  }

  public boolean IsActive() {
    return Box2DJNI.b2Joint_IsActive(swigCPtr, this);
  }

  public void SetUserData(SWIGTYPE_p_void data) {
    Box2DJNI.b2Joint_SetUserData(swigCPtr, this, SWIGTYPE_p_void.getCPtr(data));
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // For an owning wrapper, the flag is cleared and an exception is thrown instead of a
        // native free, and the pointer stays set. Only non-owning wrappers, or a repeat call,
        // reach the zeroing below.
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }

}
