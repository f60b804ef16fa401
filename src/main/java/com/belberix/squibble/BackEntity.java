/*
 * Draws a back-button bitmap pinned to the screen's bottom-left corner, ignoring the canvas
 * transform, and tests taps against that same screen rectangle. init sets the anchor and loads the
 * bitmap, so it must run before draw.
 */
package com.belberix.squibble;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.belberix.common.Environment;
import com.belberix.common.Vector2;
import com.belberix.common.entity.Entity;

public class BackEntity extends Entity {

    public static final String TAG = "BackEntity";
    
    protected final Vector2 mScreenAnchor;
    protected Bitmap mBitmap;
    
    public BackEntity() {

        mScreenAnchor = new Vector2();
    }
    
    public boolean checkTap(float x, float y) {

        // The anchor is the bottom-left corner, so the hit box extends upward by mHeight. Points
        // on the edges count as hits.
        return x >= mScreenAnchor.x && x <= mScreenAnchor.x + mWidth
            && y >= mScreenAnchor.y - mHeight && y <= mScreenAnchor.y;
    }
    
    @Override
    public void draw(Canvas canvas) {

        canvas.save();
        // Resetting to identity keeps the button fixed in screen pixels, whatever camera transform
        // is on the canvas.
        canvas.setMatrix(null);
        canvas.drawBitmap(mBitmap, mScreenAnchor.x, mScreenAnchor.y - mHeight, null);
        canvas.restore();
    }
    
    @Override
    public void init() {

        Environment env = Environment.sInstance;
        mScreenAnchor.set(0, env.mScreenHeight);
        mBitmap = (Bitmap) env.mLevel.mBitmaps.get(env.mLevel.mBitmaps.load(mProps.href));
    }
}
