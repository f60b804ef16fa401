/*
 * Plays a story as a slideshow of full-screen images read from an asset file named by sSharedArgs.
 * Each image is shown for its own delay and then crossfaded into the next, and the game moves to
 * its next screen after the last one. The file's first line is a format pattern that gives each
 * image's path from its 1-based number, and every further non-blank line is a delay in seconds.
 * Only the current and next images are held in memory: init loads the first two, and tweenComplete
 * recycles the previous image and preloads the one after.
 */
package com.belberix.squibble;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import com.belberix.common.Delay;
import com.belberix.common.Delay.IDelayCompleteListener;
import com.belberix.common.Environment;
import com.belberix.common.InputEvent;
import com.belberix.common.MusicTrack;
import com.belberix.common.resource.BitmapResourceMap;
import com.belberix.common.tween.ITweenCompleteListener;
import com.belberix.common.tween.Tween;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;

public class StoryScreen extends Screen implements IDelayCompleteListener, ITweenCompleteListener
{
	protected static final int STATE_CROSSFADE = 0;
	protected static final int STATE_WAIT = 1;
	
	protected static final float CROSSFADE_TIME = 0.5f;
	
	public static final String STORY_INTRO = "intro/intro.story";
	public static final String STORY_OUTRO = "outro/outro.story";
	
	public static final String TAG = "StoryScreen";
	
	protected int mState;
	
	protected int mIndex;
	
	protected Paint mPaint = new Paint();
	
	protected Bitmap mCurrentBitmap;
	protected Bitmap mLastBitmap;
	protected Bitmap mSkip;
	
	protected Delay mDelay;
	protected Tween mTween;
	
	/**
	 * Parallel lists indexed by frame: each frame's delay, and its bitmap, which is null until
	 * loaded and again after recycling.
	 */
	ArrayList mDelays;
	ArrayList mBitmaps;
	String mPathTemplate;
	
	protected final float SKIP_BUTTON_MARGIN = 5.0f * Environment.LTOD;

	@Override
	public void delayComplete(Delay delay) 
	{
		next();
	}

	@Override
	public void destroy()
	{
		super.destroy();
		
		// Recycles whatever frames are still loaded; slots already freed are null.
		for (int i = 0; i < mBitmaps.size(); ++i)
		{
			Bitmap bitmap = (Bitmap)mBitmaps.get(i);
			if (bitmap != null) bitmap.recycle();
			mBitmaps.set(i, null);
		}
		
		mSkip.recycle();
	}
	
	@Override
	public void draw(Canvas canvas) 
	{
		Environment env = Environment.sInstance;
		
		canvas.save();
		
		if (mLastBitmap != null)
		{
			// The tween runs from 1 to 0, so the old image fades out as the new one fades in.
			// Halfway, at 0.5, both are drawn at alpha 127.
			mPaint.setAlpha((int)(255 * mTween.mValue));
			canvas.drawBitmap(mLastBitmap, (env.mScreenWidth - mLastBitmap.getWidth()) / 2.0f, (env.mScreenHeight - mLastBitmap.getHeight()) / 2.0f, mPaint);
		}
		if (mCurrentBitmap != null)
		{
			mPaint.setAlpha((int)(255 * (1.0f - mTween.mValue)));
			canvas.drawBitmap(mCurrentBitmap, (env.mScreenWidth - mCurrentBitmap.getWidth()) / 2.0f, (env.mScreenHeight - mCurrentBitmap.getHeight()) / 2.0f, mPaint);
		}
		
		// The skip button sits in the bottom-left corner, inset by the margin; onInputEvent tests
		// the same rectangle.
		canvas.drawBitmap(mSkip, SKIP_BUTTON_MARGIN, env.mScreenHeight - SKIP_BUTTON_MARGIN - mSkip.getHeight(), null);
		
		canvas.restore();
	}

	@Override
	public void init() 
	{
		mDelay = new Delay(this);
		mTween = new Tween(this, null);
		
		mDelays = new ArrayList<Float>(16);
		mBitmaps = new ArrayList<Bitmap>(16);
		
		Environment env = Environment.sInstance;
		
		mPathTemplate = null;
		
		AssetManager assets = env.mRes.getAssets();
		
		// Loaded first, so the skip button draws and leaves even when the story can't be read.
		mSkip = BitmapResourceMap.loadUnmanaged("misc/skip.png");
		
		try (InputStream delayDefinitionStream = assets.open(sSharedArgs))
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(delayDefinitionStream), 256);
			
			mPathTemplate = reader.readLine().trim();
			
			String line = reader.readLine();
			while (line != null)
			{
				if (!line.trim().equals(""))
				{
					// Each delay gets a null placeholder, so mBitmaps can be indexed by frame
					// number.
					mDelays.add(Float.parseFloat(line));
					mBitmaps.add(null);
				}
				
				line = reader.readLine();
			}
		}
		catch (IOException e)
		{
			Log.e(TAG, "Error opening animation definition");
			return;
		}
		
		mIndex = 0;	
		mLastBitmap = null;
		// Frames are 0-based in the lists but 1-based in file names, so frame 0 is loaded with
		// number 1.
		mBitmaps.set(0, BitmapResourceMap.loadUnmanaged(String.format(Locale.US, mPathTemplate, 1)));
		mCurrentBitmap = (Bitmap)mBitmaps.get(0);
		if (mDelays.size() > 1) mBitmaps.set(1, BitmapResourceMap.loadUnmanaged(String.format(Locale.US, mPathTemplate, 2)));
		
		mState = STATE_WAIT;
		mDelay.init((Float)mDelays.get(0));

		// restart the theme unless it is already playing
		if (env.mGame.mMusic.getState() != MusicTrack.STATE_PLAYING || !Game.MUSIC_THEME.equalsIgnoreCase(env.mGame.mMusic.getFilePath()))
		{
			env.mGame.mMusic.init(Game.MUSIC_THEME);
			env.mGame.mMusic.start();
		}
	}
	
	protected void next()
	{
		Environment env = Environment.sInstance;
		
		Log.d(TAG, "next()");
		
		mIndex++;
		
		// Stepping past the last frame ends the story.
		if (mIndex == mDelays.size()) 
			env.mGame.nextScreen();
		else
		{
			mLastBitmap = mCurrentBitmap;
			mCurrentBitmap = (mIndex < mBitmaps.size()) ? (Bitmap)mBitmaps.get(mIndex) : null;
			
			mState = STATE_CROSSFADE;
			
			Log.d(TAG, "State = crossfade");
			
			mTween.init(1.0f, 0.0f, CROSSFADE_TIME);
		}
	}

	@Override
	public void onInputEvent(InputEvent event) 
	{
		if (event.mEventType == InputEvent.EVENT_TYPE_TOUCH)
		{
			Environment env = Environment.sInstance;

			// A tap inside the skip button leaves the story at once. Any other tap cuts short the
			// current wait, and taps during a crossfade are ignored.
			if (event.mPos.x > SKIP_BUTTON_MARGIN && event.mPos.x < SKIP_BUTTON_MARGIN + mSkip.getWidth() &&
				event.mPos.y > env.mScreenHeight - SKIP_BUTTON_MARGIN - mSkip.getHeight() && event.mPos.y < env.mScreenHeight - SKIP_BUTTON_MARGIN)
						env.mGame.nextScreen();
			else if (mState == STATE_WAIT) next();
		}
	}

	@Override
	public void tweenComplete(Object sender)
	{
		mState = STATE_WAIT;
		
		Log.d(TAG, "State = wait");
		
		// The new frame's delay starts only when the crossfade ends, so each delay measures the
		// time the frame is fully shown.
		mDelay.init((Float)mDelays.get(mIndex));
		mLastBitmap = null;
		
		// free images we don't need anymore
		int nextIndex = mIndex + 1;
		// For example, with mIndex 2, frame 1 is recycled and frame 3 is loaded from file number
		// 4.
		int lastIndex = mIndex - 1;
		
		if (lastIndex >= 0) 
		{
			((Bitmap)mBitmaps.get(lastIndex)).recycle();
			mBitmaps.set(lastIndex, null);
		}
		if (nextIndex < mDelays.size()) mBitmaps.set(nextIndex, BitmapResourceMap.loadUnmanaged(String.format(Locale.US, mPathTemplate, nextIndex + 1)));
	}
	
	@Override
	public void update(float dt) 
	{
		// Only one timer advances at a time, depending on the state.
		if (mState == STATE_CROSSFADE) mTween.update(dt);
		else mDelay.update(dt);
	}
}
