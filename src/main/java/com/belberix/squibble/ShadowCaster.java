package com.belberix.squibble;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.belberix.common.Environment;

/**
 * Draws a shadow bitmap of a fixed physical size centred on a body's position.
 */
public class ShadowCaster {

	protected final float mWidth;
	protected final float mHeight;
	protected final Bitmap mBitmap;
	protected final RectF mRect = new RectF();

	/**
	 * @param width  shadow width in physics units
	 * @param height shadow height in physics units
	 */
	public ShadowCaster(float width, float height, Bitmap bitmap) {
		mWidth = width;
		mHeight = height;
		mBitmap = bitmap;
	}

	/**
	 * @param px body x in physics units
	 * @param py body y in physics units
	 */
	public void update(float px, float py) {
		final float halfWidth = mWidth / 2.0f;
		final float halfHeight = mHeight / 2.0f;
		// PTOD converts physics units to pixels. Width 1 at px 2 spans 1.5 * PTOD to 2.5 * PTOD.
		mRect.set((px - halfWidth) * Environment.PTOD, (py - halfHeight) * Environment.PTOD,
				(px + halfWidth) * Environment.PTOD, (py + halfHeight) * Environment.PTOD);
	}

	public void draw(Canvas canvas) {
		// A null source rect stretches the whole bitmap into mRect.
		canvas.drawBitmap(mBitmap, null, mRect, Environment.sInstance.mPaint);
	}
}
