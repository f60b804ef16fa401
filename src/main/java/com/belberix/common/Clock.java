package com.belberix.common;

import android.os.SystemClock;
import android.util.Log;

import junit.framework.Assert;

/**
 * A tiny wrapper around system clock that provides the difference between 
 * successive calls in seconds since we almost always compute that.
 *
 */
public class Clock
{
	public static final String TAG = "Clock";
	
	protected static final float FPS_MOVING_AVERAGE_ALPHA = 0.05f; //  higher = less smooth but faster response

	protected float mFps;
	public long mCurrent;      // time since start, msecs, not pauses
	protected long mLastTickTime;  // uptime at previous call to dt(), msecs 
	protected long mStartTime; // in msecs
	protected long mTotal;     // sum of all previous sessions, in msecs
	protected long mLeftoverDt;// what was not taken by previous dt()
	
	protected boolean mRunning;
	
	public class Time {
		public final int seconds, minutes, hours;
		protected Time(long milliseconds) {
			int s = (int) (milliseconds / 1000);
			seconds = s % 60;
			s /= 60;
			minutes = s % 60;
			s /= 60;
			hours = s;
		}
	}

	/**
	 * Seconds since the previous dt() or start(), plus any time carried over by stop(); asserts
	 * that the clock is running.
	 */
	public float dt()
	{
		Assert.assertTrue("Clock is not running!", mRunning);
		float result;
		long time = SystemClock.uptimeMillis();
		mCurrent = mTotal + time - mStartTime;
		// Example: ticks at 1000 ms and 1016 ms with 4 ms left over give (16 + 4) / 1000 = 0.02 s.
		result = (float)(time - mLastTickTime + mLeftoverDt)/1000.0f;
		mLastTickTime = time;
		mLeftoverDt = 0l;
		
		// Skips a zero interval, which would make 1/result infinite; the average gives each new
		// sample 5% weight.
		if (result > 0.0)
			mFps = (1.0f/result)*FPS_MOVING_AVERAGE_ALPHA + (1.0f-FPS_MOVING_AVERAGE_ALPHA)*mFps;
		
		return result;
	}
	
	public float fps() { return mFps; }

	public Time getTime()
	{
		return new Time(mCurrent);
	}

	public boolean isRunning() { return mRunning; }

	/**
	 * Uses the previous tick time even while stopped.
	 */
	public long msSinceDt() {
		return SystemClock.uptimeMillis() - mLastTickTime;
	}

	/**
	 * Does not change mRunning; a running clock keeps counting from now.
	 */
	public void reset()
	{
		mStartTime = SystemClock.uptimeMillis();
		mLastTickTime = mStartTime;
		mTotal = mCurrent = mLeftoverDt = 0l;
	}

	public void start()
	{
		Log.d(TAG, "start()");
		if (!mRunning)
		{
			mStartTime = SystemClock.uptimeMillis();
			mLastTickTime = mStartTime;
			mRunning = true;
		}
	}

	public void stop()
	{
		Log.d(TAG, "stop()");
		if (mRunning)
		{
			long time = SystemClock.uptimeMillis();
			mCurrent = mTotal + time - mStartTime;
			mTotal = mCurrent;
			// The time since the last tick is kept so the first dt() after a restart still
			// includes it.
			mLeftoverDt = time - mLastTickTime;
			mRunning = false;
		}
	}
}
