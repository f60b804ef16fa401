package com.belberix.squibble;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.belberix.common.Environment;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Plays the device's part for the game under Robolectric: launches an activity, hands MainView a
 * landscape 800x480 surface and focus, advances time frame by frame, and sends taps and keys.
 */
public class Host implements SurfaceHolder {
    public static final int WIDTH = 800;
    public static final int HEIGHT = 480;

    public final ActivityController<? extends MainActivity> controller;
    public final MainActivity activity;
    public final MainView view;
    /** Every MediaPlayer the app made, in order. */
    public final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
    /**
     * The game draws into mSurface. mFrame holds the last frame that was posted, copied whole
     * under this object's lock.
     */
    private final Bitmap mSurface = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
    private final Bitmap mFrame = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
    private volatile boolean mRunning = true;
    /** The device's clock: SystemClock goes on with real time, so no game frame lasts 0 ms. */
    private final Thread mClock = new Thread(() -> {
        long start = System.nanoTime(), elapsed = 0;
        while (mRunning) {
            // The elapsed milliseconds since start. Only the part not yet added is advanced, so
            // rounding never piles up: at 1.9 ms, 1 ms is added and the 0.9 waits for the next
            // pass.
            long now = (System.nanoTime() - start) / 1000000;
            ShadowSystemClock.advanceBy(Duration.ofMillis(now - elapsed));
            elapsed = now;
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                return;
            }
        }
    }, "HostClock");

    public Host(Class<? extends MainActivity> activityClass) throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        String[] permissions = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(pkg, PackageManager.GET_PERMISSIONS).requestedPermissions;
        // requestedPermissions is null when the manifest asks for none.
        if (permissions != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        }
        // the device can play any music file it is given
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Players are kept in creation order, so tests can use players.get(0) for the first one
        // the app made.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // The clock starts before setup so that time already moves while the activity is created.
        mClock.start();
        controller = Robolectric.buildActivity(activityClass).setup();
        activity = controller.get();
        view = (MainView) activity.findViewById(R.id.main_view);
        view.requestFocus();
        // The view is given this holder with format 0 and the fixed 800x480 size.
        view.surfaceChanged(this, 0, WIDTH, HEIGHT);
        view.onWindowFocusChanged(true);
    }

    public static Host launch() throws Exception {
        return new Host(GameActivity.class);
    }

    public Game game() {
        return Environment.sInstance.mGame;
    }

    /** Lets the game run for about this long, 16 ms at a time. */
    public void run(double seconds) {
        // Each pass sleeps 16 ms and then idles the looper, so this is only roughly that long. For
        // example, 2.5 s gives 157 frames, because i runs from 0 while i < 156.25.
        for (int i = 0; i < seconds * 1000 / 16; i++) {
            frame();
        }
    }

    /** Runs frames until the condition holds; fails after the given seconds of game time. */
    public void runUntil(String what, double seconds, BooleanSupplier condition) {
        // The condition is checked before each frame, so one that already holds costs no frame.
        // With 5 s, at most 313 frames run before the failure.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i > seconds * 1000 / 16) {
                throw new AssertionError("timed out waiting for " + what);
            }
            frame();
        }
    }

    /** Runs until the game has settled on the given screen. */
    public void reach(int screen) {
        // Environment.sInstance is null until the game exists, and mScreen is null while a screen
        // is still being loaded.
        runUntil("screen " + screen, 20, () -> Environment.sInstance != null && game().mScreen != null
                && game().mCurrentScreen == screen && game().mState == Game.STATE_RUNNING);
        // The extra 0.1 s lets the new screen handle a few frames before the test goes on.
        run(0.1);
    }

    /** Waits a 16 ms frame and handles what the main thread has due. */
    public void frame() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(16);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public void touch(int action, float x, float y) {
        // SystemClock here is Robolectric's clock, which mClock keeps moving. The down time and
        // the event time are the same.
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        frame();
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        run(0.1);
    }

    /** A key press, delivered to the window as a device delivers it. */
    public void key(int keyCode) {
        // Dispatch goes through the decor view, so the activity's own key handling sees both the
        // press and the release.
        activity.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        run(0.1);
    }

    public void focus(boolean focused) {
        view.onWindowFocusChanged(focused);
        frame();
    }

    /** Waits for a dialog to show; like a device, the game's window loses focus to it. */
    public AlertDialog dialog() {
        runUntil("a dialog", 5, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing();
        });
        // Only after the dialog is showing does the game's view lose window focus.
        focus(false);
        // This cast fails if the latest dialog is not an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Clicks one of the dialog's buttons; the game's window then has focus again. */
    public void answer(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        focus(true);
        run(0.2);
    }

    /** Ends the run as the device does, by destroying the activity. */
    public void close() {
        // The clock is stopped only after destroy and the final idle, so anything that waits on
        // time during shutdown still sees time move.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        mRunning = false;
    }

    public synchronized Bitmap lastFrame() {
        // The caller gets a copy, which later frames do not change.
        return mFrame.copy(Bitmap.Config.ARGB_8888, false);
    }

    public void savePng(String path) throws Exception {
        try (FileOutputStream out = new FileOutputStream(path)) {
            lastFrame().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Override
    public Canvas lockCanvas(Rect dirty) {
        // The dirty rectangle is ignored and the whole surface is always returned. It still holds
        // the previous frame's pixels.
        return new Canvas(mSurface);
    }

    @Override
    public Canvas lockCanvas() {
        return lockCanvas(null);
    }

    @Override
    public synchronized void unlockCanvasAndPost(Canvas canvas) {
        // The canvas argument is ignored; whatever was drawn into mSurface becomes the last frame.
        new Canvas(mFrame).drawBitmap(mSurface, 0, 0, null);
    }

    @Override
    public void addCallback(Callback callback) {
    }

    @Override
    public void removeCallback(Callback callback) {
    }

    @Override
    public boolean isCreating() {
        return false;
    }

    @Override
    public void setType(int type) {
    }

    @Override
    public void setFixedSize(int width, int height) {
    }

    @Override
    public void setSizeFromLayout() {
    }

    @Override
    public void setFormat(int format) {
    }

    @Override
    public void setKeepScreenOn(boolean screenOn) {
    }

    @Override
    public Surface getSurface() {
        return null;
    }

    @Override
    public Rect getSurfaceFrame() {
        return new Rect(0, 0, WIDTH, HEIGHT);
    }
}
