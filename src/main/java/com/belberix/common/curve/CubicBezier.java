/*
 * A cubic Bézier curve defined by four public control points and evaluated with the Bernstein
 * weights. estimateLength fills mLength by summing 200 chord lengths and must run before draw,
 * which picks its segment count from mLength; while mLength is still -1, draw draws no line
 * segments and only marks the control points. The static sTemp vectors are scratch space shared by
 * every instance.
 */
package com.belberix.common.curve;

import android.graphics.Canvas;
import android.graphics.Color;

import com.belberix.common.Environment;
import com.belberix.common.Vector2;

public class CubicBezier {
	
	protected final static int INTEGRATION_STEPS = 200;
	
	public Vector2 mP1 = new Vector2();
	public Vector2 mP2 = new Vector2();
	public Vector2 mP3 = new Vector2();
	public Vector2 mP4 = new Vector2();
	
	protected float mLength = -1;
	
	public static Vector2 sTemp1 = new Vector2();
	public static Vector2 sTemp2 = new Vector2();
	
	
	public CubicBezier() {
	}
	
	
	public void draw(Canvas canvas) {
		final Environment env = Environment.sInstance;
		env.mDebugPaint.setColor(Color.BLACK);
		
		evaluate(0, sTemp2);
		// About one segment per two units of length: a length of 100 gives 50 segments, and a
		// length under 2 gives none.
		final int len = (int)(mLength / 2);
		for (int i=1; i<=len; i++) {
			final float t = (float)i/len;
			evaluate(t, sTemp1);
			canvas.drawLine(sTemp2.x, sTemp2.y, sTemp1.x, sTemp1.y, env.mDebugPaint);
			sTemp2.set(sTemp1);
		}
		
		env.mDebugPaint.setColor(Color.RED);
		canvas.drawCircle(mP1.x-1, mP1.y, 2, env.mDebugPaint);
		env.mDebugPaint.setColor(Color.GREEN);
		canvas.drawCircle(mP2.x, mP2.y+1, 2, env.mDebugPaint);
		env.mDebugPaint.setColor(Color.YELLOW);
		canvas.drawCircle(mP3.x, mP3.y-1, 2, env.mDebugPaint);
		env.mDebugPaint.setColor(Color.BLUE);
		canvas.drawCircle(mP4.x+1, mP4.y, 2, env.mDebugPaint);
		
	}
	
	
	public void estimateLength() {
		mLength = 0;
		evaluate(0, sTemp1);
		for (int i=1; i<=INTEGRATION_STEPS; i++) {
			float t = (float)i/INTEGRATION_STEPS;
			evaluate(t, sTemp2);
			// Chords cut across bends, so the sum runs slightly short of the true length and grows
			// closer as the step count rises.
			mLength += (float)Math.sqrt((sTemp2.x-sTemp1.x)*(sTemp2.x-sTemp1.x)+(sTemp2.y-sTemp1.y)*(sTemp2.y-sTemp1.y));
			sTemp1.set(sTemp2);
		}
	}
	
	public void evaluate(float t, Vector2 curLoc) {
		// At t = 0.5 the weights are 0.125, 0.375, 0.375 and 0.125, which sum to 1.
		float A = (1-t)*(1-t)*(1-t);
		float B = (1-t)*3*(1-t)*t;
		float C = (1-t)*3*t*t;
		float D = t*t*t;
		curLoc.set(
				A*mP1.x + B*mP2.x + C*mP3.x + D*mP4.x, 
        		A*mP1.y + B*mP2.y + C*mP3.y + D*mP4.y);
	}
	
	@Override
	public String toString() {
		return String.format("[%s %s %s %s]", mP1, mP2, mP3, mP4);
	}
	
}
