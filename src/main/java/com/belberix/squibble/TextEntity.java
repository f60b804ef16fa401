/*
 * Draws a single line of text at its entity's transform. A value starting with "#" names a string
 * resource, whose text is used instead.
 */
package com.belberix.squibble;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.belberix.common.Environment;
import com.belberix.common.entity.Entity;

public class TextEntity extends Entity
{
	public Paint mPaint = new Paint();
	public String mValue;
	
	public TextEntity(String value, int color, float textSize)
	{
		mValue = value;
		
		mPaint.setColor(color);
		mPaint.setTextSize(textSize);
		
		if (mValue.startsWith("#"))
		{
			Environment env = Environment.sInstance;
			// For "#easy", the name easy is looked up as a string resource in the app's own
			// package.
			mValue = env.mRes.getString(env.mRes.getIdentifier(mValue.substring(1), "string", env.mContext.getPackageName()));
		}
	}
	
	@Override
	public void draw(Canvas canvas) 
	{
		canvas.save();
		
		canvas.concat(mMatrix);
		// Drawing at the origin after concatenating mMatrix puts the text's left baseline at the
		// entity's transformed position.
		canvas.drawText(mValue, 0.0f, 0.0f, mPaint);
		
		canvas.restore();
	}
}
