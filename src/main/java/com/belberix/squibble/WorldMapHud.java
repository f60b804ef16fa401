/*
 * Heads-up panel for the selected map node that shows its level title, completion score, trophy
 * icons and a play button, and slides vertically on or off screen. init finds its child entities
 * by id in the current level and lays out the button and trophies from the right edge of the
 * screen. setData fills in the title, score and trophy visibility from the node and the player's
 * profile. setActive starts a slide, update advances it into mY, and draw renders the panel at
 * that offset. Taps on the play button count only while the panel is active.
 */
package com.belberix.squibble;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;

import com.belberix.common.Environment;
import com.belberix.common.Globals;
import com.belberix.common.entity.Entity;
import com.belberix.common.tween.Tween;

//=================================================================================
public class WorldMapHud extends Entity 
{
	public static final String RESOURCE_TYPE_STRING = "string";
	public static final String TAG = "WorldMapHud";
	
	protected Entity mBackground;
	protected Entity mButton;
	
	/**
	 * Node whose level is shown; draw uses the title and score text that setData derives from it.
	 */
	protected WorldMapNode mData;
	
	protected String mTitle;
	protected String mScore;
	
	protected HidableEntity mHealthTrophy;
	protected HidableEntity mScoreTrophy;
	protected HidableEntity mHealthTrophyEmpty;
	protected HidableEntity mScoreTrophyEmpty;


	// Paint
	protected Paint mPaint;
	protected Bitmap mDropIcon;
	
	// What is the right-most position for the button (factoring in screen width)
	protected final float BUTTON_LEFT = 120 * Environment.LTOD;
	
	// Top of the hud when positioned hidden off screen
	protected final float HIDDEN_Y = -250 * Environment.LTOD;
	
	// Top of the hud when positioned on screen
	protected final float SHOWING_Y = 0 * Environment.LTOD;
	
	// How fast does the hud slide?
	protected final float SLIDE_SPEED = 1200 * Environment.LTOD;
	
	// How much space between trophies?
	protected final float TROPHY_PADDING = 40 * Environment.LTOD;
	

	// Hud tweens in and out
	protected Tween mSlideTween;
	/**
	 * Current vertical offset of the panel, copied from the slide tween on each update.
	 */
	protected float mY;
	/**
	 * Target visibility; it flips as soon as a slide starts, not when the slide ends.
	 */
	protected boolean mActive = true;
	
	//=================================================================================
	public WorldMapNode getData()
	{
		return mData;
	}
	
	//=================================================================================
	public boolean checkPlayTap( float x, float y )
	{				
		// Hit test against the button's rectangle at its own position; an inactive panel ignores
		// taps.
		return ( mActive && x >= mButton.mPos.x && x <= ( mButton.mPos.x + mButton.mWidth ) && y >= mButton.mPos.y && y <= ( mButton.mPos.y + mButton.mHeight ) );		
	}
	
	//=================================================================================
	public void setActive( boolean active )
	{
		if ( mActive != active )
		{
			if ( active )
			{
				// Dividing distance by speed keeps the slide speed constant: sliding fully in from
				// HIDDEN_Y covers 250 logical units, so it takes 250/1200 ≈ 0.21 s, and a
				// half-finished slide reverses in proportionally less time.
				float time = Math.abs( SHOWING_Y - mY ) / SLIDE_SPEED;
				if ( time > 0 )
				{
					mSlideTween.init( mY, SHOWING_Y, time );			
				}
			}
			else
			{
				float time = Math.abs( HIDDEN_Y - mY ) / SLIDE_SPEED;
				// When the panel is already at its target no tween is started, but mActive still
				// changes.
				if ( time > 0 )
				{
					mSlideTween.init( mY, HIDDEN_Y, time );
				}
			}
			
			mActive = active;
		}
	}
	
	//=================================================================================
	public void setData( WorldMapNode data )
	{
		mData = data;
		
		// The title comes from the global name table keyed by level id; a missing entry is logged
		// and shown as Unknown.
		mTitle = (String)Globals.sLevelNames.get( mData.mProps.id );
		
		if ( mTitle == null )
		{
			Log.e( TAG, "Level has no friendly title: " + mData.mProps.id );
			mTitle = "Unknown";
		}
		
		Profile prof = (Profile)ProfileManager.instance().getProfile();
		
		// No profile entry means the level has never been completed.
		Profile.CompletedLevel completedLevel = prof.mLevels.get( mData.mProps.id );
		if ( completedLevel != null )
		{
			// The score is a fraction and the percentage is truncated, so 0.876 shows as 87%.
			int score = (int)(completedLevel.mScore * 100);		
			mScore = score + "%";
			
			// The score trophy needs a score of exactly 1.0; each empty placeholder takes the
			// opposite of its filled trophy's visibility.
			mScoreTrophy.setVisible( completedLevel.mScore == 1.0f );
			mHealthTrophy.setVisible( completedLevel.mPerfectHealth );
			mScoreTrophyEmpty.setVisible( !mScoreTrophy.mVisible );
			mHealthTrophyEmpty.setVisible( !mHealthTrophy.mVisible );
		}
		else
		{
			// Unplayed levels show 0% with both empty trophy slots.
			mScore = "0%";
			
			mScoreTrophy.setVisible( false );
			mHealthTrophy.setVisible( false );
			mScoreTrophyEmpty.setVisible( true );
			mHealthTrophyEmpty.setVisible( true );
		}
	}
	
	//=================================================================================
	@Override
	public void init()
	{
		super.init();
		
		final Environment env = Environment.sInstance;
		
		mBackground = (Entity)env.mLevel.mEntityIds.get( "hud_bg" );		
		mButton = (Entity)env.mLevel.mEntityIds.get( "play_button" );
		mHealthTrophy = (HidableEntity)env.mLevel.mEntityIds.get( "health_trophy" );				
		mScoreTrophy = (HidableEntity)env.mLevel.mEntityIds.get( "score_trophy" );
		mHealthTrophyEmpty = (HidableEntity)env.mLevel.mEntityIds.get( "health_trophy_empty" );		
		mScoreTrophyEmpty = (HidableEntity)env.mLevel.mEntityIds.get( "score_trophy_empty" );
		
		// Position correct drawing place for this entity.
		mButton.mPos.x = env.mScreenWidth - BUTTON_LEFT;
		// The matrix is rebuilt from the new position so that drawing matches it.
		mButton.mMatrix.reset();
		mButton.mMatrix.setTranslate( mButton.mPos.x, mButton.mPos.y );
		
		// Layout runs right to left: the button sits at screen width minus BUTTON_LEFT, the score
		// trophy one trophy width plus padding to its left, and the health trophy the same
		// distance left of the score trophy. For example, a 1280-wide screen at LTOD 1 puts the
		// button at 1160.
		mScoreTrophy.mPos.x = mButton.mPos.x - mScoreTrophy.mWidth - TROPHY_PADDING;
		mScoreTrophy.mMatrix.reset();
		mScoreTrophy.mMatrix.setTranslate( mScoreTrophy.mPos.x, mScoreTrophy.mPos.y );
		
		// Empty placeholders copy the position and matrix so they fill the same slot as their
		// filled trophy.
		mScoreTrophyEmpty.mPos.set( mScoreTrophy.mPos );
		mScoreTrophyEmpty.mMatrix.set( mScoreTrophy.mMatrix );
		
		mHealthTrophy.mPos.x = mScoreTrophy.mPos.x - mScoreTrophy.mWidth - TROPHY_PADDING;		
		mHealthTrophy.mMatrix.reset();
		mHealthTrophy.mMatrix.setTranslate( mHealthTrophy.mPos.x, mHealthTrophy.mPos.y );		

		mHealthTrophyEmpty.mPos.set( mHealthTrophy.mPos );		
		mHealthTrophyEmpty.mMatrix.set( mHealthTrophy.mMatrix );		
		
		mPaint = new Paint();
		mPaint.setColor( 0xFFFFFFFF );
		mPaint.setTextSize( 27 * Environment.LTOD );
		mPaint.setTypeface( Typeface.DEFAULT_BOLD );
		mPaint.setAntiAlias( true );
		
		mActive = true;
		mSlideTween = new Tween( null, null );
		// A tween from SHOWING_Y to itself keeps the panel on screen until the first setActive
		// call.
		mSlideTween.init( SHOWING_Y, SHOWING_Y, 1 );
		
		mY = SHOWING_Y;
		
		int dropId = env.mLevel.mBitmaps.load( "common/droplet-icn.png" );
		mDropIcon = (Bitmap)env.mLevel.mBitmaps.get( dropId );
	}
	
	//=================================================================================
	@Override
	public void update( float seconds )
	{
		// The tween is advanced every frame, even when idle, and mY follows its value.
		mSlideTween.update( seconds );
		mY = mSlideTween.mValue;		
	}
	
	//=================================================================================
	@Override
	public void draw( Canvas canvas )
	{
		canvas.save();
		
		// Clearing the matrix draws the panel in screen coordinates, ignoring any map transform
		// applied by the caller; save and restore stop this from affecting later drawing.
		canvas.setMatrix( null );
		
		canvas.translate( mPos.x, mY );
		
		drawChildren( canvas );
		
		// Offsets are logical units scaled by LTOD: the title baseline is at 60, the droplet
		// icon's top at 69, and the score text at 90 beside the icon.
		canvas.drawText( mTitle, 30 * Environment.LTOD, 60f * Environment.LTOD, mPaint );
		
		canvas.drawBitmap( mDropIcon, 30 * Environment.LTOD, 69 * Environment.LTOD, null );
		
		canvas.drawText( mScore, 54f * Environment.LTOD, 90f * Environment.LTOD, mPaint );
		
		canvas.restore();
	}
}
