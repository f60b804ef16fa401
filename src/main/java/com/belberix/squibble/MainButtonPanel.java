/*
 * Slides a panel of play, purchase and quit buttons on and off the right edge of the screen, and
 * acts on taps on those buttons. init must run first: it creates the tween and looks the buttons
 * and the player select panel up by id in the current level. setVisible starts a slide and sets
 * the state to moving. update advances the tween into mPositionParam, which draw adds to the
 * panel's x offset. The tween reports completion through tweenComplete, which returns the state to
 * still so taps are accepted again.
 */
package com.belberix.squibble;

import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;

import com.belberix.common.Environment;
import com.belberix.common.Globals;
import com.belberix.common.entity.Entity;
import com.belberix.common.tween.ITweenCompleteListener;
import com.belberix.common.tween.Tween;

/**
 * The top level menu for the game
 */
public class MainButtonPanel extends Entity implements ITweenCompleteListener {
    public static final String TAG = "MainButtonPanel";
    public static final int STATE_STILL = 0;
    public static final int STATE_MOVING = 1;
    
    /**
     * The panel's left edge sits this far in from the right side of the screen.
     */
    protected final float LEFT_SIDE = 368 * Environment.LTOD;
    protected final float PARAM_START = (0 * Environment.LTOD);
    protected final float PARAM_END = (450 * Environment.LTOD);
    protected final float PARAM_SPEED = (1200 * Environment.LTOD);
    
    protected boolean mVisible;
    protected int mState;
    
    protected Tween mMoveTween;
    protected float mPositionParam;
    
    public ButtonEntity mPlay;
    public ButtonEntity mPurchase;
    public ButtonEntity mQuit;
    
    public PlayerSelectPanel mPlayerSelectPanel;

    /**
     * Taps are ignored while the panel is hidden or mid-slide, and at most one button acts per
     * tap.
     */
    public boolean checkTap(float x, float y) {
    	if (mVisible && (mState == STATE_STILL)) {
    		Environment env = Environment.sInstance;
                // Converts the screen x into the panel's local x, matching the translation used in
                // draw, so the buttons can be hit-tested in their own coordinates.
                x -= (env.mScreenWidth - LEFT_SIDE);
                if (mPlay.checkTap(x, y)) {
            			setVisible(false);
            			// Both panels then slide, so this panel leaves while the player select
            			// panel enters.
            			mPlayerSelectPanel.setVisible(true);
            			return true;
                } else if (mPurchase.checkTap(x, y)) {
                        Intent purchaseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.belberix.squibble.paid"));
                        env.mActivity.startActivity(purchaseIntent);
                        return true;
                } else if (mQuit.checkTap(x, y)) {                        
                        env.quit();
                        return true;
                }
    	}
        return false;
    }
    
    @Override
    public void draw(Canvas c) {
        Environment env = Environment.sInstance;
        c.save();
        // Resetting to identity draws the panel in screen coordinates whatever transform the
        // caller set, and save/restore keeps that change from leaking to later drawing.
        c.setMatrix(null);
        c.translate(env.mScreenWidth - LEFT_SIDE + mPositionParam, 0);
        drawChildren(c);
        c.restore();
    }
    
    @Override
    public void init() {
        Environment env = Environment.sInstance;
        initChildren();
        mVisible = true;
        mState = STATE_STILL;
        
        // Passing this as the listener is what makes tweenComplete run when a slide ends.
        mMoveTween = new Tween(this, null);
        // A tween from start to start holds the panel at its resting position until setVisible
        // starts a real slide.
        mMoveTween.init(PARAM_START, PARAM_START, 1);
        mPositionParam = mMoveTween.mValue;
        
        mPlay = (ButtonEntity) env.mLevel.mEntityIds.get("play");
        mPurchase = (ButtonEntity) env.mLevel.mEntityIds.get("purchase");
        mQuit = (ButtonEntity) env.mLevel.mEntityIds.get("quit");
        
        // In paid mode the purchase button is hidden and quit is centred in its place. For
        // example, a purchase button 200 wide and a quit button 120 wide give quit an x of
        // purchase x plus 40. calcMatrix then rebuilds quit's transform from the new position.
        if (Globals.paidMode()) {
            mPurchase.setVisible(false);
            mQuit.mPos.set(mPurchase.mPos.x + ((mPurchase.mWidth - mQuit.mWidth) / 2), mPurchase.mPos.y + ((mPurchase.mHeight - mQuit.mHeight) / 2));
            mQuit.calcMatrix();
        }
        
        mPlayerSelectPanel = (PlayerSelectPanel) env.mLevel.mEntityIds.get("player_select_panel");        
    }
    
    public boolean isReady() {
    	return mVisible && (mState == STATE_STILL);
    }
                
    public void setVisible(boolean v) {
        // Repeating the current visibility does nothing, so a slide already under way is not
        // restarted.
        if (mVisible != v) {
            mVisible = v;
            if (!mVisible) {
                // Slide time is distance over speed, which is 450 / 1200 = 0.375 seconds either
                // way, because LTOD cancels out.
                mMoveTween.init(PARAM_START, PARAM_END, Math.abs(PARAM_END - PARAM_START) / PARAM_SPEED);
            } else {
                mMoveTween.init(PARAM_END, PARAM_START, Math.abs(PARAM_END - PARAM_START) / PARAM_SPEED);
            }
            mState = STATE_MOVING;
            mPositionParam = mMoveTween.mValue;
        }
    }
    
    public void tweenComplete(Object object) {
        mState = STATE_STILL;
    }
    
    @Override
    public void update(float secs) {
        mMoveTween.update(secs);
        mPositionParam = mMoveTween.mValue;
        updateChildren(secs);
    }    
}
