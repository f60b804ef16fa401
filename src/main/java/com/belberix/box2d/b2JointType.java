/*
 * A type-safe enumeration of joint kinds. Each constant carries a name for toString and an int
 * exchanged with native code. Values come from a static counter, and swigToEnum turns a native int
 * back into its constant.
 */
package com.belberix.box2d;

public final class b2JointType {
  public final static b2JointType e_unknownJoint = new b2JointType("e_unknownJoint");
  public final static b2JointType e_revoluteJoint = new b2JointType("e_revoluteJoint");
  public final static b2JointType e_prismaticJoint = new b2JointType("e_prismaticJoint");
  public final static b2JointType e_distanceJoint = new b2JointType("e_distanceJoint");
  public final static b2JointType e_pulleyJoint = new b2JointType("e_pulleyJoint");
  public final static b2JointType e_mouseJoint = new b2JointType("e_mouseJoint");
  public final static b2JointType e_gearJoint = new b2JointType("e_gearJoint");
  public final static b2JointType e_lineJoint = new b2JointType("e_lineJoint");
  public final static b2JointType e_weldJoint = new b2JointType("e_weldJoint");
  public final static b2JointType e_frictionJoint = new b2JointType("e_frictionJoint");
  public final static b2JointType e_ropeJoint = new b2JointType("e_ropeJoint");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static b2JointType swigToEnum(int swigValue) {
    // Fast path: when a value equals its position in swigValues, as every constant here does, the
    // lookup is one index, and 3 returns e_distanceJoint. Otherwise a linear scan runs, and inputs
    // like 11 or -1 find nothing and throw.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + b2JointType.class + " with value " + swigValue);
  }

  private b2JointType(String swigName) {
    this.swigName = swigName;
    // Static initializers run in textual order, so the counter still holds its default 0 for the
    // first constant. Later constants get 1, 2 and so on, and e_weldJoint, ninth, gets 8. The
    // swigNext = 0 initializer runs after every constant exists and changes none of them.
    this.swigValue = swigNext++;
  }

  private b2JointType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private b2JointType(String swigName, b2JointType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static b2JointType[] swigValues = { e_unknownJoint, e_revoluteJoint, e_prismaticJoint, e_distanceJoint, e_pulleyJoint, e_mouseJoint, e_gearJoint, e_lineJoint, e_weldJoint, e_frictionJoint, e_ropeJoint };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
