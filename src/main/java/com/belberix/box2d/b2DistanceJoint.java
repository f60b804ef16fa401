/*
 * Wraps a native distance joint and holds two addresses for one object. It keeps its own address
 * and passes an upcast address to the b2Joint constructor. delete() first clears this class's
 * address, freeing the object only when this wrapper owns it, and then calls the parent's
 * delete(). The getters and setters forward straight to native calls, and vector results come back
 * as new owning b2Vec2 wrappers.
 */
package com.belberix.box2d;

public class b2DistanceJoint extends b2Joint {
  private long swigCPtr;

  public b2DistanceJoint(long cPtr, boolean cMemoryOwn) {
    // The upcast gives the address as the base type sees it, which need not equal cPtr, so each
    // level stores its own.
    super(Box2DJNI.b2DistanceJoint_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(b2DistanceJoint obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Box2DJNI.delete_b2DistanceJoint(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The base class shares swigCMemOwn, which is already false at this point whenever this
    // wrapper owned the object.
    super.delete();
  }

  public b2Vec2 GetAnchorA() {
    // Passes true, so the returned vector is owned by the new wrapper and is freed when that
    // wrapper is deleted or finalized.
    return new b2Vec2(Box2DJNI.b2DistanceJoint_GetAnchorA(swigCPtr, this), true);
  }

  public b2Vec2 GetAnchorB() {
    return new b2Vec2(Box2DJNI.b2DistanceJoint_GetAnchorB(swigCPtr, this), true);
  }

  public float GetDampingRatio() {
    return Box2DJNI.b2DistanceJoint_GetDampingRatio(swigCPtr, this);
  }

  public float GetFrequency() {
    return Box2DJNI.b2DistanceJoint_GetFrequency(swigCPtr, this);
  }

  public float GetLength() {
    return Box2DJNI.b2DistanceJoint_GetLength(swigCPtr, this);
  }

  public b2Vec2 GetReactionForce(float inv_dt) {
    return new b2Vec2(Box2DJNI.b2DistanceJoint_GetReactionForce(swigCPtr, this, inv_dt), true);
  }

  public float GetReactionTorque(float inv_dt) {
    return Box2DJNI.b2DistanceJoint_GetReactionTorque(swigCPtr, this, inv_dt);
  }

  public void SetDampingRatio(float ratio) {
    Box2DJNI.b2DistanceJoint_SetDampingRatio(swigCPtr, this, ratio);
  }

  public void SetFrequency(float hz) {
    Box2DJNI.b2DistanceJoint_SetFrequency(swigCPtr, this, hz);
  }

  public void SetLength(float length) {
    Box2DJNI.b2DistanceJoint_SetLength(swigCPtr, this, length);
  }

}
