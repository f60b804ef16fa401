/*
 * Tracks a 2D view of the level: a center, a target center, a zoom, and the top-left corner of the
 * visible area. The corner is clamped so the view stays inside the level, whose size is the level
 * size times LTOD. update() eases the center toward the target with a VectorTween, then
 * calculateMatrices() clamps the view and builds the view matrix and its inverse. Screen and level
 * sizes come from Environment.sInstance, which must be set before any of these methods runs.
 */
package com.belberix.common;

import android.graphics.Matrix;

import com.belberix.common.tween.VectorTween;

import junit.framework.Assert;

public class Camera
{
	public static final String TAG = "Camera";
	
	public static final float TWEEN_TIME = 0.1f;
	
	protected Vector2 mCorner = new Vector2();

	public 
		Vector2 mCenter = new Vector2(),
		mTargetCenter = new Vector2();

	protected VectorTween mTween = new VectorTween(null, null);
	protected float mZoom = 1.0f;

	public 
		Matrix 
			mView = new Matrix(),
			mViewInv = new Matrix();
	
	/**
	 * Example with a screen 800 wide, zoom 1, level width times LTOD of 2000, and center x of 100:
	 * the corner x is 100 - 400 = -300, which clamps to 0, and the center x is then reset to 400.
	 */
	public void calculateMatrices() {
		Environment env = Environment.sInstance;
		mCorner.set(
			mCenter.x - env.mScreenWidth/2.0f/mZoom, 
			mCenter.y - env.mScreenHeight/2.0f/mZoom);
		
		mCorner.x = Util.clamp(mCorner.x, 
			0.0f, 
			env.mLevel.mWidth * Environment.LTOD - env.mScreenWidth/mZoom);
		
		mCorner.y = Util.clamp(mCorner.y, 
			0.0f,
			env.mLevel.mHeight * Environment.LTOD - env.mScreenHeight/mZoom);

		mCenter.x = mCorner.x + env.mScreenWidth/2.0f/mZoom;
		mCenter.y = mCorner.y + env.mScreenHeight/2.0f/mZoom;
		mView.setScale(mZoom, mZoom);
		// The translation is applied before the scale, so a point p maps to (p - corner) * zoom.
		mView.preTranslate(-mCorner.x, -mCorner.y);
		// The inversion fails when the matrix is singular, for example when mZoom is 0, and the
		// assert then throws.
		Assert.assertTrue("failed to invert view matrix", mView.invert(mViewInv));
	}
	
	public float getZoom() { return mZoom; }
	
	public boolean isPhysicsPointOnScreen(float px, float py) {
		final Environment env = Environment.sInstance;
		// Converts physics units to display units before comparing. The comparisons are strict, so
		// a point exactly on an edge counts as off screen.
		px *= Environment.PTOD;
		py *= Environment.PTOD;
		
		if (px > mCorner.x && 
			py > mCorner.y && 
			px < mCorner.x + env.mScreenWidth/mZoom &&
			py < mCorner.y + env.mScreenHeight/mZoom)
			return true;
		else
			return false;
	}

	/**
	 * Clamps the view the same way calculateMatrices() does but leaves mView unchanged. Call
	 * calculateMatrices() or update() afterwards to rebuild the matrices.
	 */
	public void move(float x, float y) {
		final Environment env = Environment.sInstance;
	
		mCenter.set(x, y);

		mCorner.set(
			mCenter.x - env.mScreenWidth/2.0f/mZoom, 
			mCenter.y - env.mScreenHeight/2.0f/mZoom);
		
		mCorner.x = Util.clamp(mCorner.x, 
			0.0f, 
			env.mLevel.mWidth * Environment.LTOD - env.mScreenWidth/mZoom);
		
		mCorner.y = Util.clamp(mCorner.y, 
			0.0f,
			env.mLevel.mHeight * Environment.LTOD - env.mScreenHeight/mZoom);

		mCenter.x = mCorner.x + env.mScreenWidth/2.0f/mZoom;
		mCenter.y = mCorner.y + env.mScreenHeight/2.0f/mZoom;
	}
	
	public void move(Vector2 pos) {
		move(pos.x, pos.y);
	}

	public void setTarget(float x, float y) {
		mTargetCenter.set(x, y);
	}

	public void setTarget(Vector2 center) {
		setTarget(center.x, center.y);
	}

	public void setZoom(float zoom) {
		// The new zoom takes effect at the next calculateMatrices() or move().
		mZoom = zoom;
	}

	public void update(float dt) {
		// The tween is restarted on each call, from the current center toward the target, so a
		// changed target is used from the next update.
		mTween.init(mCenter, mTargetCenter, TWEEN_TIME);
		mTween.update(dt);
		mCenter.set(mTween.mValue);
		calculateMatrices();
	}
}
