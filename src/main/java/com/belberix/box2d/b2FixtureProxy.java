/*
 * Wraps a native record that links a fixture to a bounding box, a child index and a proxy id, and
 * reads or writes each field through its own native get/set call. Instances made with the
 * no-argument constructor own their record. Instances built from an address with cMemoryOwn false
 * never free it. Object fields come back as non-owning wrappers, and a 0 address comes back as
 * null.
 */
package com.belberix.box2d;

public class b2FixtureProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public b2FixtureProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(b2FixtureProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Box2DJNI.delete_b2FixtureProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setAabb(b2AABB value) {
    Box2DJNI.b2FixtureProxy_aabb_set(swigCPtr, this, b2AABB.getCPtr(value), value);
  }

  public b2AABB getAabb() {
    long cPtr = Box2DJNI.b2FixtureProxy_aabb_get(swigCPtr, this);
    // This is a non-owning view, so deleting it does not free the record's box.
    return (cPtr == 0) ? null : new b2AABB(cPtr, false);
  }

  public void setFixture(b2Fixture value) {
    // A null fixture is sent as address 0.
    Box2DJNI.b2FixtureProxy_fixture_set(swigCPtr, this, b2Fixture.getCPtr(value), value);
  }

  public b2Fixture getFixture() {
    long cPtr = Box2DJNI.b2FixtureProxy_fixture_get(swigCPtr, this);
    return (cPtr == 0) ? null : new b2Fixture(cPtr, false);
  }

  public void setChildIndex(int value) {
    Box2DJNI.b2FixtureProxy_childIndex_set(swigCPtr, this, value);
  }

  public int getChildIndex() {
    return Box2DJNI.b2FixtureProxy_childIndex_get(swigCPtr, this);
  }

  public void setProxyId(int value) {
    Box2DJNI.b2FixtureProxy_proxyId_set(swigCPtr, this, value);
  }

  public int getProxyId() {
    return Box2DJNI.b2FixtureProxy_proxyId_get(swigCPtr, this);
  }

  public b2FixtureProxy() {
    // Passes true, so this instance owns the new record and frees it in delete().
    this(Box2DJNI.new_b2FixtureProxy(), true);
  }

}
