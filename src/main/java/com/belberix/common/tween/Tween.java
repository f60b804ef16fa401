package com.belberix.common.tween;

import junit.framework.Assert;

/**
 * Simple tweening object that can be incrementally updated with calls to update().  Supports
 * optional easing functions.
 */
public class Tween {

    protected ITweenCompleteListener mCallback;
    protected boolean mDone;
    protected boolean mMadeCallback;
    protected Ease.EaseBase mEase;

    public float mValue;
    public float mSrc;

    /**
     * The value at the end of the tween, ie, the destination value.
     */
    public float mDst;
    public float mElapsed;
    public float mDuration;

    /**
     * Create a new instance.  The optional ease object is used to easily modify the way in which
     * the value changes over the duration of the tween.
     * 
     * @param callback Optional callback interface that is called when the tween has completed.
     *            Can be null.
     * @param ease Optional easing effect.  Can be null.
     */
    public Tween(ITweenCompleteListener callback, Ease.EaseBase ease) {

        mCallback = callback;
        mEase = ease;
        // A new tween starts finished, so update() does nothing and no callback fires until init()
        // is called.
        mMadeCallback = mDone = true;
    }

    /**
     * (re)Initialize the tween.
     * 
     * @param start The starting value of the tween.
     * @param end The ending value of the tween.
     * @param dur The length of the tween.
     */
    public void init(float start, float end, float dur) {

        // Clearing both flags re-arms the completion callback, so a tween can be reused.
        mMadeCallback = mDone = false;
        mSrc = start;
        mDst = end;
        mValue = mSrc;
        mElapsed = 0;
        mDuration = dur;

        // A duration of zero is invalid.
        Assert.assertTrue(mDuration > 0);
    }

    /**
     * @return true This tween is finished and has performed its completion callback.
     */
    public boolean isDone() {
        // This is true only one update after the value reaches mDst, because the callback is made
        // on the call after the final one.
        return mMadeCallback;
    }

    /**
     * Advance the tween by the given amount of time.
     * 
     * @param dt Elapsed time since this method was last called.
     */
    public void update(float dt) {

        if (!mDone) {
            mElapsed += dt;

            // For example, with an elapsed time of 0.3 and a duration of 1.2, t is 0.25. An
            // overshoot is clamped to 1 so mValue lands exactly on mDst.
            float t = mElapsed / mDuration;
            if (t >= 1) {
                mDone = true;
                t = 1;
            }

            if (mEase != null) {
                // Easing is applied after clamping, so ease functions only ever see t in [0, 1].
                t = mEase.ease(t);
            }

            mValue = mSrc + (mDst - mSrc) * t;
        }
        else if (!mMadeCallback) {
            mMadeCallback = true;
            if (mCallback != null) {
                mCallback.tweenComplete(this);
            }
        }
    }
}
