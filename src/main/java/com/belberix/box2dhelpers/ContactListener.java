package com.belberix.box2dhelpers;

import com.belberix.box2d.b2ContactListener;

/**
 * Native contact listener that passes begin-contact and pre-solve events to an IContactCallback.
 * The callback is held by a global reference until delete().
 */
public class ContactListener extends b2ContactListener {
  private long swigCPtr;

  public interface IContactCallback {
    /**
     * Called in both orders for each contact that begins; ids are body user data.
     */
    void beginContact(long aId, long bId);

    /**
     * @return COLLISION_DENY (2) disables the contact
     */
    int preSolve(long aId, long bId, float normalX, float normalY, float pointAX, float pointAY,
                 float pointBX, float pointBY, float normalImpulse, float tangentImpulse,
                 float normalSpeed, int manifoldType);
  }

  public ContactListener(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * setSelf needs swigCPtr, so it can only run after the native listener exists. Until then no
   * callback is attached.
   */
  public ContactListener(IContactCallback callback) {
    this(Box2DHelpersJNI.new_ContactListener(), true);
    Box2DHelpersJNI.ContactListener_setSelf(swigCPtr, callback);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // swigCMemOwn is the inherited field. It is already false when super.delete() runs, so the
      // native listener is deleted once.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Box2DHelpersJNI.delete_ContactListener(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
}
