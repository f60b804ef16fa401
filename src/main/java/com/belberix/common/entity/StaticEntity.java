/*
 * Draws one bitmap under the entity's transform and then its children. The bitmap is looked up by
 * the entity's href in the level bitmap map during init.
 */
package com.belberix.common.entity;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.belberix.common.Environment;

import junit.framework.Assert;

public class StaticEntity extends Entity {
    public Bitmap mBitmap;

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(mMatrix);
        canvas.drawBitmap(mBitmap, 0f, 0f, null);
        canvas.restore();

        // draw children
        drawChildren(canvas);
    }

    @Override
    public void init() {
        // grab the relevant resources
        Environment env = Environment.sInstance;
        int resId = env.mLevel.mBitmaps.load(mProps.href);
        mBitmap = (Bitmap)env.mLevel.mBitmaps.get(resId);
        // A failed load returns id -1, for which get yields null, so this assertion fails.
        Assert.assertTrue(mBitmap != null);

        // init children
        initChildren();
    }

    /**
     * Children are not updated either.
     */
    @Override
    public void update(float dt) {
        // do nothing
    }
}
