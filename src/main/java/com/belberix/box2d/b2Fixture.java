/*
 * Wraps a native fixture by its address and forwards each getter, setter and query to Box2DJNI.
 * The shape, body, next fixture, filter and bounding box it returns are non-owning wrappers, so
 * deleting them frees nothing. GetNext returns null at the end, which lets callers walk the
 * fixtures by calling GetNext until it gives null. GetMassData and RayCast take caller-supplied
 * wrappers as arguments.
 */
package com.belberix.box2d;

public class b2Fixture {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public b2Fixture(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(b2Fixture obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Box2DJNI.delete_b2Fixture(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public b2Shape.Type GetType() {
    // b2Shape.Type.swigToEnum maps the native integer to the Java enum constant.
    return b2Shape.Type.swigToEnum(Box2DJNI.b2Fixture_GetType(swigCPtr, this));
  }

  public b2Shape GetShape() {
    long cPtr = Box2DJNI.b2Fixture_GetShape__SWIG_0(swigCPtr, this);
    // The wrapper is always a plain b2Shape whatever the shape kind, so GetType tells the kind.
    return (cPtr == 0) ? null : new b2Shape(cPtr, false);
  }

  public boolean IsSensor() {
    return Box2DJNI.b2Fixture_IsSensor(swigCPtr, this);
  }

  public void SetSensor(boolean sensor) {
    Box2DJNI.b2Fixture_SetSensor(swigCPtr, this, sensor);
  }

  public b2Filter GetFilterData() {
    // Unlike the other pointer getters, this has no zero check: the address is wrapped as it is,
    // without ownership.
    return new b2Filter(Box2DJNI.b2Fixture_GetFilterData(swigCPtr, this), false);
  }

  public void SetFilterData(b2Filter filter) {
    Box2DJNI.b2Fixture_SetFilterData(swigCPtr, this, b2Filter.getCPtr(filter), filter);
  }

  public SWIGTYPE_p_void GetUserData() {
    long cPtr = Box2DJNI.b2Fixture_GetUserData(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_void(cPtr, false);
  }

  public void SetUserData(SWIGTYPE_p_void data) {
    // Only the address of data is passed, so a null argument sends 0.
    Box2DJNI.b2Fixture_SetUserData(swigCPtr, this, SWIGTYPE_p_void.getCPtr(data));
  }

  public b2Body GetBody() {
    long cPtr = Box2DJNI.b2Fixture_GetBody__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new b2Body(cPtr, false);
  }

  public b2Fixture GetNext() {
    long cPtr = Box2DJNI.b2Fixture_GetNext__SWIG_0(swigCPtr, this);
    // A 0 address from native code becomes null, which ends a walk over the fixture list.
    return (cPtr == 0) ? null : new b2Fixture(cPtr, false);
  }

  public float GetDensity() {
    return Box2DJNI.b2Fixture_GetDensity(swigCPtr, this);
  }

  public void SetDensity(float density) {
    Box2DJNI.b2Fixture_SetDensity(swigCPtr, this, density);
  }

  public float GetFriction() {
    return Box2DJNI.b2Fixture_GetFriction(swigCPtr, this);
  }

  public void SetFriction(float friction) {
    Box2DJNI.b2Fixture_SetFriction(swigCPtr, this, friction);
  }

  public float GetRestitution() {
    return Box2DJNI.b2Fixture_GetRestitution(swigCPtr, this);
  }

  public void SetRestitution(float restitution) {
    Box2DJNI.b2Fixture_SetRestitution(swigCPtr, this, restitution);
  }

  public b2AABB GetAABB(int childIndex) {
    // childIndex is passed through unchanged, and the box comes back as a non-owning wrapper.
    return new b2AABB(Box2DJNI.b2Fixture_GetAABB(swigCPtr, this, childIndex), false);
  }

  public void GetMassData(b2MassData massData) {
    Box2DJNI.b2Fixture_GetMassData(swigCPtr, this, b2MassData.getCPtr(massData), massData);
  }

  public boolean TestPoint(b2Vec2 p) {
    // p is passed by address, and a null p is sent as 0.
    return Box2DJNI.b2Fixture_TestPoint(swigCPtr, this, b2Vec2.getCPtr(p), p);
  }

  public boolean RayCast(b2RayCastOutput output, b2RayCastInput input, int childIndex) {
    return Box2DJNI.b2Fixture_RayCast(swigCPtr, this, b2RayCastOutput.getCPtr(output), output, b2RayCastInput.getCPtr(input), input, childIndex);
  }

}
