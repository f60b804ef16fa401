/*
 * Wraps a native contact manifold that the no-argument constructor allocates and owns; it is freed
 * once through delete or finalize. Its accessors carry a points entry, a local normal, a local
 * point, a type and a point count across to native code. Object getters return non-owning
 * wrappers, or null at pointer 0. The nested Type class maps the manifold kind to the int that the
 * native type field holds.
 */
package com.belberix.box2d;

public class b2Manifold {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public b2Manifold(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(b2Manifold obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is dropped before the native free and the pointer is zeroed after it, so
        // repeat calls do nothing.
        swigCMemOwn = false;
        Box2DJNI.delete_b2Manifold(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public b2Manifold() {
    this(Box2DJNI.new_b2Manifold(), true);
  }

  /**
   * Only one b2ManifoldPoint pointer crosses here; the point count is a separate field written
   * through setPointCount, not derived from this call.
   */
  public void setPoints(b2ManifoldPoint value) {
    Box2DJNI.b2Manifold_points_set(swigCPtr, this, b2ManifoldPoint.getCPtr(value), value);
  }

  public b2ManifoldPoint getPoints() {
    long cPtr = Box2DJNI.b2Manifold_points_get(swigCPtr, this);
    return (cPtr == 0) ? null : new b2ManifoldPoint(cPtr, false);
  }

  public void setLocalNormal(b2Vec2 value) {
    Box2DJNI.b2Manifold_localNormal_set(swigCPtr, this, b2Vec2.getCPtr(value), value);
  }

  public b2Vec2 getLocalNormal() {
    long cPtr = Box2DJNI.b2Manifold_localNormal_get(swigCPtr, this);
    return (cPtr == 0) ? null : new b2Vec2(cPtr, false);
  }

  public void setLocalPoint(b2Vec2 value) {
    Box2DJNI.b2Manifold_localPoint_set(swigCPtr, this, b2Vec2.getCPtr(value), value);
  }

  public b2Vec2 getLocalPoint() {
    long cPtr = Box2DJNI.b2Manifold_localPoint_get(swigCPtr, this);
    return (cPtr == 0) ? null : new b2Vec2(cPtr, false);
  }

  public void setType(Type value) {
    // A null Type throws NullPointerException here, before the native write.
    Box2DJNI.b2Manifold_type_set(swigCPtr, this, value.swigValue());
  }

  public Type getType() {
    // swigToEnum throws IllegalArgumentException if the native field holds anything other than 0,
    // 1 or 2.
    return Type.swigToEnum(Box2DJNI.b2Manifold_type_get(swigCPtr, this));
  }

  public void setPointCount(int value) {
    Box2DJNI.b2Manifold_pointCount_set(swigCPtr, this, value);
  }

  public int getPointCount() {
    return Box2DJNI.b2Manifold_pointCount_get(swigCPtr, this);
  }

  /**
   * Numbered by the class's own counter in declaration order: e_circles is 0, e_faceA 1 and
   * e_faceB 2. swigToEnum(1) returns e_faceA by direct index.
   */
  public final static class Type {
    public final static Type e_circles = new Type("e_circles");
    public final static Type e_faceA = new Type("e_faceA");
    public final static Type e_faceB = new Type("e_faceB");

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    public static Type swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + Type.class + " with value " + swigValue);
    }

    private Type(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private Type(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private Type(String swigName, Type swigEnum) {
      // Copies another constant's value, so the new name and that constant share one int, and the
      // counter continues one past it.
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    private static Type[] swigValues = { e_circles, e_faceA, e_faceB };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }
}
