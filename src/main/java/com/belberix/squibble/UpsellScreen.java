/*
 * Shows a menu level, loaded from upsell.svg, with a buy button and a back button. init loads the
 * level, installs it as the environment's current level and places the camera at the level's
 * camera entity. draw and update then walk env.mLevel's layers through the camera's view. A touch
 * on buy opens a store page through an intent, and the back button or the back key changes to the
 * world map screen.
 */
package com.belberix.squibble;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;

import com.belberix.common.Environment;
import com.belberix.common.InputEvent;
import com.belberix.common.Level;
import com.belberix.common.LevelLoader;
import com.belberix.common.entity.Entity;

public class UpsellScreen extends Screen 
{
	public static final String TAG = "UpsellScreen";
	
	public ButtonEntity mBuy;
	public BackEntity mBack;
	
	public Level mLevel;
	
	public Paint mDefaultPaint;
	
	public float[] mTransformBuffer = new float[2];
	
	public UpsellScreen()
	{
		mDefaultPaint = new Paint();
	}
	
	@Override
	public void destroy()
	{
		super.destroy();
		
		if (mLevel != null) mLevel.destroy();
	}
	
	@Override
	public void draw(Canvas canvas)
	{
		Environment env = Environment.sInstance;
		
		canvas.save();
		
		canvas.concat(env.mCamera.mView);
		
		int layers = env.mLevel.mLayers.length;
		for (int layer = 0; layer < layers; ++layer)
		{
			env.mLevel.mLayers[layer].draw(canvas);
		}
		
		canvas.restore();
	}

	@Override
	public void init() 
	{
		Environment env = Environment.sInstance;
		
		mLevel = new Level("menu");
		// draw and update read env.mLevel rather than mLevel, so this assignment is what lets them
		// see this level.
		env.mLevel = mLevel;
		
		LevelLoader loader = new LevelLoader(mLevel, new EntityFactory());
		loader.load("upsell.svg");
		
		// A failed load is only logged, and init carries on with whatever the level holds.
		if (!mLevel.mLoaded)
			Log.e(TAG, "Level load failed");
		
		mBuy = (ButtonEntity)mLevel.mEntityIds.get("buy");
		mBack = (BackEntity)mLevel.mEntityIds.get("back");
		
		mLevel.init();
		
		// Generate camera matrix
		Entity camera = (Entity)mLevel.mEntityIds.get("camera");
		// Position and target are both set to the camera entity's position before the matrices are
		// computed, so mView and mViewInv are ready for the first draw and the first touch.
		env.mCamera.move(camera.mPos);
		env.mCamera.setTarget(camera.mPos);
		env.mCamera.calculateMatrices();		
	}
	
	@Override
	public void onInputEvent(InputEvent event)
	{
		if (event.mEventType == InputEvent.EVENT_TYPE_TOUCH)
		{
			if (event.mAction == InputEvent.TOUCH_ACTION_DOWN)
			{
				Environment env = Environment.sInstance;
				
				mTransformBuffer[0] = event.mPos.x;
				mTransformBuffer[1] = event.mPos.y;
				// Maps the touch from screen pixels to level coordinates through the inverse view
				// matrix; mapPoints writes the result back into the same buffer.
				env.mCamera.mViewInv.mapPoints(mTransformBuffer);
				
				float x = mTransformBuffer[0];
				float y = mTransformBuffer[1];
				
				if (mBuy.checkTap(x, y))
				{
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("market://details?id=com.belberix.squibble.paid"));
					env.mActivity.startActivity(intent);
				}
				else if (mBack.checkTap(event.mPos.x, event.mPos.y)) 
					Environment.sInstance.mGame.changeScreen(Game.SCREEN_WORLD_MAP);
			}
		}
		else if (event.mAction == InputEvent.KEY_ACTION_DOWN &&
				event.mKeyCode == KeyEvent.KEYCODE_BACK)
					Environment.sInstance.mGame.changeScreen(Game.SCREEN_WORLD_MAP);
	}
	
	@Override
	public void update(float dt)
	{
		Environment env = Environment.sInstance;
		
		// The camera is updated before the layers in each frame.
		env.mCamera.update(dt);
		
		int layers = env.mLevel.mLayers.length;
		for (int layer = 0; layer < layers; ++layer)
		{
			env.mLevel.mLayers[layer].update(dt);
		}
	}
}
