/*
 * Slides a three-slot profile picker in from above the screen and turns taps into choosing, naming
 * or deleting a profile. setVisible starts a tween between PARAM_START and PARAM_END and marks the
 * panel moving, update copies the tween value into mPositionParam, draw uses it as the vertical
 * offset, and tweenComplete marks the panel still again. A tap on an empty slot or on a delete
 * button stores the slot in mSlot and opens a dialog, and enterNameYes or confirmDeleteYes then
 * act on that slot. Choosing or naming a profile hands over to the skill select panel, and back
 * hands over to the main button panel.
 */
package com.belberix.squibble;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.belberix.common.Environment;
import com.belberix.common.entity.Entity;
import com.belberix.common.tween.ITweenCompleteListener;
import com.belberix.common.tween.Tween;

/**
 * Three-slot profile picker that slides down from above the screen, laid out like
 * SkillSelectPanel; it takes taps only while visible and not moving.
 */
public class PlayerSelectPanel extends Entity implements ITweenCompleteListener
{
	public static final String TAG = "PlayerSelectPanel";
	
	public static final int STATE_STILL = 0;
	public static final int STATE_MOVING = 1;
	
	public MainButtonPanel mMainButtonPanel;
	public SkillSelectPanel mSkillSelectPanel;
	
	protected Paint mPaint;
	
	protected float mPositionParam;
	protected int mState;
	protected Tween mMoveTween;
	
	public ButtonEntity[] mDeletes = new ButtonEntity[3];
	public ButtonEntity mBack;
	
	/**
	 * Slot waiting for the answer of the enter name or confirm delete dialog.
	 */
	protected int mSlot;
	
	/**
	 * Sizes are logical units scaled by Environment.LTOD; LEFT_SIDE is the slot width plus a
	 * 38-unit margin, and the panel's left edge sits that far in from the screen's right edge.
	 */
	protected final float RECT_WIDTH = 352.5f * Environment.LTOD;
	protected final float RECT_HEIGHT = 90.0f * Environment.LTOD;
	
	protected final float LEFT_SIDE = RECT_WIDTH + 38.0f * Environment.LTOD;
	
	/**
	 * Slot tops are 94 units apart: 90 units of height plus a 4-unit gap.
	 */
	protected final float RECT_TOP_1 = 9.0f * Environment.LTOD;
	protected final float RECT_TOP_2 = 103.0f * Environment.LTOD;
	protected final float RECT_TOP_3 = 197.0f * Environment.LTOD;
	
	protected final RectF[] SLOTS = new RectF[] {
			new RectF(0.0f, RECT_TOP_1, RECT_WIDTH, RECT_TOP_1 + RECT_HEIGHT),
			new RectF(0.0f, RECT_TOP_2, RECT_WIDTH, RECT_TOP_2 + RECT_HEIGHT),
			new RectF(0.0f, RECT_TOP_3, RECT_WIDTH, RECT_TOP_3 + RECT_HEIGHT)
	};
	
	protected final float SLOT_LEFT_PADDING = 25.0f * Environment.LTOD;
	protected final float SLOT_BOTTOM_PADDING = 35.0f * Environment.LTOD;
	
	/**
	 * PARAM_START parks the panel 450 units above its shown place; at PARAM_SPEED a slide takes
	 * 450 / 1200 = 0.375 s whatever LTOD is.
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
			// Moves the tap into panel space to match the translate in draw; y needs no offset
			// because taps are taken only when still and shown, where mPositionParam is PARAM_END,
			// which is 0.
			x -= env.mScreenWidth - LEFT_SIDE;
			if (mBack.checkTap(x, y))
			{
				setVisible(false);
				mMainButtonPanel.setVisible(true);
				return true;
			}
			for (int i = 0; i < SLOTS.length; ++i)
			{
				// A delete button is visible only on a used slot and lies inside it, so it is
				// tested first.
				if (mDeletes[i].checkTap(x, y))
				{
					mSlot = i;
					env.showDialog(Game.DIALOG_CONFIRM_DELETE);
					return true;
				}
				if (SLOTS[i].contains(x, y))
				{
					ProfileManager pm = (ProfileManager)ProfileManager.instance();
					// A null name marks an empty slot: it asks for a name first, and the profile
					// only becomes current in enterNameYes.
					if (((Profile)pm.mProfiles[i]).mName == null)
					{
						mSlot = i;
						env.showDialog(Game.DIALOG_ENTER_NAME);
					}
					else
					{
						pm.setCurrentProfile(i);
						setVisible(false);
						mSkillSelectPanel.setVisible(true);
					}
					return true;
				}
			}
		}
		return false;
	}
	
	public void confirmDeleteNo()
	{
	}
	
	public void confirmDeleteYes()
	{
		ProfileManager pm = (ProfileManager)ProfileManager.instance();
		// Makes the confirmed slot current so that the getProfile and saveProfile calls below
		// reach it.
		pm.setCurrentProfile(mSlot);
		((Profile)pm.getProfile()).reset();
		pm.saveProfile();
		// Hides the button at once, as setVisible would do for a slot with no name.
		mDeletes[mSlot].setVisible(false);
	}

	@Override
	public void draw(Canvas canvas) 
	{
		Environment env = Environment.sInstance;
		ProfileManager pm = (ProfileManager)ProfileManager.instance();
		
		canvas.save();
		// Replaces the canvas's transform with the identity so the panel is laid out in screen
		// pixels; save and restore bring the old transform back.
		canvas.setMatrix(null);
		
		// Places the panel at the right edge and slides it vertically by mPositionParam; children
		// and names are drawn in this space.
		canvas.translate(env.mScreenWidth - LEFT_SIDE, mPositionParam);
		
		drawChildren(canvas);
		
		for (int i = 0; i < SLOTS.length; ++i)
		{
			String name = ((Profile)pm.mProfiles[i]).mName;
			// Empty slots show the localized new-player label.
			canvas.drawText(name != null ? name : env.mContext.getString(R.string.new_player), 
					SLOTS[i].left + SLOT_LEFT_PADDING, 
					SLOTS[i].bottom - SLOT_BOTTOM_PADDING, 
					mPaint);
		}
		
		canvas.restore();
	}
	
	public void enterNameNo()
	{
	}
	
	public void enterNameYes(String name)
	{
		ProfileManager pm = (ProfileManager)ProfileManager.instance();
		pm.setCurrentProfile(mSlot);
		Profile profile = (Profile)pm.getProfile();
		// Resets before naming so that a reused slot does not keep completed levels from an
		// earlier profile.
		profile.reset();
		profile.mName = name;
		pm.saveProfile();
		setVisible(false);
		mSkillSelectPanel.setVisible(true);
	}

	@Override
	public void init() 
	{
		Environment env = Environment.sInstance;
		
		initChildren();
		
		mVisible = false;
		mState = STATE_STILL;
		// The panel is the tween's listener, so tweenComplete fires when a slide ends.
		mMoveTween = new Tween(this, null);
		// A zero-distance tween keeps the panel parked off screen at PARAM_START until the first
		// setVisible.
		mMoveTween.init(PARAM_START, PARAM_START, 1.0f);
		mPositionParam = mMoveTween.mValue;
		
		// Children are found by level id, so the level must define player_back, player_delete1 to
		// player_delete3, main_button_panel and skill_select_panel.
		mBack = (ButtonEntity)env.mLevel.mEntityIds.get("player_back");
		
		for (int i = 0; i < SLOTS.length; ++i)
		{
			mDeletes[i] = (ButtonEntity)env.mLevel.mEntityIds.get("player_delete" + (i + 1));
		}
		
		mMainButtonPanel = (MainButtonPanel)env.mLevel.mEntityIds.get("main_button_panel");
		mSkillSelectPanel = (SkillSelectPanel)env.mLevel.mEntityIds.get("skill_select_panel");
		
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
	
	public void setVisible(boolean visible)
	{
		// Calling again with the same value does nothing, so a slide already running is not
		// restarted.
		if (mVisible != visible)
		{
			mVisible = visible;
			if (!mVisible) 
				mMoveTween.init(PARAM_END, PARAM_START, Math.abs(PARAM_END - PARAM_START) / PARAM_SPEED);
			else 
			{
				// Delete buttons are refreshed only when the panel is shown, each from whether its
				// slot has a name.
				mMoveTween.init(PARAM_START, PARAM_END, Math.abs(PARAM_END - PARAM_START) / PARAM_SPEED);
				ProfileManager pm = (ProfileManager)ProfileManager.instance();
				for (int i = 0; i < SLOTS.length; ++i)
				{
					mDeletes[i].setVisible(((Profile)pm.mProfiles[i]).mName != null);
				}
			}
			// Taps are ignored until tweenComplete sets the state back to still.
			mState = STATE_MOVING;
			// Taking the start value now keeps the next draw from using the old position.
			mPositionParam = mMoveTween.mValue;
		}
	}
	
	@Override
	public void tweenComplete(Object sender)
	{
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
