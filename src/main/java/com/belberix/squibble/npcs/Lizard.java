package com.belberix.squibble.npcs;

import com.belberix.box2d.b2BodyDef;
import com.belberix.box2d.b2BodyType;
import com.belberix.box2d.b2Filter;
import com.belberix.box2d.b2Fixture;
import com.belberix.box2d.b2PolygonShape;
import com.belberix.common.Constants;
import com.belberix.common.Environment;
import com.belberix.common.Physics;
import com.belberix.common.Vector2;
import com.belberix.common.resource.Animation;
import com.belberix.common.resource.AnimationState;
import com.belberix.squibble.NPC;

/**
 * NPC with a fixed-rotation kinematic box body and a looping idle animation. Its body is created
 * before super.init runs.
 */
public class Lizard extends NPC
{
	// Sundry constants.
	private static final String ANIM_FILE = "npcs/lizard/anim.def";
	private static final String ANIM_IDLE = "idle";

	// Lizard hull information.
	private static final float HULL_WIDTH = 1.50f;
	private static final float HULL_HEIGHT = 0.50f;
	private static final Vector2 HULL_OFFSET = new Vector2(-0.20f, 0.00f);
	
	// Our attached animation state.
	private AnimationState	mAnimState;
	
	/**
	 * Create our physics body.
	 */
	protected void createBody()
	{
		// Create the collision shape.
		b2PolygonShape shape = new b2PolygonShape();
		// SetAsBox takes half extents, so 1.50 by 0.50 becomes 0.75 by 0.25 either side of the
		// centre.
		shape.SetAsBox(HULL_WIDTH / 2.0f, HULL_HEIGHT / 2.0f);
		
		// New body def.
		b2BodyDef bodyDef = new b2BodyDef();
		// A kinematic body is not moved by forces, so a zero density on the fixture is acceptable.
		bodyDef.setType(b2BodyType.b2_kinematicBody);
		bodyDef.setFixedRotation(true);
		bodyDef.setPosition(Physics.sZero);
		
		// Get the environment and create us a body.
		Environment env = Environment.sInstance;
		mBodyHolder = env.mPhysics.createBody(this, bodyDef, Physics.CATEGORY_HURTY_NPC);

		// Setup the filter.
		b2Filter filter = new b2Filter();
		filter.setCategoryBits(Physics.CATEGORY_HURTY_NPC);
		// Box2D only lets two fixtures touch if each one's mask overlaps the other's category.
		// This fixture collides only with the player.
		filter.setMaskBits(Physics.MASK_HURTY_NPC);

		// Create the fixture.
		b2Fixture fixture = mBodyHolder.mBody.CreateFixture(shape, 0.0f);
		fixture.SetFilterData(filter);
		fixture.SetRestitution(Constants.NPC_RESTITUTION);
		fixture.SetFriction(Constants.NPC_FRICTION);
	}
	
	/**
	 * Initialize our body and state.
	 */
	@Override
	public void init()
	{
		// Get the environment.
		Environment env = Environment.sInstance;
		
		// Create our body.
		createBody();
		
		// createBody must come first so the body is in place when the base init runs.
		super.init();
		
		// Grab the animation and create our animation state.
		int animIndex = env.mLevel.mAnims.load(ANIM_FILE);
		Animation anim = (Animation) env.mLevel.mAnims.get(animIndex);
		mAnimState = new AnimationState(anim);
		mAnimState.setTrack(ANIM_IDLE);

		// Current from anim.
		mCurrent = mAnimState.mCurrent;
		
		// Sort out the shadow.
		useShadow(Lizard.HULL_WIDTH, Lizard.HULL_HEIGHT);
		
		// Hull offset.
		mHullOffset.set(HULL_OFFSET);
	}
	
	/**
	 * Update our animation state.
	 * @param _delta	Update delta in seconds.
	 */
	@Override
	public void update(float _delta)
	{
		super.update(_delta);
		mAnimState.update(_delta);
		// Re-read after the animation advances so the frame drawn matches this update.
		mCurrent = mAnimState.mCurrent;
	}
	
}
