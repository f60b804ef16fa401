/*
 * Tethers the player to a point on another physics body. setTarget records the body and an offset,
 * and clearing it with null releases the tether. Each step, updatePhysics applies an elastic pull
 * from that point to the player, after init has registered this object as a physics augmentor.
 * draw shows the tether as a yellow line.
 */
package com.belberix.squibble;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.belberix.common.BodyHolder;
import com.belberix.common.Constants;
import com.belberix.common.Environment;
import com.belberix.common.Physics;
import com.belberix.common.Vector2;

public class Hand implements Physics.IPhysicsAugmentor
{
	public static final String TAG = "Hand";
	
	/**
	 * Added to the target's px/py to get the anchor point; it is only updated when a non-null
	 * target is set.
	 */
	public final Vector2 mRelativeOffset = new Vector2();
	public BodyHolder mTarget;
	
	private final Player mPlayer;
	
	public Hand( Player player )
	{
		mPlayer = player;
	}
	
	public void draw( Canvas canvas, Paint paint )
	{
		if ( mTarget != null )
		{
			paint.setColor( Color.YELLOW );
			canvas.drawLine( mPlayer.mBodyHolder.px,
							 mPlayer.mBodyHolder.py,
							 mTarget.px + mRelativeOffset.x,
							 mTarget.py + mRelativeOffset.y,
							 paint );
		}
	}
	
	public void init()
	{
		mTarget = null;
		// Clears any old target and adds this hand to the list whose updatePhysics the physics
		// runs.
		Environment.sInstance.mPhysics.mPhysicsAugmentors.add( this );
	}
	
	public boolean isActive()
	{
		return mTarget != null;
	}
	
	public void setTarget( BodyHolder bh, float x, float y )
	{
		mTarget = bh;
		
		if ( mTarget != null )
		{
			mRelativeOffset.x = x;
			mRelativeOffset.y = y;
		}
		else
			mTarget = null;
	}
	
	public void update( float elapsedTime )
	{}

	@Override
	public void updatePhysics( float elapsedTime )
	{
		if ( mTarget != null )
		{
			final Environment env = Environment.sInstance;
			
			// The spring pulls the player toward the anchor, with the target's velocity passed in
			// as the anchor's velocity.
			env.mPhysics.applyElasticPullForce( mTarget.px + mRelativeOffset.x, 				// FROM pos
												mTarget.py + mRelativeOffset.y,
												mTarget.vx,
												mTarget.vy, 									// FROM vel
												mPlayer.mBodyHolder, 							// TO body
												Constants.PLAYER_SPRING_COEFF,
												Constants.PLAYER_SPRING_DAMPING,
												Constants.PLAYER_SPRING_LENGTH );
		}
	}
}
