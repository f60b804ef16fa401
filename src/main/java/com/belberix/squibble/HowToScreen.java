/*
 * Runs a scripted how-to-play tutorial: a title card fades in, holds and fades out, then a demo
 * level plays while a finger graphic feeds the player synthetic touch input at entities marked in
 * the level. The flow is a step counter that only nextStep advances, and it is driven by
 * completion callbacks from one Delay and from two of the tweens. Each step arms the next timer or
 * tween, so exactly one of them is pending at a time. update ticks every timer and the level, and
 * draw reads the fade values to set alpha. After the final release, control passes to the game's
 * next screen.
 */
package com.belberix.squibble;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;

import com.belberix.common.Delay;
import com.belberix.common.Delay.IDelayCompleteListener;
import com.belberix.common.Environment;
import com.belberix.common.InputEvent;
import com.belberix.common.InputEventSingleTouch;
import com.belberix.common.Level;
import com.belberix.common.LevelLoader;
import com.belberix.common.Vector2;
import com.belberix.common.entity.Entity;
import com.belberix.common.tween.Ease;
import com.belberix.common.tween.ITweenCompleteListener;
import com.belberix.common.tween.Tween;
import com.belberix.common.tween.VectorTween;

import junit.framework.Assert;

public class HowToScreen extends Screen implements IDelayCompleteListener,
        ITweenCompleteListener
{

    public static final String TAG = "HowToScreen";

    /**
     * Finger graphic offset
     */
    protected final float FINGER_OFFSET = 60.0f * Environment.LTOD;

    public static final int STATE_TITLE = 0;
    public static final int STATE_VIDEO = 1;

    /**
     * While mStep equals this value, update sends a move event every frame, so the drag follows
     * the tween.
     */
    protected static final int STEP_DRAG = 18;

    protected Level mLevel;
    protected int mState;
    /**
     * Counts up from 1 in nextStep; each value selects one scripted action, and any value past 19
     * ends the tutorial.
     */
    protected int mStep;

    /**
     * The fixed camera height, taken from the level's "camera" entity; the camera only follows the
     * player horizontally.
     */
    protected float mCameraY;
    protected Delay mDelay;
    protected InputEvent mEvent;
    protected VectorTween mTween;
    protected Tween mFingerFade;
    protected Tween mTapFade;
    protected Tween mTitleFade;
    /**
     * The display-space point where the finger and tap icons are drawn and where synthetic touches
     * are sent; it is repointed to a level entity's position at each step.
     */
    protected Vector2 mPos;
    protected Player mPlayer;
    protected Bitmap mFinger;
    protected Bitmap mTap;
    protected Bitmap mTitle;
    protected Paint mTextPaint;
    protected Paint mDefaultPaint;

    public HowToScreen()
    {
        super();
        // One event object is reused for every synthetic touch, and its action is overwritten
        // before each dispatch.
        this.mEvent = new InputEventSingleTouch(null);
        this.mPos = new Vector2();
    }

    @Override
    public void destroy()
    {
        super.destroy();

        if (this.mLevel != null)
        {
            this.mLevel.destroy();
        }

        if (this.mFinger != null)
        {
            this.mFinger.recycle();
            this.mFinger = null;
        }

        if (this.mTap != null)
        {
            this.mTap.recycle();
            this.mTap = null;
        }

        if (this.mTitle != null)
        {
            this.mTitle.recycle();
            this.mTitle = null;
        }
    }

    /**
     * In the video state the level is drawn through the camera's view matrix, then the icons, then
     * a screen-space white overlay whose opacity follows mTitleFade. In the title state the screen
     * is plain white with the title bitmap and caption.
     */
    @Override
    public void draw(Canvas c)
    {
        Environment env = Environment.sInstance;

        if (this.mState == STATE_VIDEO)
        {
            // Draw the level
            c.save();
            c.setMatrix(env.mCamera.mView);
            c.drawColor(Color.WHITE);

            for (int i = 0, size = env.mLevel.mLayers.length; i < size; ++i)
            {
                env.mLevel.mLayers[i].draw(c);
            }

            // Draw pointer and tap indicator
            this.mTextPaint.setAlpha((int)(255.0f * this.mTapFade.mValue));
            // The tap icon fades from full opacity, but the finger is capped at alpha 100 of 255,
            // so it stays translucent over the level.
            c.drawBitmap(this.mTap,
                    this.mPos.x - this.mTap.getWidth() / 2.0f,
                    this.mPos.y - this.mTap.getHeight() / 2.0f,
                    this.mTextPaint);

            this.mTextPaint.setAlpha((int)(100.0f * this.mFingerFade.mValue));
            c.drawBitmap(this.mFinger,
                    this.mPos.x - this.FINGER_OFFSET,
                    this.mPos.y - this.FINGER_OFFSET,
                    this.mTextPaint);
            c.restore();
            

            // Draw a white rectangle on top for a fade out effect
            c.save();
            // Clearing the matrix draws the overlay in screen pixels so it covers the whole
            // display whatever the camera does.
            c.setMatrix(null);
            this.mTextPaint.setColor(Color.WHITE);
            this.mTextPaint.setAlpha((int)(255.0f * this.mTitleFade.mValue));
            c.drawRect(0, 0, env.mScreenWidth, env.mScreenHeight, this.mTextPaint);
            c.restore();
        }
        else    // state title
        {
            // White background, title graphic and caption
            c.save();
            c.setMatrix(null);
            c.drawColor(Color.WHITE);

            this.mTextPaint.setColor(Color.BLACK);
            this.mTextPaint.setAlpha((int)(255.0f * this.mTitleFade.mValue));
            // The bitmap is centred and raised by 30; for a 400-tall screen and a 100-tall bitmap
            // its bottom edge is at 220 and the caption baseline at 280.
            c.drawBitmap(this.mTitle,
                    (env.mScreenWidth - this.mTitle.getWidth()) / 2.0f,
                    (env.mScreenHeight - this.mTitle.getHeight()) / 2.0f - 30.0f,
                    this.mTextPaint);

            c.drawText(
                    env.mContext.getString(R.string.how_to_play),
                    env.mScreenWidth / 2.0f,
                    (env.mScreenHeight + this.mTitle.getHeight()) / 2.0f + 30.0f,
                    this.mTextPaint);
            c.restore();
        }
    }

    /**
     * Presses at the current finger position, then fades the finger out over 0.5 s and the tap
     * icon over 1 s; only the 2 s delay reports back and moves the script on.
     */
    protected void fakeTap()
    {
        this.mEvent.mAction = InputEvent.TOUCH_ACTION_DOWN;
        // Touch positions are kept in display units and scaled to physics units before they reach
        // the player.
        this.mPlayer.onInputEvent(this.mPos.x * Environment.DTOP, this.mPos.y * Environment.DTOP, this.mEvent);
        this.mFingerFade.init(1.0f, 0.0f, 0.5f);
        this.mTapFade.init(1.0f, 0.0f, 1.0f);
        this.mDelay.init(2.0f);
    }

    @Override
    public void init()
    {
        Environment env = Environment.sInstance;

        this.mLevel = new Level("howto");
        // The environment's level is set before loading because entities read env.mLevel when they
        // initialise, as ItemEntity does.
        env.mLevel = this.mLevel;

        LevelLoader loader = new LevelLoader(this.mLevel, new EntityFactory());
        loader.load("howto.svg");
        if (this.mLevel.mLoaded == false)
        {
            Log.e(TAG, "Level load failed");
        }

        loadSound(1, "sound/stretch.ogg");
        loadSound(2, "sound/release.ogg");
        loadSound(5, "sound/grapple.ogg");

        this.mFinger = (Bitmap) this.mLevel.mBitmaps.get(this.mLevel.mBitmaps.load("common/finger.png"));
        this.mTap = (Bitmap) this.mLevel.mBitmaps.get(this.mLevel.mBitmaps.load("common/tap-icn.png"));
        this.mTitle = (Bitmap) this.mLevel.mBitmaps.get(this.mLevel.mBitmaps.load("common/video-icn.png"));

        this.mPlayer = (Player)this.mLevel.mEntityIds.get("player");
        Assert.assertTrue("Level must contain an entity with id 'player' to indicate player spawn point",
                this.mPlayer != null);

        // The camera starts at the player's x and the camera entity's y, and its matrices are
        // built now so the first draw has a valid view.
        this.mCameraY = ((Entity) this.mLevel.mEntityIds.get("camera")).mPos.y;
        env.mCamera.move(this.mPlayer.mPos.x, this.mCameraY);
        env.mCamera.setTarget(((Entity) this.mLevel.mEntityIds.get("camera")).mPos);
        env.mCamera.calculateMatrices();

        // The level is initialised only after the player and camera are looked up; entity init
        // runs here.
        this.mLevel.init();

        this.mDelay = new Delay(this);
        this.mTween = new VectorTween(this, Ease.sEaseOut);
        this.mFingerFade = new Tween(this, Ease.sEaseIn);
        this.mTapFade = new Tween(this, Ease.sEaseIn);
        // This tween gets no ease, unlike the finger and tap fades.
        this.mTitleFade = new Tween(this, null);

        this.mTextPaint = new Paint();
        // The alpha starts at zero; draw sets it again before every use.
        this.mTextPaint.setAlpha(0);

        this.mTextPaint.setTextSize(26.0f);
        this.mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.mTextPaint.setAntiAlias(true);
        this.mTextPaint.setTextAlign(Paint.Align.CENTER);

        this.mDefaultPaint = new Paint();

        this.mState = STATE_TITLE;
        this.mStep = 0;
        // mStep is 0 here, so this starts step 1, the title fade-in; every tween and the delay
        // must already exist.
        nextStep();
    }

    @Override
    public void delayComplete(Delay delay)
    {
        Log.d(TAG, "Delay complete");
        nextStep();
    }

    /**
     * Advances the script by one step. Steps 1 to 4 wait on mTitleFade, the drag waits on mTween,
     * and the other steps wait on mDelay, whose completion calls back here.
     */
    protected void nextStep()
    {
        this.mStep++;
        Log.d(TAG, "Step is now: " + this.mStep);

        // Title fade in
        if (this.mStep == 1)
        {
            this.mTitleFade.init(0.0f, 1.0f, 1.0f);
        }
        // Title pause
        else if (this.mStep == 2)
        {
            this.mTitleFade.init(1.0f, 1.0f, 1.0f);
        }
        // Title fade out
        else if (this.mStep == 3)
        {
            this.mTitleFade.init(1.0f, 0.0f, 1.0f);
        }
        // Show video
        else if (this.mStep == 4)
        {
            this.mState = STATE_VIDEO;
            // The title has already faded to alpha 0, and the overlay now fades from opaque white
            // to clear, so the switch to the level shows no visible jump.
            this.mTitleFade.init(1.0f, 0.0f, 1.0f);
        }
        // Initial pause
        else if (this.mStep == 5)
        {
            this.mDelay.init(1.0f);
        }
        // Initial tap
        else if (this.mStep == 6)
        {
            setFinger(((Entity) this.mLevel.mEntityIds.get("tap1")).mPos);
        }
        else if (this.mStep == 7)
        {
            fakeTap();
        }
        // Tap 2
        else if (this.mStep == 8)
        {
            setFinger(((Entity) this.mLevel.mEntityIds.get("tap2")).mPos);
        }
        else if (this.mStep == 9)
        {
            fakeTap();
        }
        // Tap 3
        else if (this.mStep == 10)
        {
            setFinger(((Entity) this.mLevel.mEntityIds.get("tap3")).mPos);
        }
        else if (this.mStep == 11)
        {
            fakeTap();
        }
        // Tap 4
        else if (this.mStep == 12)
        {
            setFinger(((Entity) this.mLevel.mEntityIds.get("tap4")).mPos);
        }
        else if (this.mStep == 13)
        {
            fakeTap();
        }
        // Tap 5
        else if (this.mStep == 14)
        {
            setFinger(((Entity) this.mLevel.mEntityIds.get("tap5")).mPos);
        }
        else if (this.mStep == 15)
        {
            fakeTap();
        }
        // Tap 6
        else if (this.mStep == 16)
        {
            setFinger(((Entity) this.mLevel.mEntityIds.get("tap6")).mPos);
        }
        else if (this.mStep == 17)
        {
            fakeTap();
        }
        // Perform the drag
        else if (this.mStep == STEP_DRAG)
        {
            // The drag begins with a touch down at "startdrag"; update then sends moves along the
            // tween.
            this.mPos = ((Entity) this.mLevel.mEntityIds.get("startdrag")).mPos;
            this.mEvent.mAction = InputEvent.TOUCH_ACTION_DOWN;
            this.mPlayer.onInputEvent(this.mPos.x * Environment.DTOP, this.mPos.y * Environment.DTOP, this.mEvent);
            this.mFingerFade.init(1.0f, 1.0f, 0.5f);
            // When this 2 s tween completes, tweenComplete moves to step 19, the release.
            this.mTween.init(this.mPos,
                    ((Entity) this.mLevel.mEntityIds.get("enddrag")).mPos,
                    2.0f);
        }
        else if (this.mStep == 19)
        {
            this.mPos = ((Entity) this.mLevel.mEntityIds.get("enddrag")).mPos;
            // This touch up ends the drag started with a touch down at step 18; moves were sent in
            // between.
            this.mEvent.mAction = InputEvent.TOUCH_ACTION_UP;
            this.mPlayer.onInputEvent(this.mPos.x * Environment.DTOP, this.mPos.y * Environment.DTOP, this.mEvent);

            this.mFingerFade.init(1.0f, 0.0f, 0.5f);
            this.mDelay.init(2.0f);
        }
        else
        {
            // End tutorial
            Environment.sInstance.mGame.nextScreen();
            // Step 20 is reached by the 2 s delay set at step 19.
            Environment.sInstance.showAd(10000);
        }
    }

    /**
     * Moves the finger to a tap target and fades it in over 0.25 s; after 0.5 s the delay fires
     * and the following step makes the tap.
     */
    protected void setFinger(Vector2 pos)
    {
        this.mPos = pos;
        this.mFingerFade.init(0.0f, 1.0f, 0.25f);
        this.mDelay.init(0.5f);
    }

    /**
     * The finger and tap fades also report here, but they are ignored, so only the movement tween
     * and the title fade advance the script.
     */
    @Override
    public void tweenComplete(Object tween)
    {
        if (tween == this.mTween
                || tween == this.mTitleFade)
        {
            Log.d(TAG, "Tween complete");
            nextStep();
        }
    }

    @Override
    public void update(float dt)
    {
        Environment env = Environment.sInstance;

        // The player's physics x is converted to display units, so the camera tracks the player
        // horizontally at a fixed height.
        env.mCamera.setTarget(this.mPlayer.mBodyHolder.px * Environment.PTOD, this.mCameraY);
        env.mCamera.update(dt);

        this.mDelay.update(dt);
        this.mTween.update(dt);
        this.mFingerFade.update(dt);
        this.mTapFade.update(dt);
        this.mTitleFade.update(dt);

        // During the drag the finger follows the tween's current value, and each frame passes the
        // player a move at that point.
        if (this.mStep == STEP_DRAG)
        {
            this.mEvent.mAction = InputEvent.TOUCH_ACTION_MOVE;
            this.mPos.set(this.mTween.mValue);
            this.mPlayer.onInputEvent(this.mPos.x * Environment.DTOP, this.mPos.y * Environment.DTOP, this.mEvent);
        }

        // Layers are updated through env.mLevel, which init set to this screen's level.
        for (int i = 0, size = env.mLevel.mLayers.length; i < size; ++i)
        {
            env.mLevel.mLayers[i].update(dt);
        }
    }
}
