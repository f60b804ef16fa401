/*
 * Wraps a native distance-joint definition whose fields are set from Java. The no-argument
 * constructor allocates the native struct and owns it. Each field is read or written through its
 * own native get/set pair, and Initialize passes two bodies and two anchor points to one native
 * call. delete() releases this level first and then calls the b2JointDef level, which shares the
 * ownership flag.
 */
package com.belberix.box2d;

public class b2DistanceJointDef extends b2JointDef {
  private long swigCPtr;

  public b2DistanceJointDef(long cPtr, boolean cMemoryOwn) {
    // The parent receives the upcast address, while this class keeps cPtr for its own calls.
    super(Box2DJNI.b2DistanceJointDef_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(b2DistanceJointDef obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Box2DJNI.delete_b2DistanceJointDef(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void Initialize(b2Body bA, b2Body bB, b2Vec2 anchorA, b2Vec2 anchorB) {
    // Any null argument is sent as address 0.
    Box2DJNI.b2DistanceJointDef_Initialize(swigCPtr, this, b2Body.getCPtr(bA), bA, b2Body.getCPtr(bB), bB, b2Vec2.getCPtr(anchorA), anchorA, b2Vec2.getCPtr(anchorB), anchorB);
  }

  public b2DistanceJointDef() {
    // Passes true, so this wrapper owns the new native definition and frees it in delete().
    this(Box2DJNI.new_b2DistanceJointDef(), true);
  }

  public void setLocalAnchorA(b2Vec2 value) {
    Box2DJNI.b2DistanceJointDef_localAnchorA_set(swigCPtr, this, b2Vec2.getCPtr(value), value);
  }

  public b2Vec2 getLocalAnchorA() {
    // Wrapped as non-owning, so deleting the returned b2Vec2 never frees native memory; a 0
    // address yields null.
    long cPtr = Box2DJNI.b2DistanceJointDef_localAnchorA_get(swigCPtr, this);
    return (cPtr == 0) ? null : new b2Vec2(cPtr, false);
  }

  public void setLocalAnchorB(b2Vec2 value) {
    Box2DJNI.b2DistanceJointDef_localAnchorB_set(swigCPtr, this, b2Vec2.getCPtr(value), value);
  }

  public b2Vec2 getLocalAnchorB() {
    long cPtr = Box2DJNI.b2DistanceJointDef_localAnchorB_get(swigCPtr, this);
    return (cPtr == 0) ? null : new b2Vec2(cPtr, false);
  }

  public void setLength(float value) {
    Box2DJNI.b2DistanceJointDef_length_set(swigCPtr, this, value);
  }

  public float getLength() {
    return Box2DJNI.b2DistanceJointDef_length_get(swigCPtr, this);
  }

  public void setFrequencyHz(float value) {
    Box2DJNI.b2DistanceJointDef_frequencyHz_set(swigCPtr, this, value);
  }

  public float getFrequencyHz() {
    return Box2DJNI.b2DistanceJointDef_frequencyHz_get(swigCPtr, this);
  }

  public void setDampingRatio(float value) {
    Box2DJNI.b2DistanceJointDef_dampingRatio_set(swigCPtr, this, value);
  }

  public float getDampingRatio() {
    return Box2DJNI.b2DistanceJointDef_dampingRatio_get(swigCPtr, this);
  }

}
