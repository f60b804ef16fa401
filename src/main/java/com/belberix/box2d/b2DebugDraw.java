/*
 * Wraps a native debug-draw object held by its raw address, and each Java method forwards that
 * address and the Java peer to a static native call in Box2DJNI. The Java side keeps no drawing
 * state: the flag methods read or change a bit mask held natively. The static e_*Bit constants are
 * fetched from native code once, when the class initializes. Ownership is tracked by swigCMemOwn,
 * and only an owning wrapper frees the native object when delete() or finalize() runs.
 */
package com.belberix.box2d;

public class b2DebugDraw {
  /**
   * True when this wrapper must free the native object; it is cleared before the free, so a second
   * delete() cannot free it again.
   */
  protected boolean swigCMemOwn;
  /**
   * Native address of the wrapped object; it becomes 0 once delete() has run.
   */
  private long swigCPtr;

  public b2DebugDraw(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(b2DebugDraw obj) {
    // Returns 0 for a null wrapper, so a missing argument reaches the native layer as address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so a finalizer thread and an explicit call cannot both see a nonzero address and
   * both free it; the address is zeroed even when this wrapper does not own the object.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Box2DJNI.delete_b2DebugDraw(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void AppendFlags(long flags) {
    Box2DJNI.b2DebugDraw_AppendFlags(swigCPtr, this, flags);
  }

  public void ClearFlags(long flags) {
    Box2DJNI.b2DebugDraw_ClearFlags(swigCPtr, this, flags);
  }

  public void DrawCircle(b2Vec2 center, float radius, b2Color color) {
    // Each object argument is sent twice, as its address and as the Java reference, which keeps
    // the wrapper reachable for the length of the native call.
    Box2DJNI.b2DebugDraw_DrawCircle(swigCPtr, this, b2Vec2.getCPtr(center), center, radius, b2Color.getCPtr(color), color);
  }

  public void DrawPolygon(b2Vec2 vertices, int vertexCount, b2Color color) {
    // vertices is a single b2Vec2 wrapper, so only its address and vertexCount reach the native
    // call.
    Box2DJNI.b2DebugDraw_DrawPolygon(swigCPtr, this, b2Vec2.getCPtr(vertices), vertices, vertexCount, b2Color.getCPtr(color), color);
  }

  public void DrawSegment(b2Vec2 p1, b2Vec2 p2, b2Color color) {
    Box2DJNI.b2DebugDraw_DrawSegment(swigCPtr, this, b2Vec2.getCPtr(p1), p1, b2Vec2.getCPtr(p2), p2, b2Color.getCPtr(color), color);
  }

  public void DrawSolidCircle(b2Vec2 center, float radius, b2Vec2 axis, b2Color color) {
    Box2DJNI.b2DebugDraw_DrawSolidCircle(swigCPtr, this, b2Vec2.getCPtr(center), center, radius, b2Vec2.getCPtr(axis), axis, b2Color.getCPtr(color), color);
  }

  public void DrawSolidPolygon(b2Vec2 vertices, int vertexCount, b2Color color) {
    Box2DJNI.b2DebugDraw_DrawSolidPolygon(swigCPtr, this, b2Vec2.getCPtr(vertices), vertices, vertexCount, b2Color.getCPtr(color), color);
  }

  public void DrawTransform(b2Transform xf) {
    Box2DJNI.b2DebugDraw_DrawTransform(swigCPtr, this, b2Transform.getCPtr(xf), xf);
  }

  public long GetFlags() {
    return Box2DJNI.b2DebugDraw_GetFlags(swigCPtr, this);
  }

  public void SetFlags(long flags) {
    Box2DJNI.b2DebugDraw_SetFlags(swigCPtr, this, flags);
  }

  /**
   * The values come from native getters at class initialization rather than from Java literals.
   */
  public final static int e_shapeBit = Box2DJNI.b2DebugDraw_e_shapeBit_get();
  public final static int e_jointBit = Box2DJNI.b2DebugDraw_e_jointBit_get();
  public final static int e_aabbBit = Box2DJNI.b2DebugDraw_e_aabbBit_get();
  public final static int e_pairBit = Box2DJNI.b2DebugDraw_e_pairBit_get();
  public final static int e_centerOfMassBit = Box2DJNI.b2DebugDraw_e_centerOfMassBit_get();

}
