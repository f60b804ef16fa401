/*
 * Slides a three-slot difficulty picker down from above the screen's right edge, records the
 * picked skill on the game, and starts play from its start button. setVisible starts a Tween
 * between the hidden and shown offsets and marks the panel moving. update copies the tween value
 * into mPositionParam, which draw uses as the vertical translation, and tweenComplete marks the
 * panel still again. checkTap acts only while the panel is visible and still, and its back button
 * hands control back to the player select panel. init must run before setVisible, since setVisible
 * reads entities that init fetches from the level.
 */
package com.belberix.squibble;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.Log;

import com.belberix.common.Environment;
import com.belberix.common.entity.Entity;
import com.belberix.common.tween.ITweenCompleteListener;
import com.belberix.common.tween.Tween;

public class SkillSelectPanel extends Entity implements ITweenCompleteListener
{
	public static final String TAG = "SkillSelectPanel";
	
	public static final int STATE_STILL = 0;
	public static final int STATE_MOVING = 1;
	
	public static final int FUNCTION_ENTER_NAME_YES = 0;
	public static final int FUNCTION_ENTER_NAME_NO = 1;
	public static final int FUNCTION_CONFIRM_DELETE_YES = 2;
	public static final int FUNCTION_CONFIRM_DELETE_NO = 3;

	public PlayerSelectPanel mPlayerSelectPanel;
	
	protected Paint mPaint;
	
	protected float mPositionParam;
	protected int mState;
	protected Tween mMoveTween;

	/**
	 * One highlight per entry of SLOTS, fetched in init as skill_highlight1 to skill_highlight3.
	 */
	public HidableEntity[] mHighlights = new HidableEntity[3];
	
	public String[] mSlotLabels = new String[3];
	
	public ButtonEntity mStart;
	public ButtonEntity mBack;
	
	protected final float RECT_WIDTH = 352.5f * Environment.LTOD;
	protected final float RECT_HEIGHT = 90.0f * Environment.LTOD;
	
	/**
	 * Distance from the screen's right edge to the panel's left edge: the slot width plus a
	 * margin. draw and checkTap both offset by screen width minus this value.
	 */
	protected final float LEFT_SIDE = RECT_WIDTH + 38.0f * Environment.LTOD;
	
	/**
	 * Slots are 90 units tall with tops 94 units apart, leaving a gap of 4 between them: 9 to 99,
	 * 103 to 193 and 197 to 287.
	 */
	protected final float RECT_TOP_1 = 9.0f * Environment.LTOD;
	protected final float RECT_TOP_2 = 103.0f * Environment.LTOD;
	protected final float RECT_TOP_3 = 197.0f * Environment.LTOD;
	
	protected final RectF[] SLOTS = new RectF[] {
			new RectF(0.0f, RECT_TOP_1, RECT_WIDTH, RECT_TOP_1 + RECT_HEIGHT),
			new RectF(0.0f, RECT_TOP_2, RECT_WIDTH, RECT_TOP_2 + RECT_HEIGHT),
			new RectF(0.0f, RECT_TOP_3, RECT_WIDTH, RECT_TOP_3 + RECT_HEIGHT)
	};
	
	protected final float SLOT_LEFT_PADDING = 90.0f * Environment.LTOD;
	protected final float SLOT_BOTTOM_PADDING = 35.0f * Environment.LTOD;
	
	/**
	 * Vertical offset while hidden and while shown. A move covers 450 units at 1200 units per
	 * second, so it takes 0.375 s whatever the LTOD scale, since the scale cancels out.
	 */
	protected final float PARAM_START = -450.0f * Environment.LTOD;
	protected final float PARAM_END = 0.0f * Environment.LTOD;
	protected final float PARAM_SPEED = 1200.0f * Environment.LTOD;
	
	protected boolean mVisible;
	
	public boolean checkTap(float x, float y) 
	{
		Environment env = Environment.sInstance;
		if (mVisible && mState == STATE_STILL)
		{
			// Converts x to panel space with the same offset draw uses. y needs no shift because
			// taps are accepted only when the panel is visible and still, which leaves
			// mPositionParam at PARAM_END, zero.
			x -= env.mScreenWidth - LEFT_SIDE;
			// The buttons are tested before the slots, and each match returns at once, so a tap on
			// a button is not also taken as a slot choice.
			if (mBack.checkTap(x, y))
			{
				setVisible(false);
				mPlayerSelectPanel.setVisible(true);
				return true;
			}
			if (mStart.checkTap(x, y)) 
			{
				Game game = env.mGame;
				Profile profile = (Profile)ProfileManager.instance().getProfile();
				
				Screen.sSharedArgs3 = WorldMapScreen.DEFAULT_SCREEN;
				
				// A profile with no levels plays the intro story first; the world map is pushed so
				// the story's nextScreen() can land on it.
				if (profile.mLevels.size() == 0)
				{
					Screen.sSharedArgs = StoryScreen.STORY_INTRO;
					game.pushScreen(Game.SCREEN_WORLD_MAP);
					game.changeScreen(Game.SCREEN_STORY);
				}
				else
				{
					Screen.sSharedArgs = null;
					game.changeScreen(Game.SCREEN_WORLD_MAP);
				}
				return true;
			}
			else if (SLOTS[0].contains(x, y)) 
			{
				// Picking a slot records the skill, shows only that slot's highlight and enables
				// start, which setVisible disabled when the panel opened.
				env.mGame.mSkill = Game.SKILL_EASY;
				setSelected(0);
				mStart.setEnabled(true);
				return true;
			}
			else if (SLOTS[1].contains(x, y)) 
			{
				env.mGame.mSkill = Game.SKILL_MEDIUM;
				setSelected(1);
				mStart.setEnabled(true);
				return true;
			}
			else if (SLOTS[2].contains(x, y)) 
			{
				setSelected(2);
				env.mGame.mSkill = Game.SKILL_HARD;
				mStart.setEnabled(true);
				return true;
			}
		}
		return false;
	}

	@Override
	public void draw(Canvas canvas) 
	{
		Environment env = Environment.sInstance;
		
		canvas.save();
		// Resetting to the identity matrix draws the panel in screen pixels, independent of
		// whatever matrix the canvas carried.
		canvas.setMatrix(null);
		
		canvas.translate(env.mScreenWidth - LEFT_SIDE, mPositionParam);
		
		drawChildren(canvas);
		
		// Each label sits 90 units in from its slot's left edge, with its baseline 35 units above
		// the slot's bottom; for the first slot that is y = 99 - 35 = 64.
		canvas.drawText(env.mContext.getString(R.string.easy), 
				SLOTS[0].left + SLOT_LEFT_PADDING, 
				SLOTS[0].bottom - SLOT_BOTTOM_PADDING, 
				mPaint);
		
		canvas.drawText(env.mContext.getString(R.string.medium), 
				SLOTS[1].left + SLOT_LEFT_PADDING, 
				SLOTS[1].bottom - SLOT_BOTTOM_PADDING, 
				mPaint);
		
		canvas.drawText(env.mContext.getString(R.string.hard), 
				SLOTS[2].left + SLOT_LEFT_PADDING, 
				SLOTS[2].bottom - SLOT_BOTTOM_PADDING, 
				mPaint);		
		
		canvas.restore();
	}

	@Override
	public void init() 
	{
		Environment env = Environment.sInstance;
		
		initChildren();
		
		mVisible = false;
		mState = STATE_STILL;
		mMoveTween = new Tween(this, null);
		// Starting and ending at PARAM_START parks the panel off screen until setVisible(true) is
		// called.
		mMoveTween.init(PARAM_START, PARAM_START, 1.0f);
		mPositionParam = mMoveTween.mValue;
		
		mStart = (ButtonEntity)env.mLevel.mEntityIds.get("skill_start");
		mBack = (ButtonEntity)env.mLevel.mEntityIds.get("skill_back");
		
		for (int i = 0; i < SLOTS.length; ++i)
		{
			mHighlights[i] = (HidableEntity)env.mLevel.mEntityIds.get("skill_highlight" + (i + 1));
			mHighlights[i].setVisible(false);
		}
		
		mPlayerSelectPanel = (PlayerSelectPanel)env.mLevel.mEntityIds.get("player_select_panel");
		
		mPaint = new Paint();
		mPaint.setColor(0xffffffff);
		mPaint.setTextSize(27.0f * Environment.LTOD);
		mPaint.setTypeface(Typeface.DEFAULT_BOLD);
		mPaint.setAntiAlias(true);
		mPaint.setShadowLayer(3.0f * Environment.LTOD, 0.0f, 0.0f, 0x88000000);		
	}

	public boolean isReady()
	{
		return mVisible && mState == STATE_STILL;
	}
	
	protected void setSelected(int index)
	{
		Log.d(TAG, "Setting selected index " + index);
		for (int i = 0; i < SLOTS.length; ++i)
		{
			Log.d(TAG, String.format("Setting mHighlights[%d].mVisible = %d == %d", i, i, index));
			// An index of -1 matches no slot, so setSelected(-1) hides every highlight.
			mHighlights[i].setVisible(i == index);
		}
	}
	
	public void setVisible(boolean visible)
	{
		// A repeated call with the same value is ignored, so a move already under way is not
		// restarted.
		if (mVisible != visible)
		{
			mVisible = visible;
			if (!mVisible) 
				mMoveTween.init(PARAM_END, PARAM_START, Math.abs(PARAM_END - PARAM_START) / PARAM_SPEED);
			else 
			{
				mMoveTween.init(PARAM_START, PARAM_END, Math.abs(PARAM_END - PARAM_START) / PARAM_SPEED);
				// Showing the panel clears any earlier choice and disables start, so a skill must
				// be picked each time the panel opens.
				setSelected(-1);
				mStart.setEnabled(false);
			}
			mState = STATE_MOVING;
			// Reading the value right after init puts the panel at the tween's start offset at
			// once, rather than waiting for the next update.
			mPositionParam = mMoveTween.mValue;
		}
	}
	
	@Override
	public void tweenComplete(Object sender)
	{
		// Fires at the end of both the show and the hide moves, which re-enables checkTap.
		mState = STATE_STILL;
	}
	
	@Override
	public void update(float dt) 
	{
		mMoveTween.update(dt);
		mPositionParam = mMoveTween.mValue;
		
		updateChildren(dt);
	}
}
