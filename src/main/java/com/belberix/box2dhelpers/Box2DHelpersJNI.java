/*
 * Declares native entry points to create a contact listener, delete it, and attach a Java object
 * to it.
 */
package com.belberix.box2dhelpers;

public class Box2DHelpersJNI {
  public static final native long new_ContactListener();
  public static final native void delete_ContactListener(long cPtr);
  public static final native boolean ContactListener_setSelf(long cPtr, Object obj);

}
