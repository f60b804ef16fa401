/*
 * Hosts the game surface, forwarding key, touch and window focus events to the shared Environment,
 * along with surface size changes and destruction. Each forwarding method falls back to the
 * default view handling when no Environment exists yet. After queuing any key or touch event, the
 * UI thread sleeps 16 ms. Volume and menu keys are never queued, so the system still handles them.
 */
package com.belberix.squibble;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.belberix.common.Environment;

/**
 * A SurfaceView that forwards input and surface events to the Environment.
 */
public class MainView extends SurfaceView implements SurfaceHolder.Callback {
    public static final String TAG = "MainView";
            
    public MainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.d(TAG, "MainView()");
        
        // accept touch and key input, and keep the screen on while shown
        setClickable(true);
        // Without being focusable in touch mode the view would not receive key events once the
        // user has touched the screen.
        setFocusableInTouchMode(true);
        setKeepScreenOn(true);
        
        Log.d(TAG, "SurfaceView constructed, adding callback to holder");
        // Registering itself is what routes surfaceChanged and surfaceDestroyed into this class.
        super.getHolder().addCallback(this);
    }
        
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent ev) {
        // Queued events are always reported as consumed, so other views never see them.
        boolean result = true;
        switch (keyCode) {
        case KeyEvent.KEYCODE_VOLUME_UP:
        case KeyEvent.KEYCODE_VOLUME_DOWN:
        case KeyEvent.KEYCODE_MENU:
            // super implementation handles hardware volume and the menu key
            result = super.onKeyDown(keyCode, ev);
            break;
        
        default:
            if (Environment.sInstance != null) {
                Environment.sInstance.enqueueKeyEvent(ev);
                try {
                    // 16 ms is about one frame at 60 Hz, so the UI thread waits roughly a frame
                    // before taking more input.
                    Thread.sleep(16); // allow event to process
                } catch (InterruptedException exc) {
                }
            } else {
                result = super.onKeyDown(keyCode, ev);
            }
        }
        return result;
    }
    
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent ev) {
        boolean result = true;
        switch (keyCode) {
        case KeyEvent.KEYCODE_VOLUME_UP:
        case KeyEvent.KEYCODE_VOLUME_DOWN:
        case KeyEvent.KEYCODE_MENU:
            // super implementation handles hardware volume and the menu key
            result = super.onKeyUp(keyCode, ev);            
            break;
        
        default:
            if (Environment.sInstance != null) {
                Environment.sInstance.enqueueKeyEvent(ev);
                try {
                    Thread.sleep(16); // allow event to process
                } catch (InterruptedException exc) {
                }
            } else {
                result = super.onKeyUp(keyCode, ev);
            }
        }
        return result;
    }
        
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true for the down event keeps the rest of the gesture coming to this view.
        boolean result = true;
        if (Environment.sInstance != null) {
            Environment.sInstance.enqueueTouchEvent(ev);
            try {
                Thread.sleep(16); // allow event to process
            } catch (InterruptedException exc) {
            }
        } else {
            result = super.onTouchEvent(ev);
        }
        return result;
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (Environment.sInstance != null) {
            Environment.sInstance.setFocused(hasFocus);
        }
    }
    
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        Log.d(TAG, "surfaceChanged()");
        if (Environment.sInstance != null) {
            // This call runs after creation and again on every size change, so the Environment
            // gets the holder with the current width and height.
            Environment.sInstance.surfaceReady(holder, w, h);
        } else {
            Log.d(TAG, "No environment instance to notify!");
        }
    }
    
    public void surfaceCreated(SurfaceHolder holder) {
        Log.d(TAG, "surfaceCreated()");
    }
    
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.d(TAG, "surfaceDestroyed()");
        if (Environment.sInstance != null) {
            // The Environment is notified here so it stops using the holder once the surface is
            // gone.
            Environment.sInstance.surfaceDestroyed();
        } else {
            Log.d(TAG, "No environment instance to notify!");
        }
    }    
}
