package com.belberix.box2d;

/**
 * Enum-like class whose constants take their integer values from the native library when the class
 * is loaded.
 */
public final class b2Shape$Type {
	public final static b2Shape$Type e_unknown = new b2Shape$Type("e_unknown",
			Box2DJNI.b2Shape_e_unknown_get());
	public final static b2Shape$Type e_circle = new b2Shape$Type("e_circle",
			Box2DJNI.b2Shape_e_circle_get());
	public final static b2Shape$Type e_edge = new b2Shape$Type("e_edge",
			Box2DJNI.b2Shape_e_edge_get());
	public final static b2Shape$Type e_polygon = new b2Shape$Type("e_polygon",
			Box2DJNI.b2Shape_e_polygon_get());
	public final static b2Shape$Type e_loop = new b2Shape$Type("e_loop",
			Box2DJNI.b2Shape_e_loop_get());
	public final static b2Shape$Type e_typeCount = new b2Shape$Type("e_typeCount",
			Box2DJNI.b2Shape_e_typeCount_get());

	/**
	 * Order here lets swigToEnum index by value directly when native values run 0, 1, 2 and so on.
	 */
	private final static b2Shape$Type[] swigValues = { e_unknown, e_circle,
			e_edge, e_polygon, e_loop, e_typeCount };
	private static int swigNext = 0;
	private final int swigValue;
	private final String swigName;

	private b2Shape$Type(String name) {
		this.swigName = name;
		this.swigValue = swigNext++;
	}

	private b2Shape$Type(String name, int value) {
		this.swigName = name;
		this.swigValue = value;
		// Keeps swigNext one past the last explicit value, so a later name-only constructor
		// continues the sequence.
		swigNext = value + 1;
	}

	private b2Shape$Type(String name, b2Shape$Type x) {
		this.swigName = name;
		this.swigValue = x.swigValue;
		swigNext = this.swigValue + 1;
	}

	/**
	 * Tries direct indexing first and falls back to a linear scan when values are not contiguous
	 * from zero; unknown values throw IllegalArgumentException.
	 */
	public static b2Shape$Type swigToEnum(int value) {
		if (value < swigValues.length && value >= 0
				&& swigValues[value].swigValue == value) {
			return swigValues[value];
		}
		for (int i = 0; i < swigValues.length; i++) {
			if (swigValues[i].swigValue == value) {
				return swigValues[i];
			}
		}
		throw new IllegalArgumentException("No enum "
				+ b2Shape$Type.class + " with value " + value);
	}

	public final int swigValue() {
		return this.swigValue;
	}

	public final String toString() {
		return this.swigName;
	}
}
