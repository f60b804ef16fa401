/*
 * Runs the game's screen lifecycle as a state machine driven by the loop's calls to update and
 * draw. Screen requests go onto a stack as pooled ShowCommands, and nextScreen takes the newest
 * one, waiting out an optional delay and then fading to black. When that fade ends, tweenComplete
 * destroys the old screen, resets physics, builds the new screen and runs its init on a background
 * thread while draw shows a loading image and tip. Once that thread sets STATE_LOAD_COMPLETE,
 * update starts a fade-in, and its end returns to STATE_RUNNING. Input and messages reach the
 * screen only while running, and the mute setting is kept in shared preferences.
 */
package com.belberix.squibble;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.belberix.common.Constants;
import com.belberix.common.Delay;
import com.belberix.common.Environment;
import com.belberix.common.Globals;
import com.belberix.common.InputEvent;
import com.belberix.common.MusicTrack;
import com.belberix.common.ObjectPool;
import com.belberix.common.resource.BitmapResourceMap;
import com.belberix.common.tween.ITweenCompleteListener;
import com.belberix.common.tween.Tween;

import java.util.ArrayList;

import junit.framework.Assert;

/**
 * Delay completion ends a transition delay, tween completion ends a fade out or fade in, and mute
 * changes are saved and passed to the music and screen.
 */
public class Game implements Delay.IDelayCompleteListener, Environment.IMutedChangedListener, ITweenCompleteListener {
	public static final String TAG = "Game";
    public static final String SHARED_PREFERENCES_NAME = "squibble";

    // Screens
    public static final int SCREEN_SPLASH = 0;
    /**
     * These ids are only meaningful to the switch in newScreen.
     */
    public static final int SCREEN_CHECKING_LICENSE = 10;
    public static final int SCREEN_MENU = 20;
    public static final int SCREEN_WORLD_MAP = 30;
    public static final int SCREEN_GAME = 40;
    public static final int SCREEN_UPSELL = 50;
    public static final int SCREEN_STORY = 60;
    public static final int SCREEN_HOW_TO = 70;
    public static final int MENU_MUTE_ID = Menu.FIRST;
	public static final int MENU_RETRY_ID = Menu.FIRST + 1;
	public static final int MENU_DRAW_PHYSICS_ID = Menu.FIRST + 10;
    public static final int MENU_DRAW_FPS_ID = Menu.FIRST + 11;
	
    // States
	public static final int STATE_RUNNING = 0;
	/**
	 * Normal order is RUNNING, optional TRANSITION_DELAY, TRANSITION_OUT, LOADING, LOAD_COMPLETE,
	 * TRANSITION_IN, then RUNNING again.
	 */
	public static final int STATE_TRANSITION_DELAY = 1;
	public static final int STATE_TRANSITION_OUT = 2;
	public static final int STATE_LOADING = 3;
	public static final int STATE_PRELOAD = 4;
	public static final int STATE_LOAD_COMPLETE = 5;
	public static final int STATE_TRANSITION_IN = 7;
	
	public static final int SKILL_EASY = 0;
    public static final int SKILL_MEDIUM = 1;
    public static final int SKILL_HARD = 2;
    
    public MusicTrack mMusic = new MusicTrack();
	
    // The loading thread sets it while the game thread reads it.
    public volatile int mState = STATE_RUNNING;
    public int mSkill;
    
	/**
	 * nextScreen sets the target; it becomes mCurrentScreen only when the fade out completes in
	 * tweenComplete.
	 */
	public int mTargetScreen = SCREEN_SPLASH;
    public int mCurrentScreen = SCREEN_SPLASH;
    public Screen mScreen;
    
    /**
     * Pending screen requests; nextScreen takes the last one pushed, so the stack is last in,
     * first out.
     */
    protected ShowCommandEventPool mShowCommandPool = new ShowCommandEventPool(8);
	protected ArrayList mScreenStack = new ArrayList(8);
    
	/**
	 * Its value is the alpha of the black overlay in draw: 0 shows the screen fully, 1 is fully
	 * black.
	 */
	protected final Tween mFadeTween = new Tween(this, null);
	protected final Delay mFadeDelay = new Delay(this);
	
    public static final int DIALOG_BACK = 1;
	public static final int DIALOG_CONFIRM_DELETE = 2;
	public static final int DIALOG_ENTER_NAME = 3;
	public static final int DIALOG_WARP = 4;
	public static final int DIALOG_LICENSE_ERROR = 5;
	
	protected Paint mTipPaint;
	public int mTipWidth;
	public int mTipHeight;
	public String mTip;
	public float TIP_ICON_PAD;
	
	protected Bitmap mLoadingImage;
	protected Bitmap mTipImage;
	
	/**
	 * The loading thread sleeps off the remainder so a loading screen stays up at least this long;
	 * an init taking 400 ms sleeps 1100 ms more.
	 */
	public static final long MIN_LOADING_SCREEN_MILLIS = 1500;
	public static final float FADE_TIME = 0.5f;
	public static final float INITIAL_FADE_TIME = 1.0f;
	public static final String MUSIC_THEME = "sound/theme.mp3";
	
    public Game() {
    	super();
    }

    public void destroy() {
    	mMusic.destroy();
    }
    
    /**
     * Must run before update or draw. The splash starts in STATE_TRANSITION_IN with the tween
     * going from 1 to 0 over one second, so it fades in from black. Its init runs here on the
     * calling thread rather than on a loading thread.
     */
    public void init() {
        
    	// Scaled by Environment.LTOD, as is the tip text size below.
    	TIP_ICON_PAD = 5 * Environment.LTOD;
    	
    	mLoadingImage = BitmapResourceMap.loadUnmanaged("misc/loading.png");
    	mTipImage = BitmapResourceMap.loadUnmanaged("misc/tip_icon.png");
    	
    	mTipPaint = new Paint();
        
		mTipPaint.setTextAlign(Paint.Align.CENTER);
		mTipPaint.setColor(Color.WHITE);
		mTipPaint.setTextSize(24 * Environment.LTOD);
		mTipPaint.setTypeface(Typeface.DEFAULT_BOLD);
		mTipPaint.setAntiAlias(true);
		
		Environment env = Environment.sInstance;
		
		env.setMutedChangedListener(this);
		
		boolean muted = env.mContext.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("muted", false);
        env.setMuted(muted);

        // run the splash screen
        mTargetScreen = SCREEN_SPLASH;
        mCurrentScreen = SCREEN_SPLASH;
        
        mState = STATE_TRANSITION_IN;
        // The splash skips the loading screen, so no tip is needed yet.
        mShowLoading = false;
        
        mFadeTween.init(1.0f, 0.0f, INITIAL_FADE_TIME);
		
        mScreen = newScreen(mCurrentScreen);
        env.mScreen = mScreen;
        mScreen.init();
    }
    
	@Override
	public void mutedChanged(boolean muted) {
		
		SharedPreferences prefs = Environment.sInstance.mContext.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("muted", muted);
		editor.commit();
		
		
		if (muted) {
			mMusic.pause();
		} else {
			mMusic.resume();
		}
		
		if (mScreen != null) {
			mScreen.onMutedChanged(muted);
		}
	}
	
    /**
     * Returns null for any id not listed in the switch.
     */
    protected Screen newScreen(int screenType) {
        Screen newScreen = null;
        switch (screenType) {
    		case Game.SCREEN_SPLASH:
    			newScreen = new SplashScreen();
    			break;
    		case Game.SCREEN_CHECKING_LICENSE:
    			newScreen = new CheckingLicenseScreen();
    			break;
    		case Game.SCREEN_MENU:
    			newScreen = new MenuScreen();
    			break;
    		case Game.SCREEN_WORLD_MAP:
    			newScreen = new WorldMapScreen();
    			break;
    		case Game.SCREEN_GAME:
    			newScreen = new GameScreen();
    			break;
    		case Game.SCREEN_UPSELL:
    			newScreen = new UpsellScreen();
    			break;
    		case Game.SCREEN_STORY:
    			newScreen = new StoryScreen();
    			break;
    		case Game.SCREEN_HOW_TO:
    			newScreen = new HowToScreen();
    			break;
        }
        return newScreen;
    }
    
    /**
     * Input is dropped during delays, fades and loading, so a screen is never touched mid-swap or
     * before its init ends.
     */
    public void onInputEvent(InputEvent event) {
    	if (mState == STATE_RUNNING) {
    		mScreen.onInputEvent(event);
    	}
	}

    // STATE_TRANSITION_OUT: Do the mFadeTween then critical state swap
    // STATE_RUNNING: Update the mScreen and the physics
    
	public void update(float dt) {
		
    	// Physics keeps stepping during fades and delays. The screen updates only while running or
    	// in a delay. In STATE_LOADING neither runs, because the new screen is being initialised
    	// on the loading thread.
    	switch(mState) {
    		case STATE_RUNNING:
    			mScreen.update(dt);
    			Environment.sInstance.mPhysics.update(dt);
    			break;
    		case STATE_TRANSITION_OUT:
    		case STATE_TRANSITION_IN:
    			Environment.sInstance.mPhysics.update(dt);
    			mFadeTween.update(dt);
    			break;
    		case STATE_TRANSITION_DELAY:
    			mScreen.update(dt);
    			mFadeDelay.update(dt);
    			Environment.sInstance.mPhysics.update(dt);
    			break;
    		case STATE_LOADING:
    			// If the loading thread dies without ever setting LOAD_COMPLETE, it is treated as
    			// a failed init and the app quits. The state is read again once the thread has
    			// ended, as it may have set LOAD_COMPLETE just before.
    			if (!mLoadingThread.isAlive() && mState == STATE_LOADING) {
    				Log.e(TAG, "Init thread failed");
    				Environment.sInstance.quit();
    			}
    			break;
    		case STATE_LOAD_COMPLETE:
    			{
    				// Collects garbage left by the previous screen and by the new screen's init
    				// before the fade in starts.
    				System.gc();
    				
        			// do an in transition
    				mFadeTween.init(1.0f, 0.0f, FADE_TIME);
    				Log.d(TAG,"TRANSITION_IN");
    				mState = STATE_TRANSITION_IN;
    			}
    			break;
    		default:
    			Log.e(TAG, "Unexpected game state: " + mState);
    			break;
    	}
    }
	
	protected boolean mShowLoading;
	
	protected Thread mLoadingThread;

	@Override
	public void tweenComplete(Object userData) {
		
		Environment env = Environment.sInstance;
		
    	// The end of a fade out swaps screens; the end of a fade in only returns to running. No
    	// other state is expected to finish a tween.
    	if (mState == STATE_TRANSITION_OUT) {
    		
    		// The old level, screen and physics are cleared before the new screen is created, so
    		// its init starts from an empty world.
    		env.mLevel = null;
    		
        	if (env.mScreen != null) {
        		env.mScreen.destroy();
        	}
        	
        	env.mScreen = null;
        	
        	env.mPhysics.reset();
        	
        	mCurrentScreen = mTargetScreen;
        	mScreen = newScreen(mTargetScreen);
        	
        	// This decides whether draw shows the loading art and whether the minimum loading time
        	// applies.
        	mShowLoading = mScreen.showLoading();
        	
        	env.mScreen = mScreen;
        	
        	if (mShowLoading) {
	        	// The tip is picked and measured once here, so draw can lay it out every frame
	        	// without measuring. Width and height come from the right and bottom edges of the
	        	// text bounds.
	        	mTip = env.mContext.getString(Tips.randomTipId());
	        	Rect tipBounds = new Rect();
				mTipPaint.getTextBounds(mTip, 0, mTip.length(), tipBounds);
				mTipWidth = tipBounds.right;
				mTipHeight = tipBounds.bottom;
        	}
        	
        	System.gc();
        	
        	// The new screen's init runs off the game thread, so the loop keeps drawing the
        	// loading screen meanwhile.
        	mLoadingThread = new Thread(new Runnable() {
        		@Override
        		public void run() {
        			
        			long start = SystemClock.uptimeMillis();
					
        			mScreen.init();
        			
        			long elapsed = SystemClock.uptimeMillis() - start;
    				long leftOver = MIN_LOADING_SCREEN_MILLIS - elapsed;
    				if (mShowLoading && leftOver > 0) {
    					try {
    						Thread.sleep(leftOver);
    					} catch (InterruptedException e) {
    						e.printStackTrace();
    					}
    				}
    				
    				Log.d(TAG, "STATE_LOAD_COMPLETE");
    				// The volatile write makes the state visible to update on the game thread,
    				// which then starts the fade in.
    				mState = Game.STATE_LOAD_COMPLETE;
        		}
        	}, "InitThread");
        	
        	Log.d(TAG, "STATE_LOADING");
        	// Setting LOADING before start ensures the thread's later LOAD_COMPLETE write cannot
        	// be overwritten by this one. Otherwise update could see a dead thread still in
        	// LOADING and quit.
        	mState = Game.STATE_LOADING;
        	mLoadingThread.start();
        	
        } else if (mState == STATE_TRANSITION_IN) {
        	Log.d(TAG,"STATE_RUNNING");
            mState = STATE_RUNNING;
        } else {
        	Assert.assertTrue(false);
        }
    }

    @Override
    public void delayComplete(Delay delay) {
    	Log.d(TAG,"STATE_TRANSITION_OUT");
        mState = STATE_TRANSITION_OUT;
        mFadeTween.init(0.0f, 1.0f, FADE_TIME);
    }    
    
	/**
	 * While loading, the screen is not drawn because its init may still be running. Only the
	 * loading art appears, or plain black if the screen asked for none.
	 */
	public void draw(Canvas canvas) {

		Environment env = Environment.sInstance;
		
		// draw to back buffer
        canvas.drawColor(Color.BLACK);
            
        if (mState == STATE_LOADING) {
        	if (mShowLoading) {
	            // The loading image is centred horizontally at 38% of the screen height, and the
	            // tip icon plus text block is centred at 62%. For an icon 40 px wide, a 5 px pad
	            // and a 200 px tip, the block is 245 px wide, the icon starts at cx - 122.5, and
	            // the centre-aligned text sits at cx + 22.5, spanning cx - 77.5 to cx + 122.5.
	            float cx = env.mScreenWidth / 2.0f;
	            canvas.drawBitmap(mLoadingImage, 
	            		cx  - mLoadingImage.getWidth() / 2.0f,
	            		0.38f * env.mScreenHeight - mLoadingImage.getHeight() / 2.0f, null);
	            
	            float blockWidth = mTipImage.getWidth() + TIP_ICON_PAD + mTipWidth;
	            
	            canvas.drawBitmap(mTipImage, 
	            		cx  - blockWidth / 2.0f, 
	            		0.62f * env.mScreenHeight - mTipImage.getHeight() / 2.0f - mTipHeight / 2.0f, null);
	            
	            canvas.drawText(mTip, 
	            		cx + (mTipImage.getWidth() + TIP_ICON_PAD) / 2.0f,
	            		0.62f * env.mScreenHeight - mTipHeight / 2.0f, mTipPaint);
        	}
        } else{
            mScreen.draw(canvas);
            
            if (env.mDrawPhysics) {
            	// The physics overlay uses the camera view matrix and is then scaled by PTOD, so
            	// physics coordinates land on screen pixels.
            	canvas.setMatrix(env.mCamera.mView);
            	
            	// since map is defined in meters, scale up to pixels
            	canvas.scale(Environment.PTOD, Environment.PTOD);
            	
            	env.mPhysics.draw(canvas, env.mDebugPaint);
            	
            	if (mCurrentScreen == Game.SCREEN_GAME) {
            		
            		// The cast holds because newScreen always builds a GameScreen for SCREEN_GAME.
            		Player p = ((GameScreen)mScreen).mPlayer;
            		
	        		p.mHands[0].draw(canvas, env.mDebugPaint);
	        		p.mHands[1].draw(canvas, env.mDebugPaint);
	        		
	        		canvas.drawCircle(p.mBodyHolder.px, p.mBodyHolder.py, 
	        				Constants.PLAYER_SPRING_MAX_LENGTH, env.mDebugPaint);
            	}
            }
            
            // Any state other than running draws the black fade. setMatrix(null) drops the physics
            // transform first. The shared debug paint is switched to a black fill, and a tween
            // value of 0.5 gives alpha 127.
            if (mState != STATE_RUNNING) {
            	canvas.setMatrix(null);
            	env.mDebugPaint.setColor(Color.BLACK);
            	env.mDebugPaint.setStyle(Paint.Style.FILL);
            	env.mDebugPaint.setAlpha((int) (255 * mFadeTween.mValue));
                canvas.drawRect(0, 0, env.mScreenWidth, env.mScreenHeight, env.mDebugPaint);
            }
        }
	}
	
    public void changeScreen(int screenType) {
    	changeScreen(screenType, 0.0f);
    }

	/**
	 * Ignored unless running, so a request made mid-transition is dropped rather than queued.
	 * Otherwise it pushes and immediately pops the same command.
	 */
	public void changeScreen(int screenType, float delay) {
		if (mState == STATE_RUNNING) {
			pushScreen(screenType, delay);
    		nextScreen();
		}
	}

	public void pushScreen(int screenType) {
		pushScreen(screenType, 0.0f);
	}

	/**
	 * Only queues the request; nothing changes until nextScreen runs. The command comes from the
	 * pool created with 8 entries.
	 */
	public void pushScreen(int screenType, float delay) {

		ShowCommand command = (ShowCommand) mShowCommandPool.allocate();
		
		command.set(screenType, delay);
		
		mScreenStack.add(command);

	}

	/**
	 * Needs at least one pushed command, since the last element is removed without a size check.
	 * Both fields are read before the command goes back to the pool for reuse. Does nothing unless
	 * running.
	 */
	public void nextScreen() {
        
		if (mState == STATE_RUNNING) {
			
			ShowCommand command = (ShowCommand) mScreenStack.remove(mScreenStack.size() - 1);
			
			mTargetScreen = command.mScreenType;
			
			if (command.mDelay > 0.0f) {
				Log.d(TAG,"STATE_TRANSITION_DELAY");
	        	mState = STATE_TRANSITION_DELAY;
	        	mFadeDelay.init(command.mDelay);
			}
			else {
				Log.d(TAG,"STATE_TRANSITION_OUT");
	        	mState = STATE_TRANSITION_OUT;
	        	mFadeTween.init(0.0f, 1.0f, FADE_TIME);
			}
			
			mShowCommandPool.release(command);
		}
	}

	/**
	 * Blocks until the loading thread finishes its screen init, retrying the join whenever the
	 * wait is interrupted.
	 */
	public void stopThreads() {
		
		if (mLoadingThread != null && mLoadingThread.isAlive()) {

			boolean retry = true;
	        while (retry) {
	            try {
	            	mLoadingThread.join();
	                retry = false;
	            } catch (InterruptedException e) {
	                e.printStackTrace();
	            }
	        }
		}
	}

	/**
	 * Debug builds add items that toggle the FPS display, physics drawing and pause, dump resource
	 * maps, open the warp dialog and send a zoom message.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		
		boolean shown = false;
		
		if (Globals.DEBUG_BUILD) {
			// show debug menu
			
			menu.add(0, MENU_DRAW_FPS_ID, 0, "Show FPS On/Off").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem item) {
					Environment.sInstance.mShowFps = !Environment.sInstance.mShowFps;
					return true;
				}
			});
			
			menu.add(0, MENU_DRAW_PHYSICS_ID, 0, "Draw Physics On/Off").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem item) {
					Environment.sInstance.mDrawPhysics = !Environment.sInstance.mDrawPhysics;
					return true;
				}
			});
			
			menu.add("Dump Maps").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
    			@Override
    			public boolean onMenuItemClick(MenuItem item) {
        			Environment.sInstance.mLevel.debugDumpResourceMaps();
    				return true;
    			}
    		});
			
			menu.add("Toggle Paused").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
    			@Override
    			public boolean onMenuItemClick(MenuItem item) {
        			boolean paused = Environment.sInstance.getArtificiallyPaused();
        			Environment.sInstance.setArtificiallyPaused(!paused);
    				return true;
    			}
    		});
			
			menu.add("Warp").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
    			@Override
    			public boolean onMenuItemClick(MenuItem item) {
            		Environment.sInstance.mActivity.showDialog(Game.DIALOG_WARP);
    				return true;
    			}
    		});
			
			menu.add("Toggle Zoom").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
    			@Override
    			public boolean onMenuItemClick(MenuItem item) {
    				Environment.sInstance.sendMessage(Environment.MESSAGE_ZOOM, 0, 0, null);
    				return true;
    			}
    		});
			
			// Returning true lets the options menu appear. Release builds send MESSAGE_ZOOM instead
			// and show no menu.
			shown = true; // always shown in debug builds
		}
		else {
			Environment.sInstance.sendMessage(Environment.MESSAGE_ZOOM, 0, 0, null);
		}
	
		return shown;
	}

	/**
	 * Mirrors onCreateOptionsMenu: release builds send MESSAGE_ZOOM each time the menu would be
	 * prepared and return false.
	 */
	public boolean onPrepareOptionsMenu(Menu menu) {
		
		boolean shown = false;
		
		if (Globals.DEBUG_BUILD) {
			// show debug menu
			shown = true; // always shown in debug builds
		}
		else {
			Environment.sInstance.sendMessage(Environment.MESSAGE_ZOOM, 0, 0, null);
		}
	
		return shown;
	}

	/**
	 * A warp dialog result selects profile 2, stores the dialog's string in Screen.sSharedArgs and
	 * requests the game screen. The message is still passed on to the current screen, whose answer
	 * is returned. Nothing is handled outside STATE_RUNNING.
	 */
	public boolean handleMessage(Environment.Message msg) {
		
		boolean handled = false;
		
		if (mState == STATE_RUNNING) {
			
			// process menu messages here
			
			if (msg.what == Environment.MESSAGE_DIALOG_RESULT && msg.arg1 == DIALOG_WARP) {
				ProfileManager.instance().setCurrentProfile(2);
				
				Screen.sSharedArgs = (String)msg.obj;
				
				Environment.sInstance.mGame.changeScreen(SCREEN_GAME);
			}
			
			handled = mScreen.handleMessage(msg); 
		}
		
		return handled;
	}

	public void setFocused(boolean focused) {
		 // Focus changes are passed only to the music.
		 mMusic.setFocused(focused);
	}

	/**
	 * One screen request: the screen id, plus the seconds to wait before fading out, where zero or
	 * less fades at once.
	 */
	public class ShowCommand {
		public int mScreenType;
		public float mDelay;
		
		public ShowCommand() {
			super();
		}

		public void set(int screenType, float delay) {
			mScreenType = screenType;
			mDelay = delay;
		}

	}

	public class ShowCommandEventPool extends ObjectPool {
		
		public ShowCommandEventPool() {
			super();
		}

		public ShowCommandEventPool(int size) {
			super(size);
		}

		@Override
		protected void fill() {
			for (int i = 0; i < mData.length; ++i) {
				mData[i] = new ShowCommand();
	 		}
		}
	}
}
