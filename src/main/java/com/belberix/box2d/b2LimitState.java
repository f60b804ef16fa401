/*
 * Enumerates limit states with the same counter scheme as b2JointType, numbered in declaration
 * order from e_inactiveLimit at 0 to e_equalLimits at 3.
 */
package com.belberix.box2d;

public final class b2LimitState {
  public final static b2LimitState e_inactiveLimit = new b2LimitState("e_inactiveLimit");
  public final static b2LimitState e_atLowerLimit = new b2LimitState("e_atLowerLimit");
  public final static b2LimitState e_atUpperLimit = new b2LimitState("e_atUpperLimit");
  public final static b2LimitState e_equalLimits = new b2LimitState("e_equalLimits");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static b2LimitState swigToEnum(int swigValue) {
    // swigToEnum(2) hits the index fast path and returns e_atUpperLimit. An input of 4 fails both
    // the index check and the scan, so it throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + b2LimitState.class + " with value " + swigValue);
  }

  private b2LimitState(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private b2LimitState(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // An explicit value resets the counter to that value plus one, so any constant declared after
    // it continues numbering from there.
    swigNext = swigValue+1;
  }

  private b2LimitState(String swigName, b2LimitState swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static b2LimitState[] swigValues = { e_inactiveLimit, e_atLowerLimit, e_atUpperLimit, e_equalLimits };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
