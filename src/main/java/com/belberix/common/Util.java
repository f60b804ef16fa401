/*
 * Numeric clamping helpers and a decomposition of an android.graphics.Matrix into translation,
 * signed scale and rotation, written into a caller-supplied Transform. parseMatrix works in static
 * scratch buffers, so each call overwrites the same shared arrays and vectors.
 */
package com.belberix.common;

import android.graphics.Matrix;

public class Util {
	
	private static final float[] sFloats = new float[9];
	private static final Vector2 sBasisX = new Vector2();
	private static final Vector2 sBasisY = new Vector2();
	
	public static class Transform {
		public Vector2 mPos = new Vector2();
		public Vector2 mScale = new Vector2();
		public float mRadians = 0f;
	}
	
	
	public static float clamp(float val, float min, float max) {
		float clamped = val;
		if (val < min) {
			clamped = min;
		} else if (val > max) {
			clamped = max;
		}
		return clamped;
	}
	
	public static int clamp(int val, int min, int max) {
		int clamped = val;
		if (val < min) {
			clamped = min;
		} else if (val > max) {
			clamped = max;
		}
		return clamped;
	}
	
	public static void parseMatrix (Matrix m, Transform toPopulate) {
		m.getValues(sFloats);
		
		toPopulate.mPos.set(sFloats[Matrix.MTRANS_X], sFloats[Matrix.MTRANS_Y]);
		
		// The columns of the matrix's 2x2 linear part are where the x and y axes land.
		sBasisX.set(sFloats[Matrix.MSCALE_X], sFloats[Matrix.MSKEW_Y]);
		sBasisY.set(sFloats[Matrix.MSKEW_X], sFloats[Matrix.MSCALE_Y]);
		
		// Get scaling
		toPopulate.mScale.x = sBasisX.length();
		// A negative cross product means the axes are mirrored; that sign is carried on the x
		// scale only.
		if (sBasisX.cross(sBasisY) < 0) {
			toPopulate.mScale.x = -toPopulate.mScale.x;
		}
		toPopulate.mScale.y = sBasisY.length();
		
		// Get rotation
		sBasisX.divide(toPopulate.mScale.x);
		sBasisY.divide(toPopulate.mScale.y);
		// Dividing by the signed scales leaves unit axes, and the rotation is the x axis angle
		// less a quarter turn.
		toPopulate.mRadians = sBasisX.angle() - (float)Math.PI / 2.0f;
	}
	
}
