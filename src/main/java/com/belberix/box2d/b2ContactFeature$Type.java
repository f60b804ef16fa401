package com.belberix.box2d;

public final class b2ContactFeature$Type {
  /**
   * Numeric values are read from native code at class load, so they always match the native enum.
   */
  public final static b2ContactFeature$Type e_vertex = new b2ContactFeature$Type("e_vertex", Box2DJNI.b2ContactFeature_e_vertex_get());
  public final static b2ContactFeature$Type e_face = new b2ContactFeature$Type("e_face", Box2DJNI.b2ContactFeature_e_face_get());
  
  public final int swigValue() {
    return swigValue;
  }
  
  public final String toString() {
    return swigName;
  }
  
  /**
   * The fast path indexes by value when constants sit at their own value's position, for example 1
   * at swigValues[1]. Otherwise it scans every constant. An unknown value throws
   * IllegalArgumentException.
   */
  public static b2ContactFeature$Type swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + b2ContactFeature$Type.class + " with value " + swigValue);
  }
  
  private b2ContactFeature$Type(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }
  
  /**
   * Sets swigNext so a later name-only constant would take the following value.
   */
  private b2ContactFeature$Type(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }
  
  private b2ContactFeature$Type(String swigName, b2ContactFeature$Type swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }
  
  /**
   * This must follow the constant declarations. Static fields initialize in text order, so an
   * earlier array would hold nulls.
   */
  private static b2ContactFeature$Type[] swigValues = { e_vertex, e_face };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
