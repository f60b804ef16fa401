/*
 * Wraps a native listener with four callbacks: begin, end, pre-solve and post-solve. Each is
 * invoked from Java by passing the contact, and where present the impulse or old manifold, to
 * Box2DJNI by address. The no-argument constructor allocates and owns the native listener, which
 * delete or finalize then frees.
 */
package com.belberix.box2d;

public class b2ContactListener {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public b2ContactListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(b2ContactListener obj) {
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
        Box2DJNI.delete_b2ContactListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void BeginContact(b2Contact contact) {
    Box2DJNI.b2ContactListener_BeginContact(swigCPtr, this, b2Contact.getCPtr(contact), contact);
  }
  
  public void EndContact(b2Contact contact) {
    Box2DJNI.b2ContactListener_EndContact(swigCPtr, this, b2Contact.getCPtr(contact), contact);
  }
  
  /**
   * A null contact or impulse is sent as address zero; what the listener does with that is decided
   * on the native side.
   */
  public void PostSolve(b2Contact contact, b2ContactImpulse impulse) {
    Box2DJNI.b2ContactListener_PostSolve(swigCPtr, this, b2Contact.getCPtr(contact), contact, b2ContactImpulse.getCPtr(impulse), impulse);
  }
  
  public void PreSolve(b2Contact contact, b2Manifold oldManifold) {
    Box2DJNI.b2ContactListener_PreSolve(swigCPtr, this, b2Contact.getCPtr(contact), contact, b2Manifold.getCPtr(oldManifold), oldManifold);
  }
  
  public b2ContactListener() {
    this(Box2DJNI.new_b2ContactListener(), true);
  }
  
}
