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
		
		toPopulate.mPos.set(sFloats[2], sFloats[5]);
		
		sBasisX.set(sFloats[0], sFloats[3]);
		sBasisY.set(sFloats[1], sFloats[4]);
		
		// Get scaling
		toPopulate.mScale.x = sBasisX.length();
		if (sBasisX.cross(sBasisY) < 0) {
			toPopulate.mScale.x = -toPopulate.mScale.x;
		}
		toPopulate.mScale.y = sBasisY.length();
		
		// Get rotation
		sBasisX.divide(toPopulate.mScale.x);
		sBasisY.divide(toPopulate.mScale.y);
		toPopulate.mRadians = sBasisX.angle() - (float)Math.PI / 2.0f;
	}
	
}
