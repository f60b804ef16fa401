/*
 * Shows a splash bitmap centred on screen and makes sure the theme music is playing. It moves on
 * after DISPLAY_TIME seconds or at the first touch, whichever comes first. Both paths call
 * proceed, which picks the next screen from the build type and the license state.
 */
package com.belberix.squibble;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.belberix.common.Delay;
import com.belberix.common.Delay.IDelayCompleteListener;
import com.belberix.common.Environment;
import com.belberix.common.Globals;
import com.belberix.common.InputEvent;
import com.belberix.common.License;
import com.belberix.common.MusicTrack;
import com.belberix.common.resource.BitmapResourceMap;

public class SplashScreen extends Screen implements IDelayCompleteListener
{
	/**
	 * Seconds the splash stays up before delayComplete fires; the Delay is advanced by update.
	 */
	public float DISPLAY_TIME = 2.0f;
	
	protected Delay mDelay;
	protected Bitmap mBitmap;

	@Override
	public void delayComplete(Delay delay) 
	{
		proceed();
	}

	@Override
	public void destroy()
	{
		super.destroy();
		
		if (mBitmap != null)
		{
			// The bitmap is loaded unmanaged, so this screen recycles it itself.
			mBitmap.recycle();
			mBitmap = null;
		}
	}
	
	@Override
	public void draw(Canvas canvas) 
	{
		Environment env = Environment.sInstance;
		
		canvas.save();
		canvas.setMatrix(null);
		
		canvas.drawBitmap(mBitmap, (env.mScreenWidth - mBitmap.getWidth()) / 2.0f, (env.mScreenHeight - mBitmap.getHeight()) / 2.0f, null);
		
		canvas.restore();
	}

	@Override
	public void init() 
	{
		Environment env = Environment.sInstance;
		
		mDelay = new Delay(this);
		mDelay.init(DISPLAY_TIME);
		mBitmap = BitmapResourceMap.loadUnmanaged("splash.gif");
		
		// restart the theme unless it is already playing
		if (env.mGame.mMusic.getState() != MusicTrack.STATE_PLAYING || !Game.MUSIC_THEME.equalsIgnoreCase(env.mGame.mMusic.getFilePath()))
		{
			env.mGame.mMusic.init(Game.MUSIC_THEME);
			env.mGame.mMusic.start();
		}
	}

	@Override
	public void onInputEvent(InputEvent event) 
	{
		if (event.mEventType == InputEvent.EVENT_TYPE_TOUCH)
			proceed();
	}
	
	protected void proceed()
	{
		Game game = Environment.sInstance.mGame;
		License lic = License.instance();
		// In a paid build whose license is not ready or is bad, screen 20 is pushed beneath screen
		// 10. Otherwise Globals is initialised and screen 20 is shown directly.
		if (Globals.PAID_BUILD && lic.notReadyOrBad())
		{
			game.pushScreen(20);
			game.changeScreen(10);
		}
		else
		{
			Globals.init();
			game.changeScreen(20);
		}
	}

	@Override
	public void update(float dt) 
	{
		mDelay.update(dt);
	}
}
