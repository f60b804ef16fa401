/*
 * Shows a mute toggle icon pinned to the bottom-left corner of the screen. Its animation plays
 * track "off" while sound is muted and "on" otherwise. toggle() flips the global mute state in
 * Environment, and MenuScreen routes taps and mute changes here.
 */
package com.belberix.squibble;

import android.graphics.Canvas;

import com.belberix.common.Environment;
import com.belberix.common.Vector2;
import com.belberix.common.entity.Entity;
import com.belberix.common.resource.Animation;
import com.belberix.common.resource.AnimationState;

public class MuteEntity extends Entity {
   public static final String TAG="MuteEntity";
   public static final String TRACK_ON = "on";
   public static final String TRACK_OFF = "off";

   protected AnimationState mAnimState;
   protected boolean mMute;
   protected final Vector2 mScreenAnchor = new Vector2 ();
   
   /**
    * Hit test in screen pixels against a box whose bottom-left corner is the anchor; on a 480 px
    * tall screen with a 64 by 64 icon, x from 0 to 64 and y from 416 to 480 hit.
    */
   public boolean checkTap (float x, float y) {
      return (x >= mScreenAnchor.x && x <= mScreenAnchor.x+mWidth &&
              y >= mScreenAnchor.y - mHeight && y <= mScreenAnchor.y);
   }
   
   @Override
   public void draw (Canvas canvas) {
      canvas.save ();
      // Clearing the matrix drops the camera transform so the icon lands in screen pixels;
      // restore() brings the transform back.
      canvas.setMatrix (null);
      canvas.drawBitmap (mAnimState.mCurrent, mScreenAnchor.x, mScreenAnchor.y-mHeight, null);
      canvas.restore ();
   }

   @Override
   public void init () {
      final Environment env = Environment.sInstance;
      final Animation anim = (Animation) env.mLevel.mAnims.get (
            env.mLevel.mAnims.load ("misc/mute/anim.def"));
      mAnimState = new AnimationState (anim);
      mScreenAnchor.set (0, env.mScreenHeight);
      mAnimState.setTrack (env.isMuted () ? TRACK_OFF : TRACK_ON);
   }
   
   /**
    * The track is read from Environment, not from the argument.
    */
   public void onMutedChanged (boolean muted) {
      mAnimState.setTrack (Environment.sInstance.isMuted() ? TRACK_OFF : TRACK_ON);
   }
   
   public void toggle (){
      final Environment env = Environment.sInstance;
      env.setMuted (!env.isMuted ());
      mAnimState.setTrack (env.isMuted() ? TRACK_OFF : TRACK_ON);
   }

}
