/*
 * Holds a compile-time flag that marks whether this is a debug build.
 */
package com.belberix.build;

public class BuildVars {
	public static final boolean DEBUG_BUILD = false;
}
