package com.belberix.squibble;

import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.KeyEvent;

import com.belberix.common.Environment;
import com.belberix.common.Environment.Message;
import com.belberix.common.Globals;
import com.belberix.common.InputEvent;
import com.belberix.common.Level;
import com.belberix.common.LevelLoader;
import com.belberix.common.Vector2;
import com.belberix.common.entity.Entity;

public class MenuScreen extends Screen {
   public static final String TAG = "MenuScreen";

   /**
    * Pairs a function code with an optional argument; this class stores them but never interprets
    * either.
    */
   public static class DialogResponse {
      public int mFunction;
      public Object mArg;

      public DialogResponse (int function, Object arg) {
         mFunction = function;
         mArg = arg;
      }
   }

   public MuteEntity     mMute;
   public MainButtonPanel   mMainButtonPanel;
   public PlayerSelectPanel mPlayerSelectPanel;
   public SkillSelectPanel  mSkillSelectPanel;
   
   public Level          mLevel;
   public float[]        mTransformBuffer = new float[2];
   public Paint          mDefaultPaint;

   public Paint    mTextPaint;

   @Override
   public void destroy () {
      super.destroy ();
      if (mLevel != null) {
         mLevel.destroy ();
      }
   }

   @Override
   public void draw (Canvas canvas) {
      final Environment env = Environment.sInstance;
      canvas.save ();
      canvas.concat (env.mCamera.mView);
      for (int i = 0, n = env.mLevel.mLayers.length; i < n; ++i) {
         env.mLevel.mLayers[i].draw (canvas);
      }
      canvas.restore ();

      // The text is centered horizontally with its baseline 9 LTOD above the bottom edge, so it
      // scales by the same factor as the 18 LTOD text size set in init().
      canvas.drawText (
            env.mContext.getString(R.string.copyright),
            env.mScreenWidth / 2.0f,
            env.mScreenHeight - (9 * Environment.LTOD),
            mTextPaint);
   }

   @Override
   public boolean handleMessage (Message msg) {
      // Only dialog results are handled here; arg1 picks the dialog and arg2 the pressed button.
      // Any other button value is ignored.
      if (msg.what == Environment.MESSAGE_DIALOG_RESULT) {
         if (msg.arg1 == Game.DIALOG_CONFIRM_DELETE) {
            if (msg.arg2 == DialogInterface.BUTTON1) {
               Log.d (TAG, "Enqueueing dialog response confirm_delete_yes");
               mPlayerSelectPanel.confirmDeleteYes ();
               Log.d (TAG, "Done enqueueing dialog response");
            } else if (msg.arg2 == DialogInterface.BUTTON2) {
               Log.d (TAG, "Enqueueing dialog response confirm_delete_no");
               mPlayerSelectPanel.confirmDeleteNo ();
               Log.d (TAG, "Done enqueueing dialog response");
            }
         } else if (msg.arg1 == Game.DIALOG_ENTER_NAME) {
            if (msg.arg2 == DialogInterface.BUTTON1) {
               mPlayerSelectPanel.enterNameYes ((String) msg.obj);
            } else if (msg.arg2 == DialogInterface.BUTTON2) {
               mPlayerSelectPanel.enterNameNo ();
            }
         }
      }
      // The result is false for every message, handled or not.
      return false;
   }
   
   @Override
   public void init () {
      final Environment env = Environment.sInstance;
      mLevel = new Level ("menu");
      // The level is published before loading and before mLevel.init(), since entity init code
      // such as MuteEntity.init() reads it through Environment.sInstance.mLevel.
      env.mLevel = mLevel;
      
      LevelLoader l = new LevelLoader (mLevel, new EntityFactory ());
      l.load ("menu.svg");
      // A failed load is only logged; the id lookups below still run against whatever the level
      // holds.
      if (!mLevel.mLoaded) {
         Log.e (TAG, "Level load failed");
      }
      // These ids are the names menu.svg gives the entities, and each cast requires EntityFactory
      // to have built that class for them.
      mMute = (MuteEntity) mLevel.mEntityIds.get ("mute");
      mPlayerSelectPanel = (PlayerSelectPanel) mLevel.mEntityIds.get ("player_select_panel");
      mSkillSelectPanel  = (SkillSelectPanel)  env.mLevel.mEntityIds.get ("skill_select_panel");
      mMainButtonPanel   = (MainButtonPanel)   mLevel.mEntityIds.get ("main_button_panel");
      
      // Debug builds switch to profile slot 2, reset it, rename it, mark levels 1 to 5 of lab,
      // forest, beach and dock complete, and save it, all before the level's entities are
      // initialized.
      if (Globals.DEBUG_BUILD) {
         ProfileManager pm = (ProfileManager) ProfileManager.instance ();
         pm.setCurrentProfile (2);
         Profile p = (Profile) pm.getProfile ();
         p.reset ();
         p.mName = "Unlocked!";
         p.setLevelComplete ("lab_1", 0.5f, false);
         p.setLevelComplete ("lab_2", 0.5f, false);
         p.setLevelComplete ("lab_3", 0.5f, false);
         p.setLevelComplete ("lab_4", 0.5f, false);
         p.setLevelComplete ("lab_5", 0.5f, false);
         p.setLevelComplete ("forest_1", 0.5f, false);
         p.setLevelComplete ("forest_2", 0.5f, false);
         p.setLevelComplete ("forest_3", 0.5f, false);
         p.setLevelComplete ("forest_4", 0.5f, false);
         p.setLevelComplete ("forest_5", 0.5f, false);
         p.setLevelComplete ("beach_1", 0.5f, false);
         p.setLevelComplete ("beach_2", 0.5f, false);
         p.setLevelComplete ("beach_3", 0.5f, false);
         p.setLevelComplete ("beach_4", 0.5f, false);
         p.setLevelComplete ("beach_5", 0.5f, false);
         p.setLevelComplete ("dock_1", 0.5f, false);
         p.setLevelComplete ("dock_2", 0.5f, false);
         p.setLevelComplete ("dock_3", 0.5f, false);
         p.setLevelComplete ("dock_4", 0.5f, false);
         p.setLevelComplete ("dock_5", 0.5f, false);
         pm.saveProfile ();
      }

      // Entity init runs here, after env.mLevel is set and any debug profile is saved.
      mLevel.init ();
      
      final HidableEntity liteLogo = (HidableEntity) env.mLevel.mEntityIds.get ("lite");
      // The lite logo shows only when Globals.freeMode() is true.
      liteLogo.setVisible (Globals.freeMode ());

      mTextPaint = new Paint ();
      mTextPaint.setTextAlign (Paint.Align.CENTER);
      mTextPaint.setAntiAlias (true);
      mTextPaint.setColor (0x88444444);
      mTextPaint.setTextSize (Environment.LTOD * 18.f);

      mDefaultPaint = new Paint ();

      final Entity camera = (Entity) mLevel.mEntityIds.get ("camera");
      Vector2 cameraPos = camera.mPos;
      // Position and target are both set to the camera entity's position, and calculateMatrices()
      // fills mView before the first draw() reads it.
      env.mCamera.move (cameraPos);
      env.mCamera.setTarget (cameraPos);
      env.mCamera.calculateMatrices ();
   }

   @Override
   public void onInputEvent (InputEvent ev) {
      // Only touch-down acts. At most one target gets each tap, in the order mute button, player
      // select, skill select, main buttons, and each panel only while isReady() is true.
      if (ev.mEventType == InputEvent.EVENT_TYPE_TOUCH) {
         if (ev.mAction == InputEvent.TOUCH_ACTION_DOWN) {
            if (mMute.checkTap (ev.mPos.x, ev.mPos.y)) {
               mMute.toggle ();
            } else if (mPlayerSelectPanel.isReady ()) {
               mPlayerSelectPanel.checkTap (ev.mPos.x, ev.mPos.y);
            } else if (mSkillSelectPanel.isReady ()) {
               mSkillSelectPanel.checkTap (ev.mPos.x, ev.mPos.y);
            } else if(mMainButtonPanel.isReady()) {
               mMainButtonPanel.checkTap (ev.mPos.x, ev.mPos.y);
            }
         }
      } else if (ev.mAction == InputEvent.KEY_ACTION_DOWN) {
         if (ev.mKeyCode == KeyEvent.KEYCODE_BACK) {
            Environment.sInstance.quit ();
         }
      }
   }

   @Override
   public void onMutedChanged (boolean muted) {
      // Forwarding the state lets the icon follow mute changes made outside its own toggle().
      super.onMutedChanged (muted);
      mMute.onMutedChanged (muted);
   }

   @Override
   public void update (float dt) {
      final Environment env = Environment.sInstance;
      // The camera updates first, then every layer of the active level, in array order.
      env.mCamera.update (dt);
      for (int i = 0, n = env.mLevel.mLayers.length; i < n; ++i) {
         env.mLevel.mLayers[i].update (dt);
      }
   }
}
