/*
 * Wraps a native fixture definition whose fields are set from Java. The no-argument constructor
 * allocates the struct and owns it. Each property is a native get/set pair. The object-valued
 * fields (shape, user data and filter) are passed in by address and returned as non-owning
 * wrappers, with a 0 address returned as null.
 */
package com.belberix.box2d;

public class b2FixtureDef {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public b2FixtureDef(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(b2FixtureDef obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Box2DJNI.delete_b2FixtureDef(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public b2FixtureDef() {
    // Owning, so delete() or finalization frees the native struct.
    this(Box2DJNI.new_b2FixtureDef(), true);
  }

  public void setShape(b2Shape value) {
    // A null shape is sent as address 0.
    Box2DJNI.b2FixtureDef_shape_set(swigCPtr, this, b2Shape.getCPtr(value), value);
  }

  public b2Shape getShape() {
    long cPtr = Box2DJNI.b2FixtureDef_shape_get(swigCPtr, this);
    // Returned as a plain b2Shape with ownership false, so deleting it leaves the native shape in
    // place.
    return (cPtr == 0) ? null : new b2Shape(cPtr, false);
  }

  public void setUserData(SWIGTYPE_p_void value) {
    // Only the address is passed, and setUserData(null) sends 0.
    Box2DJNI.b2FixtureDef_userData_set(swigCPtr, this, SWIGTYPE_p_void.getCPtr(value));
  }

  public SWIGTYPE_p_void getUserData() {
    long cPtr = Box2DJNI.b2FixtureDef_userData_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_void(cPtr, false);
  }

  public void setFriction(float value) {
    Box2DJNI.b2FixtureDef_friction_set(swigCPtr, this, value);
  }

  public float getFriction() {
    return Box2DJNI.b2FixtureDef_friction_get(swigCPtr, this);
  }

  public void setRestitution(float value) {
    Box2DJNI.b2FixtureDef_restitution_set(swigCPtr, this, value);
  }

  public float getRestitution() {
    return Box2DJNI.b2FixtureDef_restitution_get(swigCPtr, this);
  }

  public void setDensity(float value) {
    Box2DJNI.b2FixtureDef_density_set(swigCPtr, this, value);
  }

  public float getDensity() {
    return Box2DJNI.b2FixtureDef_density_get(swigCPtr, this);
  }

  public void setIsSensor(boolean value) {
    Box2DJNI.b2FixtureDef_isSensor_set(swigCPtr, this, value);
  }

  public boolean getIsSensor() {
    return Box2DJNI.b2FixtureDef_isSensor_get(swigCPtr, this);
  }

  public void setFilter(b2Filter value) {
    Box2DJNI.b2FixtureDef_filter_set(swigCPtr, this, b2Filter.getCPtr(value), value);
  }

  public b2Filter getFilter() {
    // The returned b2Filter does not own its memory, so deleting it frees nothing.
    long cPtr = Box2DJNI.b2FixtureDef_filter_get(swigCPtr, this);
    return (cPtr == 0) ? null : new b2Filter(cPtr, false);
  }

}
