/*
 * Wraps a physics body together with its owner, an index and a category, and keeps Java copies of
 * its position and velocity in px, py, vx and vy. The setters write to the body and update those
 * copies at once. update() refreshes a native cache through BodyHolderData and then reads the
 * cached vectors back. The collision and sensor callbacks are only stored here, for other code to
 * call.
 */
package com.belberix.common;

import com.belberix.box2d.BodyHolderData;
import com.belberix.box2d.b2Body;
import com.belberix.box2d.b2Vec2;

public class BodyHolder
{
	public interface ICollisionCallback
	{
		int onCollision(
			BodyHolder other,
			 
			float normal_x,
			float normal_y,
			float pointA_x,
			float pointA_y,
			float pointB_x,
			float pointB_y,
			float impulseN,
			float impulseT,
			float velocityN,
			
			int collisionType);
	}

	public interface ISensorCallback
	{
		void onSensor(BodyHolder self);
	}

	/**
	 * One scratch vector shared by every instance. The float and Vector2 setters fill it just
	 * before the native call that reads it.
	 */
	static private final b2Vec2 sTemp = new b2Vec2();

	public b2Body mBody;
	public Object mOwner;
	public long mIndex;
	public int mCategory;
	public float px, py, vx, vy;         // position and velocity
	private BodyHolderData mBodyHolderData; // native-side cache of position and velocity
	private b2Vec2 mBodyPos, mBodyVel;
	
	public ICollisionCallback mCollisionCallback = null;
	public ISensorCallback mSensorCallback = null;

	public BodyHolder(Object owner, b2Body body, long index, int category) {
		mOwner = owner;
		mCategory = category;
		mIndex = index;
		mBody = body;
		mBodyHolderData = new BodyHolderData(body);
		// Both vectors are fetched once and reused. update() reads them after asking
		// BodyHolderData to refresh its data.
		mBodyPos = mBodyHolderData.GetPos();
		mBodyVel = mBodyHolderData.GetVel();
	}

	public void setCollisionCallback(ICollisionCallback callback) {
		mCollisionCallback = callback;
	}

	public void setPosition(float x, float y) {
		sTemp.Set(x, y);
		// The current angle is passed back in, so only the position changes.
		mBody.SetTransform(sTemp, mBody.GetAngle());
		px = x;
		py = y;
	}

	public void setPosition(b2Vec2 pos) {
		mBody.SetTransform(pos, mBody.GetAngle());
		px = pos.getX();
		py = pos.getY();
	}

	public void setPosition(Vector2 pos) {
		sTemp.Set(pos.x, pos.y);
		mBody.SetTransform(sTemp, mBody.GetAngle());
		px = pos.x;
		py = pos.y;
	}

	public void setSensorCallback(ISensorCallback callback) {
		mSensorCallback = callback;
	}
	
	public void setVelocity(float x, float y) {
		sTemp.Set(x, y);
		// Only the linear velocity is set; angular velocity is left as it is.
		mBody.SetLinearVelocity(sTemp);
		vx = x;
		vy = y;
	}

	public void setVelocity(b2Vec2 vel) {
		mBody.SetLinearVelocity(vel);
		vx = vel.getX();
		vy = vel.getY();
	}
	

	public void setVelocity(Vector2 vel) {
		sTemp.Set(vel.x, vel.y);
		mBody.SetLinearVelocity(sTemp);
		vx = vel.x;
		vy = vel.y;
	}

	public void update() {
		// This refresh must come before the reads below. Otherwise px to vy would hold the values
		// from the previous refresh.
		mBodyHolderData.update();
		px = mBodyPos.getX();
		py = mBodyPos.getY();
		vx = mBodyVel.getX();
		vy = mBodyVel.getY();
	}
}
