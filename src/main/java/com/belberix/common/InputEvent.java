/*
 * Pooled, reusable record of a key or touch event, converted into this program's own type and
 * action codes. Each instance belongs to the InputEventPool given at construction, and release
 * hands it back there. setEvent overwrites the fields, while subclasses decide how a MotionEvent
 * is read.
 */
package com.belberix.common;

import android.view.KeyEvent;
import android.view.MotionEvent;

public abstract class InputEvent
{
    public static final String TAG = "InputEvent";
    public static final byte EVENT_TYPE_KEY = 0x01;
    public static final byte EVENT_TYPE_TOUCH = 0x02;
    
    public final static int TOUCH_ACTION_DOWN = 0x03;
    public final static int TOUCH_ACTION_MOVE = 0x04;
    public final static int TOUCH_ACTION_UP = 0x05;
    public final static int TOUCH_ACTION_POINTER_DOWN = 0x06;
    public final static int TOUCH_ACTION_POINTER_UP = 0x07;

    public final static int KEY_ACTION_DOWN = 0x01;
    public final static int KEY_ACTION_UP = 0x02;
    
    /**
     * EVENT_TYPE_KEY or EVENT_TYPE_TOUCH, set by whichever setEvent ran last.
     */
    public byte mEventType;
    
    public int mAction;
    /**
     * Written only for touch events; a key event leaves the previous value in place.
     */
    public Vector2 mPos = new Vector2();
    public long mTime;

    // KeyEvent
    public int mKeyCode;

    // Object pool stuff
    protected InputEventPool mOwner;

    public InputEvent(InputEventPool owner)
    {
        mOwner = owner;
    }

    /**
     * After this call the event belongs to the pool again, and the next enqueue may refill it.
     */
    public void release()
    {
        mOwner.release(this);
    }

    public void setEvent(KeyEvent event)
    {
        mEventType = EVENT_TYPE_KEY;
        
        switch (event.getAction())
        {
            case KeyEvent.ACTION_DOWN:
            {
                mAction = KEY_ACTION_DOWN;
                break;
            }
            case KeyEvent.ACTION_UP:
            {
                mAction = KEY_ACTION_UP;
                break;
            }
            // Any other key action, such as a multiple-key action, maps to 0.
            default:
            {
                mAction = 0;
                break;
            }
        }
        mTime = event.getEventTime();
        mKeyCode = event.getKeyCode();
    }

    public abstract void setEvent(MotionEvent event);
}
