/*
 * Runs the game on its own thread. That thread waits for a usable surface and initializes the game
 * once. It then loops: dispatch queued messages and input, update, draw to the SurfaceHolder, and
 * sleep toward a 16 ms frame. Callbacks such as surfaceReady, surfaceDestroyed, setFocused and
 * setArtificiallyPaused change state flags while holding the same single-permit semaphore the loop
 * holds for each frame. updateThreadCondition turns those flags into the gates the loop reads.
 * Input and messages from other threads wait in fixed-size queues guarded by their own monitors,
 * and surfaceReady publishes global scale factors once a surface size is accepted.
 */
package com.belberix.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.belberix.squibble.Game;
import com.belberix.squibble.ProfileManager;
import com.belberix.squibble.Screen;

import java.util.concurrent.Semaphore;

public class Environment implements Runnable
{
    public static final String TAG = "Environment";

    /**
     * Shared instance; create builds one only while this is null, and destroy sets it back to
     * null.
     */
    public static Environment sInstance;

    /**
     * Capacity of both the input event pool and the input queue array, so at most 256 events can
     * wait between frames.
     */
    public static final int INPUT_QUEUE_SIZE = 256;

    private static final int LOW_DENSITY = 1;
    private static final int MEDIUM_DENSITY = 2;
    private static final int HIGH_DENSITY = 3;

    public final static int MESSAGE_SHOW_DIALOG = 1;
    public final static int MESSAGE_DIALOG_RESULT = 2;
    public final static int MESSAGE_ZOOM = 3;
    public final static int MESSAGE_SHOW_AD = 4;
    public final static int MESSAGE_HIDE_AD = 5;

    public static final float PTOL = 80.0f;
    public static final float LTOP = 0.0125f;
    /**
     * Filled in the static block as the squares of PTOL and LTOP: 80 squared is 6400, and 0.0125
     * squared is 0.00015625.
     */
    public static float PTOL2;
    public static float LTOP2;

    public static int SDK_INT;

    /**
     * The enqueue methods take events from this pool, and dispatchEvents or purgeEvents give them
     * back; mInputQueue holds the first mInputQueueSize of them in arrival order and is guarded by
     * synchronizing on itself.
     */
    protected final InputEventPool mInputEventPool = new InputEventPool(INPUT_QUEUE_SIZE);
    protected final InputEvent[] mInputQueue = new InputEvent[INPUT_QUEUE_SIZE];
    /**
     * Ten preallocated slots reused every frame; mMessageCount counts the filled ones, and
     * sendMessage drops a message once all ten are in use.
     */
    protected final Message[] mMessageQueue = new Message[10];
    /**
     * Fair single-permit semaphore used as the frame lock: the game loop holds it for a whole
     * frame, and the state-changing callbacks acquire it so flag changes never land mid-frame.
     */
    protected Semaphore mThreadLock = new Semaphore(1, true);
    
    /**
     * This factor and the ones below are recomputed in surfaceReady each time a surface size is
     * accepted; the _2 variants are squares.
     */
    public static float DIP_TO_PX;
    public static float DIP_TO_PX_2;
    public static float PX_TO_DIP;
    public static float PX_TO_DIP_2;

    public static float BITMAP_SCALE_FACTOR;
    public static float LTOD;
    public static float LTOD2;
    public static float DTOL;
    public static float DTOL2;
    public static float PTOD;
    public static float PTOD2;
    public static float DTOP;
    public static float DTOP2;

    public SurfaceHolder mSurfaceHolder;
    /**
     * Both start at -1 and take the last size passed to surfaceReady, whether or not that size was
     * accepted.
     */
    public float mScreenWidth;
    public float mScreenHeight;

    public Game mGame;
    public Context mContext;
    public Activity mActivity;
    public Handler mHandler;
    public Resources mRes;
    public Level mLevel;
    public Screen mScreen;

    public boolean mDrawPhysics = false;
    /**
     * Takes effect only in debug builds, where draw paints the frame rate near the top-right
     * corner.
     */
    public boolean mShowFps = true;

    protected boolean mMuted = false;

    public final Paint mDebugPaint = new Paint();
    public final Paint mPaint = new Paint();
    public final Clock mClock = new Clock();
    public final Camera mCamera = new Camera();
    public final Physics mPhysics = new Physics();

    /**
     * Reused buffer for the frame-rate text; draw rewrites only the first two characters, so no
     * string is built per frame.
     */
    protected final char[] mFpsBuffer = new char[] {'0', '0',  ' ', 'F', 'p', 's'};

    protected Thread mRunner;
    protected boolean mRunning;
    /**
     * Gates recomputed by updateThreadCondition from the state flags below; the game thread reads
     * them while holding mThreadLock.
     */
    protected boolean mCanInit;
    protected boolean mCanDraw;
    protected boolean mCanUpdate;
    protected boolean mCanTakeInput;
    protected IMutedChangedListener mMutedChangedListener = null;
    protected int mInputQueueSize = 0;
    protected int mMessageCount = 0;
    protected boolean mWaitForDialog = false;
    /**
     * Set by showDialog so that the loop recomputes the gates at step 5 of its next frame.
     */
    protected boolean mThreadConditionDirty = false;
    protected boolean mInitialized = false;
    protected boolean mSurfaceReady = false;
    protected boolean mFocused = false;
    /**
     * Blocks updates only; drawing and input continue while it is set.
     */
    protected boolean mArtificiallyPaused = false;

    public float mDt;
    public PaintFlagsDrawFilter mDrawFilter;


    /**
     * Loads the box2d native library before any instance exists, then fills the squared constants
     * and SDK_INT.
     */
    static
    {
        // Tell the system to load the native library (libbox2d.so) required for Box2D
        System.loadLibrary("box2d");

        PTOL2 = 6400.0f;
        LTOP2 = 0.00015625001f;

        // Build.VERSION.SDK_INT is looked up reflectively, falling back to the string SDK field
        try
        {
            SDK_INT = (Integer) Build.VERSION.class.getField("SDK_INT").get(null);
        }
        catch (Exception e)
        {
            // The string SDK field is parsed only when the SDK_INT lookup throws.
            SDK_INT = Integer.parseInt(Build.VERSION.SDK);
        }
    }
    
    /**
     * Builds the message slots and paints, copies references from args, and starts the game thread
     * at once. With every flag still false, the first condition update leaves mCanInit false, so
     * the thread waits in run until surfaceReady accepts a size.
     */
    protected Environment(EnvironmentArgs args)
    {
        for (int i = 0; i < mMessageQueue.length; ++i)
        {
            mMessageQueue[i] = new Message();
        }

        mDebugPaint.setStyle(Paint.Style.STROKE);
        mDebugPaint.setColor(Color.RED);

        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mDrawFilter = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG);

        mGame = args.game;
        mActivity = args.activity;
        mContext = args.context;
        mHandler = args.handler;
        mRes = args.res;
        mScreenWidth = -1;
        mScreenHeight = -1;

        // The game is told it is unfocused until setFocused reports otherwise.
        mGame.setFocused(false);

        // These values start as false, so initialize our state
        lockAndUpdateThreadCondition();

        startThread();
    }

    /**
     * A second call before destroy keeps the existing instance and ignores the new args.
     */
    public static void create(EnvironmentArgs args)
    {
        Log.d(TAG, "Environment.create()");

        Log.d(TAG, String.format("DEBUG=%s, PAID=%s", Globals.DEBUG_BUILD, Globals.PAID_BUILD));

        if (sInstance == null)
        {
            Log.d(TAG, "Environment instance created");
            sInstance = new Environment(args);
        }
        else
        {
            Log.d(TAG, "Environment instance already exists");
        }
    }

    /**
     * Joins the game thread first, so the loop has stopped touching mGame before the game is
     * stopped and destroyed. Clearing sInstance last lets a later create build a fresh instance.
     */
    public void destroy()
    {
        stopThread();

        mGame.stopThreads();
        mGame.destroy();
        mGame = null;

        ProfileManager.destroy();
        
        Environment.sInstance = null;
    }

    /**
     * Queues MESSAGE_DIALOG_RESULT with arg1 as the dialog id and arg2 as which; like any
     * sendMessage, it is dropped if init has not finished.
     */
    public void dialogResult(int dialogId, int which, Object data)
    {
        sendMessage(MESSAGE_DIALOG_RESULT, dialogId, which, data);
    }

    /**
     * Called by the game loop while it holds mThreadLock. Each queued event goes to the game in
     * arrival order and then back to the pool. Holding the mInputQueue monitor makes enqueue calls
     * from other threads wait until the batch is done.
     */
    protected void dispatchEvents()
    {
        synchronized (mInputQueue)
        {
            for (int ix = 0; ix < mInputQueueSize; ++ix)
            {
                InputEvent e = mInputQueue[ix];

                // A throwing handler is only logged, so the remaining events are still delivered
                // and every event is released.
                try
                {
                    mGame.onInputEvent(e);
                }
                catch (Exception ex)
                {
                    Log.e(TAG, "Exception thrown during game event handler");
                    ex.printStackTrace();
                }
                
                e.release();
            }

            mInputQueueSize = 0;
        }
    }

    /**
     * Each slot is cleared in finally, so even a throwing handler leaves it empty for reuse; the
     * count resets once the whole batch is delivered.
     */
    protected void dispatchMessages()
    {
        synchronized (mMessageQueue)
        {
            for (int i = 0; i < mMessageCount; ++i)
            {
                Message m = mMessageQueue[i];

                try
                {
                    mGame.handleMessage(m);
                }
                catch (Exception ex)
                {
                    Log.e(TAG, "Exception thrown during game message handler");
                    ex.printStackTrace();
                }
                finally
                {
                    m.clear();
                }
            }

            mMessageCount = 0;
        }
    }

    /**
     * Draws with an identity matrix and puts the canvas's own matrix back afterwards.
     */
    protected void draw(Canvas canvas)
    {
        // save the canvas' matrix & 0,0 out
        canvas.save();
        canvas.setMatrix(null);
        
        mGame.draw(canvas);

        if (Globals.DEBUG_BUILD && mShowFps)
        {
            // Resets to identity so the text lands in screen pixels whatever transform mGame.draw
            // left on the canvas.
            canvas.setMatrix(null);
            mDebugPaint.setColor(Color.WHITE);
            mDebugPaint.setStyle(Paint.Style.STROKE);
            int fps = (int)mClock.fps();
            // Two digits: 57 fps gives '5','7'; the tens digit is capped at 9, so 123 fps shows as
            // '93'.
            mFpsBuffer[0] = (char) ('0' + Math.min(fps / 10, 9));
            mFpsBuffer[1] = (char) ('0' + fps % 10);
            // Draws all six buffer characters starting 50 px left of the right edge and 20 px
            // down.
            canvas.drawText(mFpsBuffer, 0, 6, mScreenWidth - 50.0f, 20.0f, mDebugPaint);
        }
        
        // restore canvas' matrix
        canvas.restore();
    }

    /**
     * Runs on the caller's thread; when the pool has no free event, the key event is dropped.
     */
    public void enqueueKeyEvent(KeyEvent event)
    {
        synchronized (mInputQueue)
        {
            if (mInputEventPool.getAvailable() > 0)
            {
                InputEvent e = (InputEvent) mInputEventPool.allocate();
                e.setEvent(event);

                if (mInputQueueSize < mInputQueue.length)
                {
                    mInputQueue[mInputQueueSize++] = e;
                }
            }
        }
    }

    /**
     * Same path as enqueueKeyEvent; the pool's InputEvent subclass decides how the MotionEvent is
     * read, since setEvent(MotionEvent) is abstract.
     */
    public void enqueueTouchEvent(MotionEvent event)
    {
        synchronized (mInputQueue)
        {
            if (mInputEventPool.getAvailable() > 0)
            {
                InputEvent e = (InputEvent) mInputEventPool.allocate();
                e.setEvent(event);

                if (mInputQueueSize < mInputQueue.length)
                {
                    mInputQueue[mInputQueueSize++] = e;
                }
            }
        }
    }

    public boolean getArtificiallyPaused()
    {
        return mArtificiallyPaused;
    }

    /**
     * Hands a message to the game at once on the caller's thread, holding mThreadLock so it never
     * runs in the middle of a frame.
     */
    public boolean handleMessage(Message message)
    {
        mThreadLock.acquireUninterruptibly();
        boolean ret = mGame.handleMessage(message);
        mThreadLock.release();

        return ret;
    }

    public void hideAd()
    {
        mHandler.sendMessage(mHandler.obtainMessage(MESSAGE_HIDE_AD, 0, 0));
    }

    /**
     * Runs on the game thread once it sees mCanInit. The environment is marked initialized only
     * after the game's init returns, and the gates are then recomputed so drawing, updating and
     * input can begin once focused. sendMessage drops anything sent before this point.
     */
    protected void init()
    {
        Log.d(TAG, "threaded init");

        ProfileManager.create(mContext);

        Log.d(TAG, "Starting Game.init");
        mGame.init();

        Log.d(TAG, "Game.init complete");

        Log.d(TAG, "Environment.init complete");

        mInitialized = true;
        lockAndUpdateThreadCondition();
    }

    public boolean isMuted()
    {
        return mMuted;
    }

    /**
     * For callers that do not already hold mThreadLock; calling it with the lock held would block
     * forever, since the semaphore has one permit.
     */
    protected void lockAndUpdateThreadCondition()
    {
        Log.d(TAG, "Locking thread prior to condition update");
        mThreadLock.acquireUninterruptibly();
        updateThreadCondition();
        Log.d(TAG, "Thread condition updated, releasing lock");
        mThreadLock.release();
    }

    /**
     * Returns queued events to the pool without delivering them, so input that arrives while input
     * is gated off is discarded rather than replayed later.
     */
    protected void purgeEvents()
    {
        synchronized (mInputQueue)
        {
            for (int i = 0; i < mInputQueueSize; ++i)
            {
                mInputQueue[i].release();
            }
            mInputQueueSize = 0;
        }
    }

    public void quit()
    {
        mActivity.finish();
    }

    @Override
    public void run()
    {
        // Before we run, we need to wait for the surface to be ready!
        Log.d("EnvironmentThread", "Waiting for signal to init");
        boolean waiting = true;
        // Polls about every 16 ms instead of blocking, and reads mCanInit under the lock. A stop
        // before any usable surface ends the wait too, and the thread then ends without init.
        while (waiting)
        {
            try
            {
                Thread.sleep(16); // 60 FPS "tick"
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }

            mThreadLock.acquireUninterruptibly();
            if (mCanInit || !mRunning)
            {
                waiting = false;
            }
            mThreadLock.release();
        }
        // Stopped before any surface was accepted: leave without running init or starting the
        // clock.
        if (!mRunning)
        {
            return;
        }
        Log.d("EnvironmentThread", "Got signal, initializing");
        init();

        
        mClock.start();

        Log.d("EnvironmentThread", "Entering loop");
        // This is our game-loop - all interaction & state changes are managed via simple flags
        float dt;

        while (mRunning)
        {
            dt = mClock.dt();
            // Caps a frame step at 50 ms: after a 200 ms stall, the game is updated with 0.05, not
            // 0.2.
            if (dt > 0.05f) { dt = 0.05f; }

            // Grab our thread lock - this is used for all kinds of synchronization
            mThreadLock.acquireUninterruptibly();

            // *
            // * WE HAVE THE LOCK!
            // * 
            
            // Step 1: Handle messages
            dispatchMessages();
            
            // Step 2: Handle input
            if (mCanTakeInput)
            {
                dispatchEvents();
            }
            else
            {
                purgeEvents();
            }

            // Stores the capped step so code running inside the frame can read it.
            mDt = dt;

            // Step 3: Update the game state
            if (mCanUpdate)
            {
                mGame.update(dt);
            }

            // Step 4: Draw the game state
            if (mCanDraw)
            {
                // mCanDraw is true only while mSurfaceReady is set, and surfaceDestroyed clears
                // the holder and the flag under the same lock, so the holder is present here.
                synchronized (mSurfaceHolder)
                {
                    Canvas canvas = null;

                    try
                    {
                        // A null canvas skips this frame's draw and is logged; the unlock runs
                        // only for a canvas that was actually locked.
                        canvas = mSurfaceHolder.lockCanvas(null);
                        if (canvas != null)
                            draw(canvas);
                        else
                            Log.e("EnvironmentThread", "SurfaceHolder.lockCanvas returned a null canvas!");
                    }
                    finally
                    {
                        if (canvas != null)
                        {
                            mSurfaceHolder.unlockCanvasAndPost(canvas);
                        }
                    }
                }
            }

            // Step 5: Update the thread condition, if it's been tainted
            if (mThreadConditionDirty)
            {
                // Applies flag changes made during this frame, such as from showDialog, while the
                // lock is still held.
                updateThreadCondition();
            }

            // Step 6: Unlock the thread, so that the activity can take a shot at it
            // if it needs to, then sleep!
            mThreadLock.release();

            // For now, throttle the update & render loop to 60 FPS
            long sleepMs = 16 - mClock.msSinceDt();
            // Example: if msSinceDt() returns 10, the thread sleeps 6 ms; at 16 or more it goes
            // straight to the next frame.
            if (sleepMs > 0)
            {
                try
                {
                    Thread.sleep(sleepMs);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
        }
        
        mClock.stop();
    }

    /**
     * Fills the next free slot; the game thread handles it at step 1 of its next frame. Before
     * init completes, or while ten messages already wait, the message is discarded.
     */
    public void sendMessage(int what, int arg1, int arg2, Object obj)
    {
        if (mInitialized)
        {
            synchronized (mMessageQueue)
            {
                if (mMessageCount < mMessageQueue.length)
                {
                    Message m = mMessageQueue[mMessageCount++];
                    m.what = what;
                    m.arg1 = arg1;
                    m.arg2 = arg2;
                    m.obj = obj;
                }
                else
                {
                    Log.e(TAG, "Could not deliver message to game thread, queue is full");
                }
            }
        }
    }

    /**
     * Pauses or resumes game updates only, applied under the frame lock.
     */
    public void setArtificiallyPaused(boolean b)
    {
        mArtificiallyPaused = b;
        lockAndUpdateThreadCondition();
    }

    /**
     * Regaining focus also ends the dialog wait, so input delivery resumes. The game's own focus
     * is changed inside the lock, so it switches between frames.
     */
    public void setFocused(boolean focused)
    {
        Log.d(TAG, "Environment.setFocused, " + focused);

        mFocused = focused;

        mThreadLock.acquireUninterruptibly();
        if (mFocused)
        {
            mWaitForDialog = false;
        }

        updateThreadCondition();

        mGame.setFocused(focused);

        mThreadLock.release();
    }

    /**
     * Notifies the listener registered through setMutedChangedListener on the caller's thread.
     */
    public void setMuted(boolean value)
    {
        mMuted = value;

        Log.d(TAG, "Muted = " + value);
        mMutedChangedListener.mutedChanged(mMuted);
    }

    public void setMutedChangedListener(IMutedChangedListener listener)
    {
        mMutedChangedListener = listener;
    }

    public void showAd(int adId)
    {
        mHandler.sendMessage(mHandler.obtainMessage(MESSAGE_SHOW_AD, adId, 0));
    }

    /**
     * Asks the handler to show dialog dlgId and stops input delivery until focus comes back. The
     * flags are set without the lock; the gates change only when step 5 of the loop or another
     * updateThreadCondition call applies them.
     */
    public void showDialog(int dlgId)
    {
        mHandler.sendMessage(mHandler.obtainMessage(MESSAGE_SHOW_DIALOG, dlgId, 0));

        mWaitForDialog = true;
        mThreadConditionDirty = true;
    }

    /**
     * Starts a new game thread only if none is marked running.
     */
    public void startThread()
    {
        Log.d(TAG, "startThread");
        if (!mRunning)
        {
            mRunner = new Thread(this, "EnvironmentThread");
            mRunning = true;
            mRunner.start();
        }
    }

    /**
     * Clears mRunning and waits for run to return, retrying the join after each interruption. It
     * must be called from a thread other than the game thread, which would otherwise wait on
     * itself.
     */
    public void stopThread()
    {
        Log.d(TAG, "stopThread");
        if (mRunning)
        {
            mRunning = false;

            boolean retry = true;
            while (retry)
            {
                try
                {
                    mRunner.join();
                    retry = false;
                }
                catch (InterruptedException ex)
                {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs under the frame lock, so the loop never draws into a holder being torn down; clearing
     * mSurfaceReady turns mCanDraw off for the following frames.
     */
    public void surfaceDestroyed()
    {
        Log.d(TAG, "Environment.surfaceDestroyed()");

        mThreadLock.acquireUninterruptibly();

        mSurfaceHolder = null;
        mSurfaceReady = false;

        updateThreadCondition();

        mThreadLock.release();
    }

    /**
     * A size is accepted only when it is landscape with a positive height: 800 x 480 is ready, 480
     * x 800 is not. A rejected size keeps the previous scale factors and marks the surface not
     * ready.
     */
    public void surfaceReady(SurfaceHolder holder, float w, float h)
    {
        Log.d(TAG, "Environment.surfaceReady()");

        Log.d(TAG, String.format("Old screen dimensions: %f x %f", mScreenWidth, mScreenHeight));
        Log.d(TAG, String.format("New screen dimensions: %f x %f", w, h));

        mScreenWidth = w;
        mScreenHeight = h;

        boolean ready = mScreenHeight > 0.0f && mScreenWidth > mScreenHeight;

        if (ready)
        {
            Log.d(TAG, "New resolution accepted, setting surface to ready");
            
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            Log.d(TAG, "Screen density: " + dm.density);
            DIP_TO_PX = dm.density;
            DIP_TO_PX_2 = DIP_TO_PX * DIP_TO_PX;

            PX_TO_DIP = 1.0f / DIP_TO_PX;
            PX_TO_DIP_2 = PX_TO_DIP * PX_TO_DIP;

            Log.d(TAG, "Hardware screen height is: " + dm.heightPixels);
            Log.d(TAG, "Surface height is: " + mScreenHeight);
            
            // Surface height over 480. A 720-pixel-high surface gives 1.5, so DTOL is about 0.667,
            // PTOD is 80 * 1.5 = 120 and DTOP is about 0.0083.
            BITMAP_SCALE_FACTOR = mScreenHeight / 480.0f;
            LTOD = BITMAP_SCALE_FACTOR;
            LTOD2 = LTOD * LTOD;

            DTOL = (1.0f / BITMAP_SCALE_FACTOR);
            DTOL2 = DTOL * DTOL;

            // Demisquibbles
            PTOD = (PTOL * LTOD);
            PTOD2 = PTOD * PTOD;

            DTOP = 1.0f / PTOD;
            DTOP2 = DTOP * DTOP;
        }
        else
        {
            Log.d(TAG, "This new resolution is junk - surface not ready");
        }

        // Holder and readiness change together under the frame lock; the first accepted size sets
        // mCanInit and releases the waiting thread into init.
        mThreadLock.acquireUninterruptibly();

        mSurfaceHolder = holder;
        mSurfaceReady = ready;

        updateThreadCondition();

        mThreadLock.release();
    }

    /**
     * Must be called with mThreadLock held. Init needs only a ready surface. Drawing needs init, a
     * surface and focus. Updating needs init, focus and no artificial pause. Input needs init,
     * focus and no pending dialog. The dirty flag is cleared as well.
     */
    protected void updateThreadCondition()
    {
        Log.d(TAG, "Updating thread condition variables");

        mCanInit = mSurfaceReady;
        mCanDraw = mInitialized && mSurfaceReady && mFocused;
        mCanUpdate = mInitialized && mFocused && !mArtificiallyPaused;
        mCanTakeInput = mInitialized && mFocused && !mWaitForDialog;
        mThreadConditionDirty = false;

        Log.d(TAG, String.format("THREAD CONDITION: mCanInit=%s, mCanDraw=%s, mCanUpdate=%s, mCanTakeInput=%s", mCanInit, mCanDraw, mCanUpdate, mCanTakeInput));
    }

    /**
     * Receives the new value each time setMuted runs.
     */
    public interface IMutedChangedListener
    {
        void mutedChanged(boolean muted);
    }

    /**
     * Reusable message slot; the queue's slots are made by the Environment constructor's loop and
     * emptied by clear after each delivery.
     */
    public static class Message
    {
        public int what;
        public int arg1;
        public int arg2;
        public Object obj;

        protected Message()
        {
            
        }

        public void clear()
        {
            what = 0;
            arg1 = 0;
            arg2 = 0;
            obj = null;
        }
    }
}
