/*
 * Base for entities that follow a level path. A progress tween runs from 0 to 1 over the curve's
 * length divided by speed, and each frame the curve is evaluated at that progress. The result
 * places the sprite and steers an optional physics body by velocity. At a path end a looping curve
 * restarts from 0; otherwise a short delay fires and the tween runs back, so the NPC goes back and
 * forth. Subclasses create mBodyHolder and set mCurrent before calling init(), and can add a
 * shadow that tracks the body.
 */
package com.belberix.squibble;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.belberix.common.BodyHolder;
import com.belberix.common.Delay;
import com.belberix.common.Delay.IDelayCompleteListener;
import com.belberix.common.Environment;
import com.belberix.common.Vector2;
import com.belberix.common.entity.Entity;
import com.belberix.common.entity.PathEntity;
import com.belberix.common.tween.ITweenCompleteListener;
import com.belberix.common.tween.Tween;
import com.belberix.common.tween.VectorTween;

public abstract class NPC extends Entity implements IDelayCompleteListener,
                                                    ITweenCompleteListener {
   public static final String TAG = "NPC";
   private static final float DEFAULT_SPEED = 150;
   private static final float REVERSE_DELAY = 0.3f;

   protected BodyHolder mBodyHolder;
   protected Bitmap     mCurrent;
   protected boolean    mAutoFlip;

   /**
    * Offset of the body from the path position in physics units; its x is mirrored with the
    * facing.
    */
   protected Vector2 mHullOffset = new Vector2 ();

   private float     mSpeed;
   private PathEntity mPath;
   protected Vector2  mPathPosition = new Vector2 ();
   private Tween mProgressTween;
   protected VectorTween mTween = new VectorTween (null, null);
   private Delay  mReverseDelay;
   /**
    * Facing, 1 or -1; it multiplies mOriginalScaleX and the hull offset's x.
    */
   private float     mFlip;
   private float     mOriginalScaleX;
   private ShadowCaster mShadow;

   private void usePath (String pathId) {
      final Environment env = Environment.sInstance;
      mReverseDelay = new Delay (this);
      mProgressTween = new Tween (this, null);
      mPath = (PathEntity) env.mLevel.mEntityIds.get (pathId);
      // Duration is length over speed, so a 300-unit curve at the default speed of 150 takes 2
      // seconds each way.
      mProgressTween.init (0, 1, mPath.mCurve.mLength / mSpeed);

      // Pin to path start position.
      mPath.mCurve.evaluate (0, mPathPosition);
      mPos.set (mPathPosition.x * Environment.LTOD, 
                mPathPosition.y * Environment.LTOD);
      calcMatrix ();
   }

   @Override
   public void calcMatrix () {
      mMatrix.reset ();
      mMatrix.preTranslate (mPos.x, mPos.y);
      mMatrix.preScale (mScaleX, mScaleY);
      // Matrix wants degrees. mRadians holds the level's angle as Util.parseMatrix reads it, the
      // opposite way to the canvas, so it is negated as Platform does for its children.
      mMatrix.preRotate (-mRadians * 180 / 3.1415926535898f);
   }
   
   @Override
   public void delayComplete (Delay d) {
      // Swapping source and destination sends progress that ended at 1 back to 0, over the same
      // duration.
      mProgressTween.init (mProgressTween.mDst,
                           mProgressTween.mSrc,
                           mPath.mCurve.mLength / mSpeed);
   }
   
   @Override
   public void draw (Canvas canvas) {
      final Environment env = Environment.sInstance;
      
      if (mShadow != null) {
         mShadow.draw (canvas);
      }
      
      canvas.save ();
      canvas.concat (mMatrix);
      if (mCurrent != null) {
         canvas.drawBitmap (mCurrent, 
                            -mWidth/2.0f, -mHeight/2.0f, 
                            env.mPaint);         
      }
      drawChildren(canvas);
      canvas.restore ();
   }

   @Override
   public void init () {
      mSpeed = DEFAULT_SPEED;
      mFlip = 1;
      mAutoFlip = true;

      // Captured before any flipping, so update() always mirrors the level's own scale and never
      // an already flipped one.
      mOriginalScaleX = mScaleX;
      if (mProps.speed != null) {
         mSpeed = mProps.speed.floatValue ();
      }
      if (mProps.path != null) {
         usePath (mProps.path);
      } else {
         // No path.  Set the path position to match actual position.
         mPathPosition.set (mPos);
         // DTOL scales the entity position into the units the path position uses everywhere else.
         mPathPosition.multiply (Environment.DTOL);
      }
      if (mBodyHolder != null) {
         // LTOP scales level units to physics units; the hull offset flips with facing on x
         // only.
         mBodyHolder.setPosition (
               mPathPosition.x * Environment.LTOP + mFlip * mHullOffset.x,
               mPathPosition.y * Environment.LTOP + mHullOffset.y);
      }
      initChildren ();
   }

   @Override
   public void tweenComplete (Object o) {
      // A looping curve restarts from 0 at once; an open one pauses REVERSE_DELAY (0.3 s) before
      // delayComplete() reverses the tween.
      if (mPath.mCurve.mLoop) {
         // Infinite loop.
         mProgressTween.init (0, 1, mPath.mCurve.mLength / mSpeed);
      } else {
         mReverseDelay.init (REVERSE_DELAY);
      }      
   }
   
   @Override
   public void update (float dt) {
      // Without a path, the sprite and the body target stay where init() put them.
      if (mProgressTween != null) {
         mProgressTween.update (dt);
         mReverseDelay.update (dt);
         float px = mPathPosition.x;
         mPath.mCurve.evaluate (mProgressTween.mValue, mPathPosition);
         // Facing changes only when x moves by at least 0.001 in one frame. Growing x sets -1 and
         // shrinking x sets 1, and smaller steps, such as the pause at a path end, keep the last
         // facing.
         if (mAutoFlip) {
            float vx = px - mPathPosition.x;
            if (mFlip > 0) {
               if (vx <= -0.001f) {
                  mFlip = -1;
               }               
            } else {
               if (vx >= 0.001f) {
                  mFlip = 1;
               }
            }
         }
         mScaleX = mOriginalScaleX * mFlip;
         
         mPos.set (mPathPosition.x * Environment.LTOD, 
                   mPathPosition.y * Environment.LTOD);
         calcMatrix ();
      }
      
      if (mBodyHolder != null) {
         // This velocity closes the gap to the target in one step of dt: a target of 2.0, a body
         // at 1.9 and a dt of 0.05 give vx 2.0.
         float vx = (mPathPosition.x * Environment.LTOP + mFlip * mHullOffset.x - mBodyHolder.px) / dt;
         float vy = (mPathPosition.y * Environment.LTOP + mHullOffset.y - mBodyHolder.py) / dt;
         mBodyHolder.setVelocity (vx, vy);
      }
      
      // The shadow reads the body's position, so useShadow() needs mBodyHolder to be set.
      if (mShadow != null) {
         mShadow.update (mBodyHolder.px, mBodyHolder.py);
      }
      
      updateChildren (dt);
   }
   
   
   /**
    * Loads the shadow bitmap through the level's bitmap cache and hands the given width and height
    * to ShadowCaster.
    */
   protected final void useShadow (float width, float height) {
      final Environment env = Environment.sInstance;
      String path = "common/shadow.png";
      Bitmap bitmap  = (Bitmap) env.mLevel.mBitmaps.get (
            env.mLevel.mBitmaps.load (path));
      mShadow = new ShadowCaster (width, height, bitmap);
   }
}
