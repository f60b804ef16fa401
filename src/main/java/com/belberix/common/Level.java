package com.belberix.common;

import android.util.Log;

import com.belberix.common.resource.AnimationResourceMap;
import com.belberix.common.resource.BitmapResourceMap;

import java.util.HashMap;

/**
 * A main configuration and state class for a Level.  This object has the following
 * responsibilities.
 * 
 * 1) Provide utility methods to query entities, animations, and other
 * resources defined in the level.
 * 
 * 2) Manage state such as the number of items that have been collected by
 * the player.
 * 
 */
public class Level {

	// A constant used for the debug log
	public static final String TAG = "Level";

	
	/** The name of this asset **/
	public final String mName;
		
	/** A map of Layers by id **/
	public HashMap mLayerIds = new HashMap(8);
	/**
	 * Filled by LevelLoader.load(); init() reads it and will throw if it is still null.
	 */
	public Layer[] mLayers;
	
	/** True if this level has been loaded, false otherwise **/
	public boolean mLoaded = false;
	
	/** Keep track of all entities in the level, indexed by user-defined id **/
	public HashMap mEntityIds = new HashMap(64);
		
	/** Map storing all the resources in the level.  Uses the internal map from mBitmaps **/
	public BitmapResourceMap mBitmaps = new BitmapResourceMap(32);
	/**
	 * Built on mBitmaps, so the bitmaps must be set up before this field is set.
	 */
	public AnimationResourceMap mAnims = new AnimationResourceMap(32, mBitmaps);
	
	/** The dimensions of this level.  This is specified in the XML document **/
	public float mWidth, mHeight;	
	
	/** Keep track of the items in the level **/
	public int mItemsCollected;
	public int mTotalItems;
	
	
	/**
	 * Constructor.
	 * 
	 * @param name - the name of the level
	 **/
	public Level(String name) {
		mName = name;
	}
	
	
	/**
	 * For debug purposes, dump out the resource map contents (bitmaps and
	 * animations).
	 * 
	 */
	public void debugDumpResourceMaps() {
		Log.d(TAG, "Bitmaps:");
		mBitmaps.debugDump();
		
		Log.d(TAG, "Animations:");
		mAnims.debugDump();
	}


	/**
	 * Clean up resources used by this object: clear the entity and layer
	 * maps and destroy the bitmap resources.
	 * 
	 */
	public void destroy() {
		mEntityIds.clear();
		mLayerIds.clear();
		// Only the bitmaps are destroyed; the animation map and the layer array are left as they
		// are.
		mBitmaps.destroy();
	}
	

	/**
	 * Initialize the level.  Reset the item counters and initialize
	 * every layer.
	 * 
	 */
	public void init() {
		// Both counters are reset before the layers are initialised, so the layers can count items
		// during init().
		mItemsCollected = 0;
		mTotalItems = 0;
		
		// All finished, initialize all the entities after everything has been
		// parsed.  This let's us, for example, search for entities by id
		// inside of an init() function and cache the reference.
		for (int i = 0; i < mLayers.length; i++) {
			// Runs only after every layer exists, so an entity can look up others by id here.
			mLayers[i].init();
		}
	}	
}
