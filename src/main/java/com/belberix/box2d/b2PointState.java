/*
 * Enum-style class with four constants, numbered 0 to 3 in the order they are declared. swigToEnum
 * maps an int back to its constant, and toString gives the constant's name.
 */
package com.belberix.box2d;

public final class b2PointState {
	public final static b2PointState b2_nullState = new b2PointState(
			"b2_nullState");
	public final static b2PointState b2_addState = new b2PointState(
			"b2_addState");
	public final static b2PointState b2_persistState = new b2PointState(
			"b2_persistState");
	public final static b2PointState b2_removeState = new b2PointState(
			"b2_removeState");

	public final int swigValue() {
		return swigValue;
	}

	public String toString() {
		return swigName;
	}

	/**
	 * The fast path indexes swigValues directly when the number matches its slot, so 2 gives
	 * b2_persistState. Any other number triggers a scan of every entry, and a value such as 7 then
	 * throws IllegalArgumentException.
	 */
	public static b2PointState swigToEnum(int swigValue) {
		if (swigValue < swigValues.length && swigValue >= 0
				&& swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (int i = 0; i < swigValues.length; i++)
			if (swigValues[i].swigValue == swigValue)
				return swigValues[i];
		throw new IllegalArgumentException("No enum "
				+ b2PointState.class + " with value " + swigValue);
	}

	private b2PointState(String swigName) {
		this.swigName = swigName;
		// The constants are built before swigNext's initializer runs, so their numbering starts
		// from the default value 0.
		swigValue = swigNext++;
	}

	private b2PointState(String swigName, int swigValue) {
		this.swigName = swigName;
		this.swigValue = swigValue;
		swigNext = swigValue+1;
	}

	private b2PointState(String swigName, b2PointState swigEnum) {
		this.swigName = swigName;
		this.swigValue = swigEnum.swigValue;
		swigNext = this.swigValue+1;
	}

	private static b2PointState[] swigValues = { b2_nullState, b2_addState,
			b2_persistState, b2_removeState };
	private static int swigNext = 0;
	private final int swigValue;
	private final String swigName;
}
