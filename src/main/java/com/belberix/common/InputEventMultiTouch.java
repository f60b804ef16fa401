/*
 * Fills a pooled InputEvent from a MotionEvent, recording the position of the pointer the action
 * refers to and mapping the masked action to the TOUCH_ACTION codes.
 */
package com.belberix.common;

import android.view.MotionEvent;

public class InputEventMultiTouch extends InputEvent
{
    public InputEventMultiTouch(InputEventPool owner)
    {
        super(owner);
    }

    @Override
    public void setEvent(MotionEvent event)
    {
        mEventType = EVENT_TYPE_TOUCH;
        
        // Masking strips the pointer-index bits, so a second finger going down reads as
        // ACTION_POINTER_DOWN and getActionIndex picks that finger's coordinates. For ACTION_MOVE
        // the index is 0, so only the first pointer's position is kept.
        int action = event.getActionMasked();
        int index = event.getActionIndex();
        
        mPos.set(event.getX(index), event.getY(index));
        mTime = event.getEventTime();
        
        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
            {
                mAction = TOUCH_ACTION_DOWN;
                break;
            }
            case MotionEvent.ACTION_MOVE:
            {
                mAction = TOUCH_ACTION_MOVE;
                break;
            }
            case MotionEvent.ACTION_UP:
            {
                mAction = TOUCH_ACTION_UP;
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
            {
                mAction = TOUCH_ACTION_POINTER_DOWN;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
            {
                mAction = TOUCH_ACTION_POINTER_UP;
                break;
            }
            // Other actions, such as ACTION_CANCEL, map to 0.
            default:
            {
                mAction = 0;
                break;
            }
        }
    }
}
