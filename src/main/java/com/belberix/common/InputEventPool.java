package com.belberix.common;

import android.os.Build;

import java.lang.reflect.Constructor;

/**
 * An InputEvent pool.  Will return the appropriate implementation based on the hardware
 * API Level where this app is running.
 *
 */
public class InputEventPool extends ObjectPool {

	/**
	 * Constructor.
	 **/
	public InputEventPool() {
		super();
	}
	
	/**
	 * Constructor.
	 *
	 * @param size - the size of the pool
	 **/
	public InputEventPool(int size) {
		super(size);
	}
	
	/**
	 * Initialize the objects in the pool.  We will use a subclass of InputEvent
	 * based on the API Level where this application is running.
	 *
	 **/
	@Override
	protected void fill() {
		
		// Instantiate the multi-touch event objects if running on SDK level 8 or higher,
		// otherwise instantiate the single-touch ones.
		if (Environment.SDK_INT >= Build.VERSION_CODES.FROYO) {
			// The multi-touch class is looked up by name through reflection
			String className = InputEvent.class.getPackage().getName() + ".InputEventMultiTouch";
		
			// Any lookup, access or constructor failure is rethrown unchecked, so a pool that
			// cannot be filled fails at construction instead of holding null slots.
			try {
				@SuppressWarnings("rawtypes") Class inputEventClass = Class.forName(className);
				@SuppressWarnings("unchecked") Constructor multiTouchConstructor = inputEventClass.getConstructor(new Class[] { InputEventPool.class });
			
				// Instantiate the buffer with the appropriate object type.
				for (int i = 0; i < mData.length; i++) {
					// Each event gets this pool, so release() can return the event to it.
					mData[i] = (InputEvent) multiTouchConstructor.newInstance(this);
				}
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
			
		}
		else {
			// Below SDK level 8 every slot holds a single-touch event, also bound to this pool.
			for (int i = 0; i < mData.length; i++) {
				mData[i] = new InputEventSingleTouch(this);
			}			
		}		
	}
}
