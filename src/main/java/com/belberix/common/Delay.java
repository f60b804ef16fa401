/*
 * One-shot timer advanced by update(dt). It starts idle and counts as done until init() arms it.
 * Once the elapsed time reaches the duration it is marked done, and the listener fires on the next
 * update. Only after that does isDone() return true.
 */
package com.belberix.common;

import junit.framework.Assert;

public class Delay
{
	public interface IDelayCompleteListener
	{
		void delayComplete(Delay delay);
	}

	protected IDelayCompleteListener mCallback;
	protected float mDuration;
	protected boolean mDone;
	protected float mElapsed;
	protected boolean mMadeCallback;

	public Delay()
	{
		this(null);
	}

	public Delay(IDelayCompleteListener callback)
	{
		mCallback = callback;
		// Both flags start true, so a new Delay reports done and never calls back before init().
		mDone = true;
		mMadeCallback = true;
	}

	public void init(float duration)
	{
		mMadeCallback = false;
		mDone = false;
		mElapsed = 0.0f;
		mDuration = duration;
		// Example: after init(0.5), with dt of 0.25 each call, the second update marks it done and
		// the third makes the callback.
		Assert.assertTrue("duration must be > 0", duration > 0.0f);
	}

	public boolean isDone()
	{
		// Stays false during the update between reaching the duration and making the callback.
		return mDone && mMadeCallback;
	}

	public void update(float dt)
	{
		if (!mDone)
		{
			mElapsed += dt;
			if (mElapsed >= mDuration)
			{
				mDone = true;
			}
		}
		else if (!mMadeCallback)
		{
			mMadeCallback = true;

			if (mCallback != null)
			{
				mCallback.delayComplete(this);
			}
		}
	}

}
