/*
 * A dotted route between two map nodes, defined by a cubic Bézier curve whose length is the
 * graph's edge weight. draw places copies of a dot bitmap along the curve and chooses the enabled
 * or disabled bitmap from mEnabled, which node state changes toggle.
 */
package com.belberix.squibble;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.belberix.common.Environment;
import com.belberix.common.Vector2;
import com.belberix.common.curve.PolyCubicBezier;
import com.belberix.common.entity.Entity;

//=================================================================================
public class WorldMapPath extends Entity 
{
	public PolyCubicBezier mCurve;
	
	public Bitmap mEnabledPath;
	public Bitmap mDisabledPath;
	
	public boolean mEnabled;
	
	public final float DOTS_PER_UNIT_LENGTH = 0.06f;
	public final static float STEP = 0.15f;
	
	/**
	 * Shared by all paths and overwritten on every evaluation.
	 */
	public final static Vector2 sEvalPoint = new Vector2();  // scratch space for draw
	
	//=================================================================================
	public float getLength()
	{
		return mCurve.mLength;
	}
	
	//=================================================================================
	public WorldMapPath( PolyCubicBezier curve )
	{
		mCurve = curve;		
	}
	
	//=================================================================================
	@Override
	public void init()
	{
		final Environment env = Environment.sInstance;

		int pathId = env.mLevel.mBitmaps.load( "world_map/path_enabled.png" );		
		mEnabledPath = (Bitmap)env.mLevel.mBitmaps.get( pathId );
		
		pathId = env.mLevel.mBitmaps.load( "world_map/path_disabled.png" );		
		mDisabledPath = (Bitmap)env.mLevel.mBitmaps.get( pathId );		
	}
	
	//=================================================================================
	@Override
	public void draw( Canvas canvas )
	{
		// We don't draw children
		
		Bitmap dotMap;
		
		if ( mEnabled )
		{
			dotMap = mEnabledPath;
		}
		else
		{
			dotMap = mDisabledPath;
		}

		final Environment env = Environment.sInstance;		

		// Go from one edge to the other
		
		int dotCount = (int)( DOTS_PER_UNIT_LENGTH * mCurve.mLength );
		
		// The dot count scales with length: a length of 200 gives 12, so dots are drawn for i = 1
		// to 11 at t = i/12 and neither end gets one. Lengths below about 33.4 draw no dots.
		for ( int i=1; i < dotCount; i++ )
		{
			float t = (float)i / dotCount;			
			
			mCurve.evaluate( t, sEvalPoint );
			
			// Curve points are logical units scaled by LTOD, and the bitmap is shifted back by
			// half its size so each dot is centred on its point.
			canvas.drawBitmap( dotMap, (int)(sEvalPoint.x * Environment.LTOD - dotMap.getWidth()/2.0f), (int)(sEvalPoint.y * Environment.LTOD - dotMap.getHeight()/2.0f), env.mPaint );
		}		
	}
}
