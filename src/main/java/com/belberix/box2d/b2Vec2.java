/*
 * Wraps a native two-component vector. Unlike the sibling wrappers, it also exposes its handle and
 * ownership flag and lets callers replace the handle. Every method forwards the current handle to
 * Box2DJNI, so after setCPtr all calls act on the new native object.
 */
package com.belberix.box2d;

public class b2Vec2 {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public b2Vec2(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public b2Vec2() {
    this(Box2DJNI.new_b2Vec2__SWIG_0(), true);
  }

  public b2Vec2(float x, float y) {
    this(Box2DJNI.new_b2Vec2__SWIG_1(x, y), true);
  }

  public boolean IsValid() {
    return Box2DJNI.b2Vec2_IsValid(this.swigCPtr, this);
  }

  public float Length() {
    return Box2DJNI.b2Vec2_Length(this.swigCPtr, this);
  }

  public float LengthSquared() {
    return Box2DJNI.b2Vec2_LengthSquared(this.swigCPtr, this);
  }

  public float Normalize() {
    return Box2DJNI.b2Vec2_Normalize(this.swigCPtr, this);
  }

  public void Set(float x_, float y_) {
    Box2DJNI.b2Vec2_Set(this.swigCPtr, this, x_, y_);
  }

  public void SetZero() {
    Box2DJNI.b2Vec2_SetZero(this.swigCPtr, this);
  }

  public synchronized void delete() {
    // Ownership is cleared before the free and the handle is zeroed after, so the object is freed
    // at most once. Later getX or setX calls then pass handle 0.
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        Box2DJNI.delete_b2Vec2(this.swigCPtr);
      }

      this.swigCPtr = 0L;
    }
  }

  protected void finalize() {
    delete();
  }

  /**
   * The instance counterpart of the static getCPtr, with no null check because the receiver
   * exists.
   */
  public long getCPtr() {
    return this.swigCPtr;
  }

  public float getX() {
    return Box2DJNI.b2Vec2_x_get(this.swigCPtr, this);
  }

  public float getY() {
    return Box2DJNI.b2Vec2_y_get(this.swigCPtr, this);
  }

  public boolean memOwn() {
    return this.swigCMemOwn;
  }

  public void setCPtr(long cPtr) {
    // Only the handle changes. The ownership flag stays as it was, so the old object is not freed
    // here, and a later delete frees the new object if the flag is true.
    this.swigCPtr = cPtr;
  }

  public void setX(float value) {
    Box2DJNI.b2Vec2_x_set(this.swigCPtr, this, value);
  }

  public void setY(float value) {
    Box2DJNI.b2Vec2_y_set(this.swigCPtr, this, value);
  }
  
  public static long getCPtr(b2Vec2 obj)
  {
    // Null maps to handle 0.
    return obj == null ? 0L : obj.swigCPtr;
  }
}
