/*
 * Runs one level. init loads the level named by sSharedArgs along with its sounds, music, player,
 * camera and HUD bitmaps. update then advances the layers and has the camera follow the player,
 * and draw renders the layers through the camera matrix and a HUD in screen space. A zoom mode,
 * toggled by a message or the Back key, pauses physics and drives the camera zoom from mZoomTween.
 * tweenComplete ends that mode once the tween is back at zero. Death, retry and win switch
 * screens, and a win first stores the best result in the profile.
 */
package com.belberix.squibble;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import android.util.Log;
import android.view.KeyEvent;

import com.belberix.common.Environment;
import com.belberix.common.InputEvent;
import com.belberix.common.Level;
import com.belberix.common.LevelLoader;
import com.belberix.common.Vector2;
import com.belberix.common.entity.Entity;
import com.belberix.common.tween.ITweenCompleteListener;
import com.belberix.common.tween.Tween;

import junit.framework.Assert;

public class GameScreen extends Screen implements ITweenCompleteListener
{
	public static final String TAG = "GameScreen";
	
	/**
	 * Static, so it counts init calls across all GameScreen instances; it is incremented in init
	 * and never reset here.
	 */
	public static int sLevelAttempts = 0;
	
	/** Scratch buffer for mapping screen coordinates into level coordinates **/
	public float[] mTransformBuffer = new float[ 2 ];
			
	protected Bitmap mHealthIconEmpty;
	protected Bitmap mHealthIconFull;
	protected Bitmap mDropIcon;
	
	protected final Paint mPaint;
	protected float mElapsedTime;
	
	/**
	 * Gap between HUD elements and the screen edge, scaled by Environment.LTOD like the text size
	 * set in init.
	 */
	protected final float HUD_PAD = 5.0f * Environment.LTOD;	

	protected final Tween mZoomTween;
	protected final Paint mZoomPaint;
	/**
	 * True from the start of a zoom-in until tweenComplete sees the tween back at 0. While true,
	 * touches go nowhere and layers are not updated.
	 */
	protected boolean mZoom;
	/**
	 * Player position in drawing units, captured when zooming starts, so the camera holds still
	 * while zoomed.
	 */
	protected Vector2 mZoomTarget;
	
	public Level mLevel;	
	public Player mPlayer;

	protected static final float ZOOM_OVERLAY_OPACITY = 0.3f;
	
	/**
	 * Tween value 0 maps to camera zoom ZOOM_MAX and value 1 maps to ZOOM_MIN (see update).
	 */
	protected static final float ZOOM_MIN = 0.55f;
	protected static final float ZOOM_MAX = 1.0f;	
	/**
	 * Tween units per second, so a full 0-to-1 zoom takes 1 / 2.0 = 0.5 s.
	 */
	protected static final float ZOOM_SPEED = 2.0f;
	/**
	 * Floor on tween duration, so init is never given a zero length when the tween is already at
	 * its target.
	 */
	protected static final float ZOOM_MIN_TWEEN_TIME = 0.00001f;
	
	public GameScreen()
	{
		mPaint = new Paint();
		mZoomTween = new Tween( this, null );
		mZoomPaint = new Paint();
		mZoomTarget = new Vector2();
	}
	
	/**
	 * Chooses ambience by level-name prefix. It returns null when no prefix matches, and init then
	 * starts no music.
	 */
	protected static String getMusicTrack( String levelName )
	{
		if ( levelName.startsWith( "lab" ) )
			return "sound/ambience_lab.mp3";
		
		if ( levelName.startsWith( "forest" ) )
			return "sound/ambience_forest.mp3";
		
		if ( levelName.startsWith( "beach" ) )
			return "sound/ambience_beach.mp3";
		
		if ( levelName.startsWith( "dock" ) )
			return "sound/ambience_dock.mp3";
		
		if ( levelName.startsWith( "volcano" ) )
			return "sound/ambience_volcano.mp3";
		
		return null;
	}
	
	
	/**
	 * Filled in place by buildPercentageString. Only the first returned-length chars are drawn, so
	 * stale trailing chars are harmless.
	 */
	protected final char[] mItemPercentage = new char[] { ' ', ' ', ' ', '%' };
	
	/** Builds the percent string for drawing and returns its length **/
	protected int  buildPercentageString()
	{
		// The result is truncated, e.g. 7 of 9 items gives 77.7 and then 77. With 0 of 0 items the
		// float division gives NaN, which casts to 0.
		final int percent = (int) ( (float) mLevel.mItemsCollected / mLevel.mTotalItems * 100.0f );
		
		int c = 0;
		char digit;
		
		// The hundreds and tens digits are written only when the percent reaches 100 or 10, which
		// drops leading zeros. For 77, '7' '7' '%' land at indices 0 to 2 and the method returns
		// 3. Adding 0x30 turns a digit into its ASCII character.
		digit = (char) ( ( percent / 100 ) % 10  );
		
		if ( percent >= 100 )
			mItemPercentage[ c++ ] = (char) ( digit + 0x30 );
		
		digit = (char) ( ( percent / 10 ) % 10  );
		if ( percent >= 10 )
			mItemPercentage[ c++ ] = (char) ( digit + 0x30 );
		
		mItemPercentage[ c++ ] = (char) ( percent % 10 + 0x30 );
		mItemPercentage[ c++ ] = '%';
		
		return c;
	}
	
	@Override
	public void destroy()
	{
		super.destroy();
		
		Environment env = Environment.sInstance;
		
		// Resets zoom so that leaving mid-zoom does not carry the zoomed camera onto the next
		// screen.
		env.mCamera.setZoom( ZOOM_MAX );
		env.mGame.mMusic.reset();
		
		if ( mLevel != null )
			mLevel.destroy();
	}

	@Override
	public void draw( Canvas canvas )
	{
		Environment env = Environment.sInstance;
		
	    // Draw level using camera matrix
	    canvas.save();
	    canvas.setMatrix( env.mCamera.mView );
	    
	    	// Layers are drawn in array order, so later layers paint over earlier ones.
	    	int len = env.mLevel.mLayers.length;
	    	for ( int i = 0; i < len; i++ )
	    		env.mLevel.mLayers[ i ].draw( canvas );
	    
	    canvas.restore();
		
	    // Draw HUD in screen space
	    canvas.save();
	    // A null matrix means identity, so the HUD is placed in raw screen pixels whatever the
	    // camera does.
	    canvas.setMatrix( null );
	    canvas.translate( HUD_PAD, HUD_PAD );
	    
		    float x = 0.0f;
		    // Draws one icon per health point. With health 2 of 3 it draws full, full, empty.
		    // Spacing always uses the full icon's width.
		    for ( int i = 1; i <= mPlayer.mMaxHealth; i++ )
		    {
		    	canvas.drawBitmap( i <= mPlayer.mHealth ? mHealthIconFull : mHealthIconEmpty, x, 0.0f, null );
		    	x += HUD_PAD + mHealthIconFull.getWidth();
		    }
		    
		    canvas.drawBitmap( mDropIcon, HUD_PAD, HUD_PAD + mHealthIconFull.getHeight(), null );
		    
		    int numChars = buildPercentageString();
		    
		    final float xPos = HUD_PAD * 3.0f + mDropIcon.getWidth();
		    // drawText's y is the baseline, so adding the text size puts the text below the health
		    // row, beside the droplet.
		    final float yPos = HUD_PAD / 2.0f + ( mHealthIconFull.getHeight() + mPaint.getTextSize() );
	    	canvas.drawText( mItemPercentage, 0, numChars, xPos, yPos, mPaint );
		    
		    
	    canvas.restore();
	    
	    
	    // Drawn last, over the HUD too. Alpha follows the tween: at value 1 it is 0.3 × 255, which
	    // is 76.
	    if ( mZoom )
	    {
	    	canvas.setMatrix( null );
	    	mZoomPaint.setAlpha( (int) ( ZOOM_OVERLAY_OPACITY * mZoomTween.mValue * 255.0f ) );
	    	canvas.drawRect( 0, 0, env.mScreenWidth, env.mScreenHeight, mZoomPaint );
	    }
	}

	@Override
	public boolean handleMessage( Environment.Message message )
	{
		// A result of the Back dialog arrives with arg2 giving the chosen button. Resume only
		// consumes the message.
		if ( message.what == Environment.MESSAGE_DIALOG_RESULT )
		{
			if ( message.arg1 == Game.DIALOG_BACK )
			{
				// Exit
				if ( message.arg2 == DialogInterface.BUTTON_POSITIVE )
				{
					// Clears the finished-level name that playerWon would otherwise pass to the
					// world map.
					sSharedArgs2 = null;
					Environment.sInstance.mGame.changeScreen( Game.SCREEN_WORLD_MAP );
					return true;
				}
				
				// Retry
				if ( message.arg2 == DialogInterface.BUTTON_NEGATIVE )
				{
					playerRetry();
					return true;
				}
				
				// Resume
				if ( message.arg2 == DialogInterface.BUTTON_NEUTRAL )
				{
					return true;
				}
			}
		}
		else if ( message.what == Environment.MESSAGE_ZOOM )
		{
			toggleZoom();
			return true;
		}
		
		return false;
	}
	
	@Override
	public void init()
	{
		Environment env = Environment.sInstance;
		
		// sSharedArgs serves as the Level's argument and, with ".svg" appended, as the file that
		// is loaded.
		mLevel = new Level( sSharedArgs );
		env.mLevel = mLevel;
		
	    LevelLoader loader = new LevelLoader( mLevel, new EntityFactory() );
	    loader.load( sSharedArgs + ".svg" );
	    
	    // A failed load is only logged, and init carries on with the rest of setup.
	    if ( !mLevel.mLoaded )
	    	Log.e( TAG, "Level load failed" );
		
	    env.mPhysics.postInit();
	    
	    // Sound
	    loadSound( SOUND_POP, "sound/pop.ogg" );
	    // Each file goes into the slot of its SOUND_ constant. SOUND_THEME has no file loaded
	    // here.
	    loadSound( SOUND_STRETCH, "sound/stretch.ogg" );
	    loadSound( SOUND_RELEASE, "sound/release.ogg" );
	    loadSound( SOUND_HURT_1, "sound/hurt.ogg" );
	    loadSound( SOUND_HURT_2, "sound/hurt2.ogg" );
	    loadSound( SOUND_HURT_3, "sound/hurt3.ogg" );
	    loadSound( SOUND_GRAPPLE, "sound/grapple.ogg" );
	    loadSound( SOUND_LEVEL_COMPLETE, "sound/level_complete.ogg" );
	    loadSound( SOUND_DEATH, "sound/foghorn.ogg" );
	    loadSound( SOUND_SPLAT_1, "sound/squeak1.ogg" );
	    loadSound( SOUND_SPLAT_2, "sound/squeak2.ogg" );
	    loadSound( SOUND_SPLAT_3, "sound/squeak3.ogg" );

	    final String musicFile = getMusicTrack( mLevel.mName );
	    if ( musicFile != null )
	    {
	    	env.mGame.mMusic.init( musicFile );
	    	env.mGame.mMusic.start();
	    }
	    
	    // The spawn is found by the entity id "player", and the assertion stops init if it is
	    // absent.
	    mPlayer = (Player) mLevel.mEntityIds.get( "player" );
	    Assert.assertTrue( "Level must contain an entity with id 'player' to indicate player spawn point", mPlayer != null );
	    
	    final Entity camera = (Entity) mLevel.mEntityIds.get( "camera" );
	    // Placing the camera and its target at the same point, then building the matrices, means
	    // the first frame starts at the camera entity.
	    env.mCamera.move( camera.mPos );
	    env.mCamera.setTarget( camera.mPos );
	    env.mCamera.calculateMatrices();
	    
	    // load returns a handle that get turns into the bitmap.
	    mHealthIconEmpty = (Bitmap) mLevel.mBitmaps.get( mLevel.mBitmaps.load( "common/health-empty.png" ) );
	    mHealthIconFull = (Bitmap) mLevel.mBitmaps.get( mLevel.mBitmaps.load( "common/health-full.png" ) );	   
	    mDropIcon = (Bitmap) mLevel.mBitmaps.get( mLevel.mBitmaps.load( "common/droplet-icn.png" ) );
	    
	    mPaint.setAntiAlias( true );
	    mPaint.setColor( Color.WHITE );
	    mPaint.setTextSize( 24.0f * Environment.LTOD );
	    mPaint.setTextAlign( Align.LEFT );
	    mPaint.setTypeface( Typeface.DEFAULT_BOLD );
	    mPaint.setShadowLayer( 3.0f * Environment.LTOD, 0, 0, 0x88000000 );
	    
	    // Runs after the player, camera and assets are set up.
	    mLevel.init();
	    
	    mElapsedTime = 0.0f;
	    ++sLevelAttempts;
	    
	    mZoom = false;
	    
	    final ColorMatrix m = new ColorMatrix();
	    m.setSaturation( 0.0f );
	    // Solid black fill; draw sets its alpha each frame.
	    mZoomPaint.setColor( Color.BLACK );
	    mZoomPaint.setStyle( Style.FILL );
	}
	
	@Override
	public void onInputEvent( InputEvent event )
	{
		// Touch events are only sent to the player when not zoomed. Screen coordinates are mapped
		// through the inverse camera view into level space, then scaled to physics units.
		if ( !mZoom && event.mEventType == InputEvent.EVENT_TYPE_TOUCH )
		{
			final Environment env = Environment.sInstance;
			
			mTransformBuffer[ 0 ] = event.mPos.x;
			mTransformBuffer[ 1 ] = event.mPos.y;
			env.mCamera.mViewInv.mapPoints( mTransformBuffer );
			final float x = mTransformBuffer[ 0 ] * Environment.DTOP;
			final float y = mTransformBuffer[ 1 ] * Environment.DTOP;

			mPlayer.onInputEvent( x, y, event );
		}
		else if ( event.mAction == InputEvent.KEY_ACTION_DOWN && event.mKeyCode == KeyEvent.KEYCODE_BACK )
		{
			if ( mZoom )
				toggleZoom();
			else
				Environment.sInstance.showDialog( Game.DIALOG_BACK );
		}
	}
	
	public void playerDead()
	{
		// Reloads this screen, passing 2.0f where playerRetry passes nothing.
		Environment.sInstance.mGame.changeScreen( Game.SCREEN_GAME, 2.0f );
		Environment.sInstance.showAd( 10000 );
	}
	
	public void playerRetry()
	{
		Environment.sInstance.mGame.changeScreen( Game.SCREEN_GAME );
		Environment.sInstance.showAd( 10000 );
	}
	
	public void playerWon()
	{
		final Environment env = Environment.sInstance;
		
		// A fraction from 0 to 1, e.g. 7 of 9 items gives 0.78.
		float score = (float) mLevel.mItemsCollected / mLevel.mTotalItems;
		
		final Profile profile = (Profile) ProfileManager.instance().getProfile();
		
		boolean perfect = mPlayer.mHealth == mPlayer.mMaxHealth;
		
		// Update previous results
		if ( profile.mLevels.containsKey( env.mLevel.mName ) )
		{
			// Keeps the best result. With 0.9 stored and 0.78 new, 0.9 is saved. Perfect health
			// stays set once earned.
			score = Math.max( profile.mLevels.get( env.mLevel.mName ).mScore, score );
			perfect = profile.mLevels.get( env.mLevel.mName ).mPerfectHealth || perfect;
		}
		
		profile.setLevelComplete( env.mLevel.mName, score, perfect );
		ProfileManager.instance().saveProfile();
		
		// End of dock
		if ( env.mLevel.mName.equals( WorldMapScreen.LAST_LEVEL ) )
		{
			// The menu is pushed before the story screen is switched in.
			sSharedArgs = StoryScreen.STORY_OUTRO;
			env.mGame.pushScreen( Game.SCREEN_MENU );
			env.mGame.changeScreen( Game.SCREEN_STORY, 3.0f );
		}
		else
		{
			// Pass the finished level's name on to the level selector
			sSharedArgs2 = new String( env.mLevel.mName );
			env.mGame.changeScreen( Game.SCREEN_WORLD_MAP, 3.0f );
		}
		
		playSound( SOUND_LEVEL_COMPLETE );
	}
	
	@Override
	public boolean showLoading()
	{
		return true;
	}
	
	protected void toggleZoom()
	{
		Log.d( TAG, "Toggle zoom" );
		
		final Environment env = Environment.sInstance;
		
		if ( mZoom )
		{
			// Zoom-out runs from the current value to 0 over value / speed, e.g. 0.6 gives 0.3 s.
			// mZoom and the physics pause stay on until tweenComplete.
			mZoomTween.init( mZoomTween.mValue, 0.0f, Math.max( mZoomTween.mValue / ZOOM_SPEED, ZOOM_MIN_TWEEN_TIME ) );
		}
		else
		{
			// Zoom-in runs from the current value to 1, so toggling mid-zoom-out reverses
			// smoothly. From 0.4 it takes 0.6 / 2 = 0.3 s.
			float secs = Math.max( ( ZOOM_MAX - mZoomTween.mValue ) / ZOOM_SPEED, ZOOM_MIN_TWEEN_TIME );
			mZoomTween.init( mZoomTween.mValue, ZOOM_MAX, secs );
			// Player position from physics units, converted with PTOD to the camera's units.
			mZoomTarget.set( mPlayer.mBodyHolder.px * Environment.PTOD, mPlayer.mBodyHolder.py * Environment.PTOD );
			env.mCamera.setTarget( mZoomTarget );
			
			env.mPhysics.mPaused = true;
			mZoom = true;
		}
		
		// Rebuilds the matrices at once instead of waiting for the next update.
		env.mCamera.calculateMatrices();
	}
	
	@Override
	public void tweenComplete( Object source )
	{
		final Environment env = Environment.sInstance;
		
		if ( source == mZoomTween )
		{
			// Only a finished zoom-out ends zoom mode. When a zoom-in finishes at 1, zoom stays
			// on.
			if ( mZoomTween.mValue == 0.0f )
			{
				env.mPhysics.mPaused = false;
				env.mCamera.setZoom( ZOOM_MAX );
				mZoom = false;
			}
		}
	}

	@Override
	public void update( float elapsedTime )
	{
		final Environment env = Environment.sInstance;
		
		mElapsedTime += elapsedTime;
		
		if ( mZoom )
		{
			mZoomTween.update( elapsedTime );
			// Linear map from tween value to camera zoom, e.g. 0.5 gives 0.5 × (0.55 − 1) + 1 =
			// 0.775.
			env.mCamera.setZoom( mZoomTween.mValue * ( ZOOM_MIN - ZOOM_MAX ) + ZOOM_MAX );
			env.mCamera.setTarget( mZoomTarget );
			env.mCamera.update( elapsedTime );
		}
		else
		{
			// Layers are only updated when not zoomed, so the world stays frozen while zoomed.
			int size = env.mLevel.mLayers.length;			
			for ( int i = 0; i < size; i++ )
				env.mLevel.mLayers[ i ].update( elapsedTime );
			
			// The camera follows the player each frame, converted from physics units with PTOD.
			env.mCamera.setTarget( mPlayer.mBodyHolder.px * Environment.PTOD, mPlayer.mBodyHolder.py * Environment.PTOD );
			env.mCamera.update( elapsedTime );
		}
	}
	
	/**
	 * Matches the ids 0 to 12 below.
	 */
	public static final int NUM_SOUNDS = 13;
	
	public static final int SOUND_POP = 0;
	public static final int SOUND_STRETCH = 1;
	public static final int SOUND_RELEASE = 2;
	public static final int SOUND_LEVEL_COMPLETE = 3;
	public static final int SOUND_HURT_1 = 4;
	public static final int SOUND_HURT_2 = 5;
	public static final int SOUND_HURT_3 = 6;
	public static final int SOUND_GRAPPLE = 7;
	
	public static final int SOUND_THEME = 8;
	public static final int SOUND_DEATH = 9;
	
	public static final int SOUND_SPLAT_1 = 10;
	public static final int SOUND_SPLAT_2 = 11;
	public static final int SOUND_SPLAT_3 = 12;  
}
