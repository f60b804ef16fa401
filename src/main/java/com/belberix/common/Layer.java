package com.belberix.common;

import android.graphics.Canvas;

import com.belberix.common.entity.Entity;

/**
 * A Layer is a collection of Entity objects which can each be scrolled by
 * different amounts to implement a parallax effect.  This does not
 * need to be used to draw a level since the user can always built the
 * level by adding entities directly to the scene.  Using layers
 * gives you a convenient way to manipulate collections of entities
 * which you can apply a static scroll factor to.
 * 
 *
 */
public class Layer extends Entity {
	
	/** A name for the layer that can optionally be used for entity lookups **/
	public String mName;
	
	/** Set to true if this layer is visible or hidden **/
	public boolean mEnabled = true;
	
		
	/**
	 * Constructor.
	 **/
	public Layer() {
		super();
	}
	
	
	/**
	 * Draw all entities from the Entity stack.  Entities will be scrolled
	 * according to the camera's position and the parallax factors.
	 * 
	 *  @param c - the canvas on which we want to draw the entity
	 **/
	@Override
	public void draw(Canvas c) {
		if (mEnabled) {
			Environment e = Environment.sInstance;
			
			// Translate the canvas by the camera corner scaled with the
			// layer's parallax factors (a missing factor counts as 0).
			float parallaxX = mProps.parallaxX != null ? mProps.parallaxX : 0;
			float parallaxY = mProps.parallaxY != null ? mProps.parallaxY : 0;
			// The save/restore pair keeps the parallax offset from leaking into whatever is drawn
			// after this layer.
			c.save();
			// Example: with parallaxX 0.5 and a camera corner x of 200, the children are shifted
			// right by 100.
			c.translate( parallaxX * e.mCamera.mCorner.x, parallaxY * e.mCamera.mCorner.y);
			drawChildren(c);
			c.restore();
		}
	}

}
