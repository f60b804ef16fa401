/*
 * Drives the player character, a fixed-rotation circular physics body whose two grapple hands
 * attach to world bodies and which can then be dragged and released toward the hands like a
 * slingshot. init loads animations and bitmaps, creates the body and registers the player as a
 * physics augmentor, so each physics step calls updatePhysics, which pulls the body toward the
 * drag point while dragging. onInputEvent turns touches into grapple casts, hand releases and
 * drags, and onCollision handles damage, winning and splat sounds. init must run before update,
 * draw or input, because those use the body, hands and animation state it creates. The static
 * scratch vectors are shared by dragEnd, castGrapple, draw and drawHand.
 */
package com.belberix.squibble;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.Log;

import com.belberix.box2d.RayCastQuery;
import com.belberix.box2d.b2BodyDef;
import com.belberix.box2d.b2BodyType;
import com.belberix.box2d.b2CircleShape;
import com.belberix.box2d.b2Filter;
import com.belberix.box2d.b2Fixture;
import com.belberix.box2d.b2MassData;
import com.belberix.box2d.b2PolygonShape;
import com.belberix.box2d.b2Shape;
import com.belberix.box2d.b2Vec2;
import com.belberix.common.BodyHolder;
import com.belberix.common.Constants;
import com.belberix.common.Environment;
import com.belberix.common.InputEvent;
import com.belberix.common.Physics;
import com.belberix.common.Util;
import com.belberix.common.Vector2;
import com.belberix.common.entity.Entity;
import com.belberix.common.resource.Animation;
import com.belberix.common.resource.AnimationState;
import com.belberix.common.tween.Tween;

import junit.framework.Assert;

public class Player extends Entity implements BodyHolder.ICollisionCallback,
		Physics.IPhysicsAugmentor {
	
	public static final String TAG = "Player";
	
	public static final int STATE_IDLE = 1;
	public static final int STATE_HURT = 2;
	public static final int STATE_DEAD = 3;
	public static final int STATE_WON = 4;
	
	/**
	 * Holds one of the STATE_ constants. Hurt returns to idle when its animation finishes; dead
	 * and won are never left here, and both make onInputEvent ignore input.
	 */
	protected int mState;
	public AnimationState mAnimState;
	protected Bitmap mHandImage;
	protected Bitmap mHandCapImage;
	protected ShadowCaster mShadow;
	
	/**
	 * Uptime in milliseconds of the last splat sound, used to rate-limit splats. It is 0 after
	 * init.
	 */
	protected long mSplatTime;
	
	public BodyHolder mBodyHolder;
	
	//Dragging
	public Vector2 mDragPos = new Vector2();
	/**
	 * True from a touch-down on the body (with both hands attached) until the matching touch-up, a
	 * death or a win. While true, updatePhysics pulls the body toward mDragPos and splat sounds
	 * are suppressed.
	 */
	public boolean mDragging;
	public Hand[] mHands = {
		new Hand(this),
		new Hand(this)
	};
	/**
	 * Index of the hand that the next successful grapple attaches to. setGrapple advances it
	 * cyclically, and a release tap points it at the freed hand so the next cast refills that one.
	 */
	public int mHandIndex;
	
	public RayCastQuery mRayCastQuery;
	
	public int mMaxHealth;
	public int mHealth;
	
	protected Tween mExitTween;

	/**
	 * Minimum length of a grapple ray in physics units, computed in init.
	 */
	public float mMaxCastDist;
	
	public static final String ANIM_IDLE = "idle";
	public static final String ANIM_HURT = "hurt";
	public static final String ANIM_DEAD = "dead";
	
	//Tuning Consts
	public static final float DRAG_SPRING_REST_LENGTH = 7.5e-05f;
	
	public static final float GRAB_RADIUS = 38.0f;
	/**
	 * The radius is in dip. Touch checks scale this square by DIP_TO_PX_2 and DTOP2 before
	 * comparing it with squared physics distances.
	 */
	public static final float GRAB_RADIUS_SQ = GRAB_RADIUS*GRAB_RADIUS;
	
	public static final float EXIT_TWEEN_SPEED = 90.0f;
	
	public static final int MAX_HEALTH_EASY = 5;
	public static final int MAX_HEALTH_MEDIUM = 4;
	public static final int MAX_HEALTH_HARD = 3;
	
	protected static final float SPEED_LOW = 0.0f;
	protected static final float SPEED_HIGH = 20.5f;

	//Temp objects
	public static final Vector2 sTemp1 = new Vector2();
	/**
	 * Scratch vectors shared by several methods. Their contents are only meaningful within the
	 * method that just set them.
	 */
	public static final Vector2 sTemp2 = new Vector2();
	public static final Vector2 sTemp3 = new Vector2();

	public int getState() {
		return mState;
	}

	public void setState(int state) {
		mState = state;
	}

	protected void createBody() {
		b2CircleShape shape = new b2CircleShape();
		shape.setM_radius(Constants.PLAYER_BODY_RADIUS); //meters
		
		b2BodyDef def = new b2BodyDef();
		def.setType(b2BodyType.b2_dynamicBody);
		// The body starts at the entity's centre, mPos plus half its size, converted with DTOP.
		def.setPosition(new b2Vec2(
				(mPos.x + mWidth/2.0f)*Environment.DTOP,
				(mPos.y + mHeight/2.0f)*Environment.DTOP));

		// With rotation locked, the body never spins; draw computes its own sprite angle from the
		// hands.
		def.setFixedRotation(true);
		
		mBodyHolder = Environment.sInstance.mPhysics.createBody(this, def,
			Physics.CATEGORY_PLAYER);
		mBodyHolder.setCollisionCallback(this);
		
		b2MassData massData = new b2MassData();
		massData.setMass(Constants.PLAYER_MASS);
		mBodyHolder.mBody.SetMassData(massData);
		
		//Attach the collision shape
		b2Filter filter = new b2Filter();
		filter.setCategoryBits(Physics.CATEGORY_PLAYER);
		filter.setMaskBits(Physics.MASK_PLAYER);

		b2Fixture fixture = mBodyHolder.mBody.CreateFixture(shape, 1.0f);
		fixture.SetFilterData(filter);
		fixture.SetRestitution(Constants.PLAYER_RESTITUTION);
		fixture.SetFriction(Constants.PLAYER_FRICTION);
		
		// Registering as an augmentor is what makes the physics step call updatePhysics.
		Environment.sInstance.mPhysics.mPhysicsAugmentors.add(this);
	}
	
	@Override
	public void init() {
		final Environment aEnv = Environment.sInstance;
		
		mAnimState = new AnimationState((Animation) aEnv.mLevel.mAnims.get(
			aEnv.mLevel.mAnims.load("common/squibble/anim.def")));

		mAnimState.setTrack(ANIM_IDLE);
		setState(STATE_IDLE);
		mHandImage = (Bitmap) aEnv.mLevel.mBitmaps.get(
			aEnv.mLevel.mBitmaps.load("common/squibble/hand.png"));
		mHandCapImage = (Bitmap) aEnv.mLevel.mBitmaps.get(
			aEnv.mLevel.mBitmaps.load("common/squibble/hand_cap.png"));
		
		Bitmap shadowImage = (Bitmap) aEnv.mLevel.mBitmaps.get(
			aEnv.mLevel.mBitmaps.load("common/shadow.png"));
		mShadow = new ShadowCaster(0.6f, 0.6f, shadowImage);
		
		createBody();
		
		mRayCastQuery = new RayCastQuery(23, 17);
		
		mDragging = false;
		mHands[0].init();
		mHands[1].init();
		
		// Skill picks the maximum health: easy 5, medium 4, hard 3. Any other value fails the
		// assertion.
		switch (aEnv.mGame.mSkill) {
		case Game.SKILL_EASY:
			mMaxHealth = MAX_HEALTH_EASY;
			break;
		case Game.SKILL_MEDIUM:
			mMaxHealth = MAX_HEALTH_MEDIUM;
			break;
		case Game.SKILL_HARD:
			mMaxHealth = MAX_HEALTH_HARD;
			break;
		default:
			Assert.assertTrue(false);
		}
		mHealth = mMaxHealth;
		
		mHandIndex = 0;
		
		mSplatTime = 0;
		
		// Placeholder tween; onCollision gives it real start, end and duration when the exit is
		// reached.
		mExitTween = new Tween(null, null);
		
		//Calculate max cast distance
		float screenDiameterPx = (float) Math.sqrt(
			aEnv.mScreenWidth*aEnv.mScreenWidth +
			aEnv.mScreenHeight*aEnv.mScreenHeight);
		
		// The cast reaches at least the screen diagonal in physics units, and never less than the
		// longest an arm stretches.
		mMaxCastDist = Math.max(Constants.PLAYER_SPRING_MAX_LENGTH, screenDiameterPx*Environment.DTOP);
	}
	
	@Override
	public void update(float dt) {
		// Hands update before the state check and the animation step.
		mHands[0].update(dt);
		mHands[1].update(dt);
		
		//Update State
		if (mState == STATE_HURT) {
			// The hurt state lasts exactly as long as the hurt animation track.
			if (mAnimState.isTrackDone()) {
				setState(STATE_IDLE);
				mAnimState.setTrack(ANIM_IDLE);
			}
		}
		
		//Update Anims
		mAnimState.update(dt);
		
		//Update Shadow
		mShadow.update(mBodyHolder.px, mBodyHolder.py);
		
		//Update tweens
		if (mState == STATE_WON) {
			// While winning, the horizontal position follows the exit tween and vertical motion
			// stays with physics. Horizontal velocity is zeroed so the simulation does not push
			// against the tween.
			mExitTween.update(dt);
			setPosition(mExitTween.mValue, mBodyHolder.py);
			setVelocity(0, mBodyHolder.vy);
		}
	}
	
	public void setPosition(float x, float y) {
		mBodyHolder.setPosition(x, y);
	}

	public void setVelocity(float x, float y) {
		mBodyHolder.setVelocity(x, y);
	}

	@Override
	public void updatePhysics(float dt) {
		if (mDragging) {
			// Applies a spring from the drag point to the body's own origin (offset 0,0), using
			// the DRAG_SPRING constants, on every physics step while dragging.
			Environment.sInstance.mPhysics.applyElasticPullForce(
				mDragPos.x, mDragPos.y,
				0.0f, 0.0f,
				mBodyHolder, Constants.DRAG_SPRING_COEFF, Constants.DRAG_SPRING_DAMPING,
				Constants.DRAG_SPRING_LENGTH);
		}
	}

	@Override
	public int onCollision(BodyHolder object,
		float normalX, float normalY, float pointAX, float pointAY,
		float pointBX, float pointBY, float normalImpulse, float tangentImpulse,
		float normalSpeed, int collisionType) {
		// Contacts with a body whose category shares a bit with 0xc cost health, but only in the
		// idle state, so the player cannot be hurt again until the hurt animation ends.
		if ((object.mCategory & 0xc) != 0) {
			switch (mState) {
			case STATE_IDLE:
				// On hard (3 health), the first two hits take health to 2 and then 1; the third
				// hit, at health 1, sets it to 0 and ends the game.
				if (mHealth > 1) {
					//Health remains
					mHealth--;
					setState(STATE_HURT);
					mAnimState.setTrack(ANIM_HURT);
					Environment.sInstance.mScreen.playSound(chooseOuch());
				} else {
					//Game over
					mHealth = 0;
					setState(STATE_DEAD);
					mAnimState.setTrack(ANIM_DEAD);
					mDragging = false;
					mHands[0].setTarget(null, 0, 0);
					mHands[1].setTarget(null, 0, 0);
					Environment.sInstance.mScreen.playSound(GameScreen.SOUND_DEATH);
					((GameScreen) Environment.sInstance.mGame.mScreen).
							playerDead();
					Log.d(TAG, "Game over");
				}
				
				break;
			default:
				break;
			}
			
			return Physics.COLLISION_ALLOW;
		} else if ((object.mCategory & Physics.CATEGORY_EXIT) != 0) {
			// The goal triggers playerWon only once; later contacts only return COLLISION_DENY.
			if(!(mState == STATE_DEAD || mState == STATE_WON)) {
				((GameScreen) Environment.sInstance.mGame.mScreen).playerWon();
				
				//Immediately detach hands
				mHands[0].setTarget(null, 0, 0);
				mHands[1].setTarget(null, 0, 0);
				mDragging = false;
				
				//Wrap the goal's native shape to read its centroid
				b2Fixture fixture = object.mBody.GetFixtureList();
				// The false argument leaves the native shape owned by the fixture. This assumes
				// the goal's first fixture is a polygon.
				b2PolygonShape shape = new b2PolygonShape(b2Shape.getCPtr(fixture.GetShape()), false);
				b2Vec2 centroid = shape.getM_centroid();
				// The centroid is in body-local coordinates, so adding the body's x gives a world
				// x. Only x is needed because the exit tween is horizontal.
				float centerX = centroid.getX() + object.px;
				
				float dist = Math.abs(centerX-mBodyHolder.px);
				// Duration is distance over speed: for example, 4.5 units away gives 4.5/90 =
				// 0.05.
				mExitTween.init(mBodyHolder.px, centerX, dist / EXIT_TWEEN_SPEED);
				setState(STATE_WON);
			}
			// Denying the contact means the exit never physically blocks the player.
			return Physics.COLLISION_DENY;
		}
		
		// Contacts that are neither damaging nor the exit land here. A hard enough impact plays a
		// splat, at most once per PLAYER_SPLAT_MS_THRESHOLD milliseconds.
		if (!mDragging && Math.abs(normalSpeed) > Constants.PLAYER_SPLAT_SPEED_THRESHOLD) {
			long now = SystemClock.uptimeMillis();
			
			if (now - mSplatTime > Constants.PLAYER_SPLAT_MS_THRESHOLD) {
				float volume = volumeFunction(Math.abs(normalSpeed));
				
				Environment.sInstance.mScreen.playSound(chooseSplat(), volume);
				
				mSplatTime = now;
			}
		}
		
		return Physics.COLLISION_ALLOW;
	}
	
	/**
	 * Maps speed linearly onto volume between 3 and 27. For example, 15 gives (15-3)/24 = 0.5;
	 * anything below 3 gives 0 and anything above 27 gives 1.
	 */
	protected static float volumeFunction(float impulse) {
		final float REF_IMPULSE = 3.0f;
		final float REF_IMPULSE_RANGE = 24.0f;
		
		float linear = (impulse-REF_IMPULSE) / REF_IMPULSE_RANGE;
		return Util.clamp(linear, 0, 1);
	}
	
	/**
	 * <p>
	 * Choose a random ouch sound.
	 * 
	 * @return the sound id
	 */
	protected int chooseOuch() {
		int cOuches = 3;
		int ouch = -1;
		// Math.random is in [0,1), so the cast always gives 0, 1 or 2, and the default branch is
		// not reached.
		switch((int) (Math.random()*cOuches)) {
		case 0:
			ouch = GameScreen.SOUND_HURT_1;
			break;
		case 1:
			ouch = GameScreen.SOUND_HURT_2;
			break;
		case 2:
			ouch = GameScreen.SOUND_HURT_3;
			break;
		default:
			Assert.assertTrue(false);
		}
		return ouch;
	}
	
	/**
	 * Same pick-one-of-three scheme as chooseOuch, over the splat sounds.
	 */
	protected int chooseSplat() {
		int cSplats = 3;
		int splat = -1;
		switch((int) (Math.random()*cSplats)) {
		case 0:
			splat = GameScreen.SOUND_SPLAT_1;
			break;
		case 1:
			splat = GameScreen.SOUND_SPLAT_2;
			break;
		case 2:
			splat = GameScreen.SOUND_SPLAT_3;
			break;
		default:
			Assert.assertTrue(false);
		}
		return splat;
	}

	public boolean onInputEvent(float x, float y, InputEvent event) {
		// Returning false here lets the touch go elsewhere once the player is dead or has won.
		if (mState == STATE_DEAD || mState == STATE_WON) {
			return false;
		}

		if (event.mAction == InputEvent.TOUCH_ACTION_MOVE &&
			mDragging) {
			mDragPos.set(x, y);
		} else if (event.mAction == InputEvent.TOUCH_ACTION_UP &&
			mDragging) {
			dragEnd(x, y);
		} else if (event.mAction == InputEvent.TOUCH_ACTION_DOWN) {
			// On a first touch-down while not dragging, the code tries to start a drag, then tries
			// a hand release. Only if both fail, or if a drag is already running, does it cast a
			// grapple.
			if (!mDragging && (checkStartDrag(x, y) || checkReleaseTap(x, y))) {
				//Search for hands to release first
			} else {
				castGrapple(x, y);
			}
		} else if (event.mAction == InputEvent.TOUCH_ACTION_POINTER_DOWN) {
			// Applies the same test as a first touch down, but only casts a grapple; it never
			// starts a drag.
			if (!mDragging && !checkStartDrag(x, y) && !checkReleaseTap(x, y)) {
				castGrapple(x, y);
			}
		}
		
		return true; //Always consume
	}
	
	protected float lookupShootSpeed(float strength) {
		// Takes the fourth root of a strength in [0,1] and scales it. For example, 0.0625 gives
		// 0.5 × 20.5 = 10.25, 1 gives 20.5, and 0 gives 0.
		return SPEED_HIGH * (float) Math.pow(strength, 0.25);
	}

	/**
	 * <p>Ends a drag and launches the player between both hands.</p>
	 */
	protected void dragEnd(float x, float y) {
		mDragPos.set(x, y);
		mDragging = false;
		
		// Each hand's anchor is its target body's position plus the offset stored at grapple time.
		float x0 = mHands[0].mTarget.px + mHands[0].mRelativeOffset.x;
		float y0 = mHands[0].mTarget.py + mHands[0].mRelativeOffset.y;
		float x1 = mHands[1].mTarget.px + mHands[1].mRelativeOffset.x;
		float y1 = mHands[1].mTarget.py + mHands[1].mRelativeOffset.y;
		
		sTemp1.set(x0 - mBodyHolder.px,
			y0 - mBodyHolder.py);
		sTemp2.set(x1 - mBodyHolder.px,
			y1 - mBodyHolder.py);
		
		// The launch direction is the unit vector from the body to the midpoint of the two
		// anchors.
		sTemp3.set((x0+x1)/2.0f - mBodyHolder.px,
			(y0+y1)/2.0f - mBodyHolder.py);
				
		sTemp3.normalize();
		
		//Calculate max impulse on each hand
		float mag1 = sTemp1.normalize();
		float mag2 = sTemp2.normalize();
		
		// A zero-length arm returns without launching. By then the drag has already ended, and the
		// hands stay attached.
		if (mag1 <= 0.0f || mag2 <= 0.0f) {
			return;
		}
		
		float dot1 = sTemp1.dot(sTemp3);
		float dot2 = sTemp2.dot(sTemp3);
		
		// Each arm's spring coefficient is projected onto the launch direction and scaled by how
		// far the arm stretches past PLAYER_SPRING_LENGTH. An arm at or under that length
		// contributes 0.
		float maxForceResolution1 = dot1 * Constants.PLAYER_SPRING_COEFF;
		float maxForceResolution2 = dot2 * Constants.PLAYER_SPRING_COEFF;
		
		//Clip components we shouldn't have stretched that far
		float extension1 = Math.max(0, mag1 - Constants.PLAYER_SPRING_LENGTH);
		float extension2 = Math.max(0, mag2 - Constants.PLAYER_SPRING_LENGTH);
		
		maxForceResolution1 *= extension1;
		maxForceResolution2 *= extension2;
		
		//Gravitational force
		float maxForceGravity = Vector2.DOWN.dot(sTemp3) *
			Constants.GRAVITY *
			Constants.PLAYER_MASS *
			Environment.sInstance.mDt;
		
		float maxForceTotal = maxForceResolution1 + maxForceResolution2 +
			maxForceGravity;
		
		// The reference total uses a fixed factor in place of the actual stretch. The ratio of the
		// actual total to this reference becomes the launch strength.
		float idealForce1 = dot1 * Constants.PLAYER_SPRING_COEFF * 4.38f;
		float idealForce2 = dot2 * Constants.PLAYER_SPRING_COEFF * 4.38f;
		
		float idealForceTotal = idealForce1 + idealForce2 +
			maxForceGravity;
		
		// The strength is the ratio minus the trim percentage, rescaled and then clamped to [0,1]
		// before lookupShootSpeed.
		float height = (maxForceTotal / idealForceTotal - Constants.PLAYER_SLINGSHOT_TRIM_PERCENTAGE) *
			(1.0f / 0.84f);
		
		//Clip
		height = Util.clamp(height, 0.0f, 1.0f);

		//So now we can adjust the velocity
		float speed = lookupShootSpeed(height);
		sTemp3.multiply(speed);
		
		// Both hands are released before the velocity is set, so neither pulls on the launched
		// body.
		mHands[0].setTarget(null, 0, 0);
		mHands[1].setTarget(null, 0, 0);
		mBodyHolder.setVelocity(sTemp3);
		
		Environment.sInstance.mScreen.playSound(GameScreen.SOUND_RELEASE);
	}

	/**
	 * <p>Check to see if we tapped close to a hand, to release it.</p>
	 */
	private boolean checkReleaseTap(float x, float y) {
		// Hands are checked in index order, and the first active one whose anchor lies within the
		// grab radius is released. Returning true stops the touch from also casting a grapple.
		for (int i = 0; i < mHands.length; i++) {
			if (mHands[i].isActive()) {
				float dist2 = (x-(mHands[i].mTarget.px+mHands[i].mRelativeOffset.x))*
					(x-(mHands[i].mTarget.px+mHands[i].mRelativeOffset.x)) +
					(y-(mHands[i].mTarget.py+mHands[i].mRelativeOffset.y))*
					(y-(mHands[i].mTarget.py+mHands[i].mRelativeOffset.y));
				
				if (dist2 < Environment.DIP_TO_PX_2 * GRAB_RADIUS_SQ *
					Environment.DTOP2) {
					mHandIndex = i;
					mHands[i].setTarget(null, 0, 0);
					return true;
				}
			}
		}
		
		return false;
	}
	
	private boolean bothArmsEngaged() {
		return
			mHands[0].isActive() &&
			mHands[1].isActive();
	}

	/**
	 * <p>Check if we should start dragging.</p>
	 * 
	 * @return <code>true</code> if we should start dragging, <code>false</code> 
	 *         otherwise.
	 */
	private boolean checkStartDrag(float x, float y) {
		// A drag can only start with both hands attached and a touch within the grab radius of the
		// body centre.
		if (!bothArmsEngaged()) {
			return false;
		}
		
		float dist2 = (x-mBodyHolder.px)*(x-mBodyHolder.px) +
			(y-mBodyHolder.py)*(y-mBodyHolder.py);
		
		if (dist2 < GRAB_RADIUS_SQ * Environment.DIP_TO_PX_2 *
			Environment.DTOP2) {
			//Hit
			mDragPos.set(x, y);
			mDragging = true;
			Environment.sInstance.mScreen.playSound(GameScreen.SOUND_STRETCH);
			return true;
		}
		
		return false;
	}

	/**
	 * <p>Attempt to cast a grapple at the given coordinates.</p>
	 * 
	 * @param x The x coordinate
	 * @param y The y coordinate
	 */
	protected boolean castGrapple(float x, float y) {
		/*
		 * Casts a line through the x,y and extends it to at least the cast distance.
		 */
		
		final Environment aEnv = Environment.sInstance;

		// Keeps the touch direction but lengthens the ray to at least mMaxCastDist. For example, a
		// touch 2 units away with mMaxCastDist 30 casts a 30-unit ray through the touch.
		sTemp1.set(x - mBodyHolder.px, y - mBodyHolder.py);
		float castDist = Math.max(sTemp1.normalize(), mMaxCastDist);
		sTemp1.multiply(castDist);
		float px = mBodyHolder.px + sTemp1.x;
		float py = mBodyHolder.py + sTemp1.y;
		
		long fixture = mRayCastQuery.
			Cast(aEnv.mPhysics.mWorld, mBodyHolder.px,
				mBodyHolder.py, px, py);
		
		// A nonzero result is one more than the hit body's index in the physics body-holder array;
		// 0 means nothing was hit.
		if (fixture != 0) {
			BodyHolder bodyHolder = ((BodyHolder[]) aEnv.mPhysics.
				mBodyHolders.mData)[(int) (fixture-1)];
					
			float ix = mRayCastQuery.getPointX();
			float iy = mRayCastQuery.getPointY();
			
			//Off-screen hits are only accepted close to the player
			if (!aEnv.mCamera.isPhysicsPointOnScreen(ix, iy) &&
				(ix-mBodyHolder.px)*(ix-mBodyHolder.px) +
				(iy-mBodyHolder.py)*(iy-mBodyHolder.py) >
				31.36f) {
				return false;
			} else {
				// The offset is stored relative to the hit body, so the anchor moves with that
				// body.
				setGrapple(bodyHolder,
						   mRayCastQuery.getPointX() - bodyHolder.px,
						   mRayCastQuery.getPointY() - bodyHolder.py);
				return true;
			}
		}
		return false;
	}

	/**
	 * <p>Attaches the next hand to the given body at the given offset.</p>
	 */
	protected void setGrapple(BodyHolder bodyHolder,
			float px, float py) {
		// Hands fill in turn: from index 0, the first cast sets hand 0, the next sets hand 1, and
		// a third replaces hand 0.
		mHands[mHandIndex].setTarget(bodyHolder, px, py);
		mHandIndex = (mHandIndex + 1) % mHands.length;
		Environment.sInstance.mScreen.playSound(GameScreen.SOUND_GRAPPLE);
	}

	@Override
	public void draw(Canvas canvas) {
		final Environment aEnv = Environment.sInstance;
		float angle = 0;
		
		mShadow.draw(canvas);

		float hx0 = 0;
		float hy0 = 0;
		float hx1 = 0;
		float hy1 = 0;
		// With both hands attached, the sprite turns toward the midpoint between the anchors. It
		// flips by 180 degrees when the signed triangle area times the midpoint's UP component is
		// positive.
		if (bothArmsEngaged()) {
			hx0 = mHands[0].mTarget.px + mHands[0].mRelativeOffset.x;
			hy0 = mHands[0].mTarget.py + mHands[0].mRelativeOffset.y;
			hx1 = mHands[1].mTarget.px + mHands[1].mRelativeOffset.x;
			hy1 = mHands[1].mTarget.py + mHands[1].mRelativeOffset.y;

			float cross = Physics.signedTriArea(hx0, hy0,
				mBodyHolder.px, mBodyHolder.py, hx1, hy1);

			sTemp1.set(hx1, hy1);
			sTemp1.subtract(hx0, hy0);
			sTemp1.multiply(0.5f);
			sTemp1.add(hx0, hy0);
			sTemp1.subtract(mBodyHolder.px, mBodyHolder.py);
			float bisectAngle = -sTemp1.angleDegrees();
			
			float triDir = cross * sTemp1.dot(Vector2.UP);
			angle = triDir > 0 ? bisectAngle-180 : bisectAngle;
		} else if (mHands[1].isActive()) {
			hx1 = mHands[1].mTarget.px + mHands[1].mRelativeOffset.x;
			hy1 = mHands[1].mTarget.py + mHands[1].mRelativeOffset.y;
			sTemp1.set(hx1, hy1);
			sTemp1.subtract(mBodyHolder.px, mBodyHolder.py);
			angle = -(sTemp1.angleDegrees()) - 90.0f;
		} else if (mHands[0].isActive()){
			hx0 = mHands[0].mTarget.px + mHands[0].mRelativeOffset.x;
			hy0 = mHands[0].mTarget.py + mHands[0].mRelativeOffset.y;
			sTemp1.set(hx0, hy0);
			sTemp1.subtract(mBodyHolder.px, mBodyHolder.py);
			angle = -(sTemp1.angleDegrees()) + 90.0f;
		}

		canvas.save();
		
		// The canvas is moved to the body centre in drawing units. The hands are drawn before the
		// rotation so they keep their own angles, and the body bitmap is drawn over them.
		canvas.translate(mBodyHolder.px*Environment.PTOD,
				mBodyHolder.py*Environment.PTOD);
		
		// Tip Position
		drawHand(canvas, aEnv.mPaint, mHands[0], hx0, hy0);
		drawHand(canvas, aEnv.mPaint, mHands[1], hx1, hy1);

		canvas.rotate(angle);
		canvas.drawBitmap(mAnimState.mCurrent,
				-mWidth / 2.0f, -mHeight / 2.0f, aEnv.mPaint);
		canvas.restore();
	}

	private void drawHand(Canvas canvas, Paint aPaint, Hand hand,
			float hx, float hy) {
		// Inactive hands draw nothing, which is why draw can pass zero anchors for them.
		if (hand.isActive()) {
			sTemp1.set(hx - mBodyHolder.px, hy - mBodyHolder.py);
			float handAngle = -sTemp1.angleDegrees() + 90.0f;
			float dd = sTemp1.length() * Environment.PTOD;
			
			canvas.save();
			canvas.rotate(handAngle);
			canvas.drawBitmap(mHandCapImage, -mHandCapImage.getWidth() / 2.0f
					+ dd, -mHandCapImage.getHeight() / 2.0f, aPaint);

			//Stretch the arm image up to the cap
			float scale = (-mHandCapImage.getWidth() / 2.0f + dd +
				0.5f/*Stretch the hand image a half pixel so it's a bit more solid*/) /
				mHandImage.getWidth();
			
			canvas.scale(scale, 1);
			
			canvas.drawBitmap(mHandImage, 0.0f, -mHandImage.getHeight() / 2.0f,
					aPaint);

			canvas.restore();
		}
	}
}
