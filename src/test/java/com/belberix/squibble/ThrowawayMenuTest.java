package com.belberix.squibble;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.*;
import android.os.Looper;
import android.view.*;
import android.widget.EditText;
import com.belberix.common.Environment;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThrowawayMenuTest {
    Bitmap frame = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
    Bitmap shown = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);

    SurfaceHolder holder = new SurfaceHolder() {
        public void addCallback(Callback c) {}
        public void removeCallback(Callback c) {}
        public boolean isCreating() { return false; }
        public void setType(int t) {}
        public void setFixedSize(int w, int h) {}
        public void setSizeFromLayout() {}
        public void setFormat(int f) {}
        public void setKeepScreenOn(boolean b) {}
        public Canvas lockCanvas() { return new Canvas(frame); }
        public Canvas lockCanvas(Rect r) { return new Canvas(frame); }
        public void unlockCanvasAndPost(Canvas c) { synchronized (shown) { new Canvas(shown).drawBitmap(frame, 0, 0, null); } }
        public Rect getSurfaceFrame() { return new Rect(0, 0, 800, 480); }
        public Surface getSurface() { return null; }
    };

    void step(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(18);
        }
    }

    void save(String name) throws Exception {
        synchronized (shown) {
            try (FileOutputStream o = new FileOutputStream("/tmp/shots/" + name + ".png")) {
                shown.compress(Bitmap.CompressFormat.PNG, 100, o);
            }
        }
    }

    void tap(MainView v, float x, float y) throws Exception {
        long t = android.os.SystemClock.uptimeMillis();
        v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        step(3);
    }

    void waitFor(int screen) throws Exception {
        Game g = Environment.sInstance.mGame;
        for (int i = 0; i < 400 && !(g.mCurrentScreen == screen && g.mState == Game.STATE_RUNNING); i++) step(1);
        assertEquals(screen, g.mCurrentScreen);
        assertEquals(Game.STATE_RUNNING, g.mState);
    }

    @Test
    public void menu() throws Exception {
        new File("/tmp/shots").mkdirs();
        ActivityController<GameActivity> c = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity a = c.get();
        MainView v = a.findViewById(R.id.main_view);
        v.surfaceChanged(holder, PixelFormat.RGBA_8888, 800, 480);
        v.onWindowFocusChanged(true);
        waitFor(Game.SCREEN_SPLASH);
        save("splash");
        tap(v, 400, 240);
        Game g = Environment.sInstance.mGame;
        for (int i = 0; i < 200 && g.mState != Game.STATE_LOADING; i++) step(1);
        step(5);
        save("loading");
        waitFor(Game.SCREEN_MENU);
        step(5);
        save("menu");
        MenuScreen m = (MenuScreen) g.mScreen;
        assertTrue(m.mMainButtonPanel.isReady());
        // mute
        tap(v, 20, 460);
        assertTrue(Environment.sInstance.isMuted());
        step(2);
        save("menu_muted");
        tap(v, 20, 460);
        assertFalse(Environment.sInstance.isMuted());
        // play
        tap(v, 432 + 100, 140);
        step(40);
        assertTrue(m.mPlayerSelectPanel.isReady());
        save("players");
        // empty slot 2 -> name dialog
        tap(v, 409.5f + 100, 150);
        step(3);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(d);
        assertFalse(d.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        ((EditText) d.findViewById(1)).setText("Ann");
        assertTrue(d.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        v.onWindowFocusChanged(true);
        step(40);
        ProfileManager pm = (ProfileManager) ProfileManager.instance();
        assertEquals("Ann", ((Profile) pm.mProfiles[1]).mName);
        assertEquals(1, pm.getCurrentProfile());
        assertTrue(new File(a.getFilesDir(), "profile_1").exists());
        assertTrue(m.mSkillSelectPanel.isReady());
        save("skills");
        tap(v, 409.5f + 100, 150);
        assertEquals(1, g.mSkill);
        step(2);
        save("skills_medium");
        // back to players
        tap(v, 409.5f + 50, 330);
        step(40);
        assertTrue(m.mPlayerSelectPanel.isReady());
        save("players_ann");
        // delete Ann, say No, then Yes
        tap(v, 409.5f + 300, 150);
        step(3);
        AlertDialog del = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(d, del);
        del.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        v.onWindowFocusChanged(true);
        step(5);
        assertEquals("Ann", ((Profile) pm.mProfiles[1]).mName);
        tap(v, 409.5f + 300, 150);
        step(3);
        del = (AlertDialog) ShadowDialog.getLatestDialog();
        del.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        v.onWindowFocusChanged(true);
        step(5);
        assertNull(((Profile) pm.mProfiles[1]).mName);
        save("players_deleted");
        // empty slot 1, name, cancel -> stays
        tap(v, 409.5f + 100, 50);
        step(3);
        d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        v.onWindowFocusChanged(true);
        step(5);
        assertTrue(m.mPlayerSelectPanel.isReady());
        assertNull(((Profile) pm.mProfiles[0]).mName);
        // name again, then skill easy, start -> story
        tap(v, 409.5f + 100, 50);
        step(3);
        d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(1)).setText("Bob");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        v.onWindowFocusChanged(true);
        step(40);
        assertTrue(m.mSkillSelectPanel.isReady());
        tap(v, 409.5f + 100, 50);
        assertEquals(0, g.mSkill);
        tap(v, 409.5f + 250, 330);
        waitFor(Game.SCREEN_STORY);
        step(5);
        save("story1");
        tap(v, 400, 240);
        step(40);
        save("story2");
        // skip -> world map (others' data)
        tap(v, 20, 460);
        step(100);
        System.out.println("AFTER SKIP screen=" + g.mCurrentScreen + " state=" + g.mState);
        c.pause().stop().destroy();
    }

    @Test
    public void backToMainAndQuit() throws Exception {
        ActivityController<GameActivity> c = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity a = c.get();
        MainView v = a.findViewById(R.id.main_view);
        v.surfaceChanged(holder, PixelFormat.RGBA_8888, 800, 480);
        v.onWindowFocusChanged(true);
        waitFor(Game.SCREEN_SPLASH);
        step(130);
        waitFor(Game.SCREEN_MENU);
        MenuScreen m = (MenuScreen) Environment.sInstance.mGame.mScreen;
        tap(v, 432 + 100, 140);
        step(40);
        tap(v, 409.5f + 50, 330);
        step(40);
        assertTrue(m.mMainButtonPanel.isReady());
        assertFalse(m.mPlayerSelectPanel.isReady());
        tap(v, 432 + 100, 230);
        System.out.println("PURCHASE intent: " + shadowOf(a).getNextStartedActivity());
        tap(v, 432 + 100, 320);
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();
    }
}
