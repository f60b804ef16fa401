package com.belberix.common.tween;

import com.belberix.common.Vector2;

/**
 * A basic tween that is specific to vectors.
 */
public class VectorTween {

    public Vector2 mValue;

    protected ITweenCompleteListener mCallback;
    protected boolean mMadeCallback;
    protected boolean mDone;

    protected Tween mTweenX;
    protected Tween mTweenY;

    /**
     * Create a new instance.
     * 
     * @param cb Callback function that is called when the tween has completed.  May be null.
     * @param ease The easing effect for the tween.  May be null.
     */
    public VectorTween(ITweenCompleteListener cb, Ease.EaseBase ease) {
        mValue = new Vector2();
        mDone = mMadeCallback = true;
        mCallback = cb;

        // The component tweens get no listener. Completion is reported once here for the whole
        // vector instead.
        mTweenX = new Tween(null, ease);
        mTweenY = new Tween(null, ease);
    }

    public void init(float startX, float startY, float endX, float endY, float duration) {

        // Re-arms this tween's completion. The component tweens are re-armed by their own init().
        mDone = mMadeCallback = false;

        mTweenX.init(startX, endX, duration);
        mTweenY.init(startY, endY, duration);
        // mValue holds the start position right away, before the first update.
        mValue.set(mTweenX.mValue, mTweenY.mValue);
    }

    public void init(Vector2 start, Vector2 end, float duration) {

        init(start.x, start.y, end.x, end.y, duration);
    }

    public boolean isDone() {
        return mMadeCallback;
    }

    /**
     * Advance the tween by the given amount of time.
     * 
     * @param dt Elapsed time since this method was last called.
     */
    public void update(float dt) {

        // The component tweens share a duration, so they finish together. The check still waits
        // for both.
        if (!mDone) {

            mTweenX.update(dt);
            mTweenY.update(dt);
            mValue.set(mTweenX.mValue, mTweenY.mValue);

            // Each component's isDone() turns true one update after it reaches its end. This
            // tween's callback fires one update later still.
            if (mTweenX.isDone() && mTweenY.isDone()) {
                mDone = true;
            }
        }
        else if (!mMadeCallback) {

            mMadeCallback = true;
            if (mCallback != null) {
                mCallback.tweenComplete(this);
            }
        }
    }
}
