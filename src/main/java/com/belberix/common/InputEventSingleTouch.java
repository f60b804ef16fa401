package com.belberix.common;

import android.view.MotionEvent;

/**
 * An InputEvent implementation for API levels below 8.
 *
 */
public class InputEventSingleTouch extends InputEvent {

	
	/**
	 * Constructor.  If the client passes a non-null pool, a reference to this object
	 * will automatically be held so that it can be returned to the pool at a later point
	 * in time.
	 *
	 * @param pool - the ObjectPool to use when calling release().
	 **/	
	public InputEventSingleTouch(InputEventPool pool) {
		super(pool);
	}	  
	
	
	/**
	 * Copy motion data from the specified android MotionEvent object to
	 * this object.  Assume this object is going to be used as a touch
	 * event so the event type is hard coded.
	 * 
	 * @param e - the MotionEvent whose data we will copy
	 **/
	@Override
	public void setEvent(MotionEvent e) {
		// Every event copied here is treated as a touch event, whatever its source.
		mEventType = EVENT_TYPE_TOUCH;
		// Only the plain action value is switched on below, so any action code other than down, up
		// or move maps to 0.
		int action = e.getAction();
		
		// Only the first pointer's coordinates are kept.
		mPos.set(e.getX(), e.getY());    
		
		mTime = e.getEventTime();
		
		// Map the android action codes to our own action codes
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				mAction = TOUCH_ACTION_DOWN;
				break;
				
			case MotionEvent.ACTION_UP:
				mAction = TOUCH_ACTION_UP;
				break;
				
			case MotionEvent.ACTION_MOVE:
				mAction = TOUCH_ACTION_MOVE;
				break;
				
			default:
				mAction = 0;
		}
	}
}
