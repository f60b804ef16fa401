package com.belberix.box2d;

/**
 * Manifold kinds numbered 0, 1, 2 in declaration order: e_circles, e_faceA, e_faceB.
 */
public final class b2Manifold$Type {
  public final static b2Manifold$Type e_circles = new b2Manifold$Type("e_circles");
  public final static b2Manifold$Type e_faceA = new b2Manifold$Type("e_faceA");
  public final static b2Manifold$Type e_faceB = new b2Manifold$Type("e_faceB");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static b2Manifold$Type swigToEnum(int swigValue) {
    // In-range codes return by index. Others are searched and then rejected with
    // IllegalArgumentException; e.g. 3 throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + b2Manifold$Type.class + " with value " + swigValue);
  }

  private b2Manifold$Type(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private b2Manifold$Type(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private b2Manifold$Type(String swigName, b2Manifold$Type swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static b2Manifold$Type[] swigValues = { e_circles, e_faceA, e_faceB };
  /**
   * This assignment runs after the constants are built, so it resets the counter without
   * renumbering them.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
