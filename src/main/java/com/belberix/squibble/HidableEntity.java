/*
 * StaticEntity whose drawing can be switched off with setVisible; init makes it visible again
 * before the base init runs.
 */
package com.belberix.squibble;

import android.graphics.Canvas;

import com.belberix.common.entity.StaticEntity;

public class HidableEntity extends StaticEntity
{
	public static final String TAG = "HidableEntity";
	
	protected boolean mVisible;
	
	public void draw( Canvas canvas )
	{
		if ( mVisible )
			super.draw( canvas );
	}
	
	public void init()
	{
		mVisible = true;
		super.init();
	}
	
	public void setVisible( boolean visible )
	{
		mVisible = visible;
	}
}
