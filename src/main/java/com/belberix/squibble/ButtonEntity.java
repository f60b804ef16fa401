/*
 * Shows a tappable button bitmap, either static or taken from an animation, that can be hidden or
 * disabled. init picks the image source. update advances the animation and copies its current
 * frame into mBitmap. draw renders that bitmap through the entity matrix, faded when disabled, and
 * then draws the children.
 */
package com.belberix.squibble;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.belberix.common.Environment;
import com.belberix.common.entity.Entity;
import com.belberix.common.resource.Animation;
import com.belberix.common.resource.AnimationState;

public class ButtonEntity extends Entity {

    public static final Paint sDisabledPaint = new Paint();
    
    protected Bitmap mBitmap;
    protected AnimationState mAnimState;
    protected boolean mVisible;
    protected boolean mEnabled;
    
    static {
        // An alpha of 120 out of 255 makes disabled buttons roughly half transparent.
        sDisabledPaint.setAlpha(120);
    }
    
    public boolean checkTap(float x, float y) {

        // A hidden or disabled button never reports a tap, whatever the coordinates. Edges count
        // as hits.
        return mVisible && mEnabled && x >= mPos.x && x <= mPos.x + mWidth
            && y >= mPos.y && y <= mPos.y + mHeight;
    }
    
    @Override
    public void draw(Canvas canvas) {

        if (mVisible) {
            canvas.save();
            canvas.concat(mMatrix);
            // Disabled buttons are drawn semi-transparent.
            Paint disabledPaint = mEnabled ? null : sDisabledPaint;
            canvas.drawBitmap(mBitmap, 0, 0, disabledPaint);
            canvas.restore();
            // Children are drawn after restore, so this call does not apply the button's matrix to
            // them. A hidden button skips its children too.
            drawChildren(canvas);
        }
    }

    public boolean getEnabled() {
        return mEnabled;
    }

    public boolean getVisible() {
        return mVisible;
    }
    
    @Override
    public void init() {
        Environment env = Environment.sInstance;
        mEnabled = true;
        mVisible = true;
        
        // An animation file takes priority over href. The animation's current frame is shown until
        // update runs.
        if (mProps.animationFile != null) {
            mAnimState = new AnimationState(
                (Animation) env.mLevel.mAnims.get(env.mLevel.mAnims.load(mProps.animationFile)));
            mBitmap = mAnimState.mCurrent;
        }
        else {
            mBitmap = (Bitmap) env.mLevel.mBitmaps.get(env.mLevel.mBitmaps.load(mProps.href));
        }
        initChildren();
    }
    
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    @Override
    public void update(float dt) {
        
        if (mAnimState != null) {
            mAnimState.update(dt);
            mBitmap = mAnimState.mCurrent;
        }
    }
}
