/*
 * Typesafe constants for three body kinds, each pairing a name with an integer code. The first
 * takes its code from Box2DJNI and sets the counter to one past it, and the static block numbers
 * the other two from that counter in order. swigToEnum maps a code back to its constant.
 */
package com.belberix.box2d;

public final class b2BodyType {
	private final String swigName;
	private final int swigValue;

	/**
	 * Example: if the native static code is 0, kinematic gets 1 and dynamic gets 2.
	 */
	private static int swigNext = 0;
	private static b2BodyType[] swigValues;
	public static final b2BodyType b2_staticBody = new b2BodyType("b2_staticBody",
			Box2DJNI.b2_staticBody_get());
	public static final b2BodyType b2_kinematicBody;
	public static final b2BodyType b2_dynamicBody;

	private b2BodyType(String name) {
		this.swigName = name;
		this.swigValue = swigNext++;
	}

	private b2BodyType(String name, int value) {
		this.swigName = name;
		this.swigValue = value;
		swigNext = value + 1;
	}

	private b2BodyType(String name, b2BodyType bodyType) {
		this.swigName = name;
		this.swigValue = bodyType.swigValue;
		swigNext = this.swigValue + 1;
	}

	/**
	 * First tries the code as an array index, then scans every constant; throws
	 * IllegalArgumentException if none matches.
	 */
	public static b2BodyType swigToEnum(int code) {
		if (code < swigValues.length && code >= 0 && swigValues[code].swigValue == code) {
			return swigValues[code];
		}
		for (int i = 0; i < swigValues.length; i++) {
			if (swigValues[i].swigValue == code) {
				return swigValues[i];
			}
		}
		throw new IllegalArgumentException("No enum " + b2BodyType.class + " with value "
				+ code);
	}

	public final int swigValue() {
		return this.swigValue;
	}

	public final String toString() {
		return this.swigName;
	}

	static {
		b2_kinematicBody = new b2BodyType("b2_kinematicBody");
		b2_dynamicBody = new b2BodyType("b2_dynamicBody");
		swigValues = new b2BodyType[] { b2_staticBody, b2_kinematicBody,
				b2_dynamicBody };
	}
}
