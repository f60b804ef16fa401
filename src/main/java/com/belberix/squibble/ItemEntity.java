/*
 * A collectable droplet: a static circular sensor body placed at the centre of the entity's
 * bounds, shown with an idle animation. When the player touches it while still alive and not yet
 * won, it plays a pop track, adds to the level's collected count and plays a sound. It stops
 * updating and drawing once the pop finishes. Each item adds one to the level total when it
 * initialises.
 */
package com.belberix.squibble;

import android.graphics.Canvas;

import com.belberix.box2d.b2BodyDef;
import com.belberix.box2d.b2BodyType;
import com.belberix.box2d.b2CircleShape;
import com.belberix.box2d.b2Filter;
import com.belberix.box2d.b2Fixture;
import com.belberix.common.BodyHolder;
import com.belberix.common.BodyHolder.ISensorCallback;
import com.belberix.common.Environment;
import com.belberix.common.Physics;
import com.belberix.common.entity.Entity;
import com.belberix.common.resource.Animation;
import com.belberix.common.resource.AnimationState;

public class ItemEntity extends Entity
                   implements ISensorCallback
{
    public static final String TAG = "Item";

    public static final String ITEM_ANIM_FILE = "common/droplet/anim.def";

    /**
     * Collision circle radius
     */
    public static final float ITEM_COLLISION_RADIUS = 0.188f;

    public static final int STATE_IDLE = 0;
    public static final int STATE_POPPING = 1;
    public static final int STATE_DEAD = 2;

    public static final String TRACK_IDLE = "idle";
    public static final String TRACK_POP = "pop";

    public AnimationState mAnimState;
    public BodyHolder mBodyHolder;
    public int mState;

    /**
     * Builds a static sensor circle. It detects overlap and reports it through onSensor, but does
     * not push bodies apart.
     */
    protected void createBody()
    {
        // Create a shape
        b2CircleShape shape = new b2CircleShape();
        shape.setM_radius(ITEM_COLLISION_RADIUS);

        b2BodyDef bodyDef = new b2BodyDef();
        bodyDef.setType(b2BodyType.b2_staticBody);
        // The body is placed at the centre of the entity's display bounds, converted to physics
        // units.
        bodyDef.getPosition().Set(
                (this.mPos.x + this.mWidth / 2.0f) * Environment.DTOP,
                (this.mPos.y + this.mHeight / 2.0f) * Environment.DTOP);

        this.mBodyHolder = Environment.sInstance.mPhysics.createBody(this, bodyDef,
                Physics.CATEGORY_ITEM);
        this.mBodyHolder.setSensorCallback(this);

        // Create Filter
        b2Filter filter = new b2Filter();
        // The item's mask means only the player can trigger this sensor.
        filter.setCategoryBits(Physics.CATEGORY_ITEM);
        filter.setMaskBits(Physics.MASK_ITEM);

        // The density is zero, which suits a static sensor that carries no mass.
        b2Fixture fixture = this.mBodyHolder.mBody.CreateFixture(shape, 0.0f);
        fixture.SetFilterData(filter);
        fixture.SetSensor(true);
    }

    @Override
    public void draw(Canvas c)
    {
        // A dead item draws nothing, although its sensor body is left in place.
        if (this.mState != STATE_DEAD)
        {
            c.save();
            c.concat(this.mMatrix);
            c.drawBitmap(this.mAnimState.mCurrent, 0, 0, null);
            c.restore();
        }
    }

    @Override
    public void init()
    {
        Environment env = Environment.sInstance;

        // Create animation
        this.mAnimState = new AnimationState(
                (Animation) env.mLevel.mAnims.get(env.mLevel.mAnims.load(ITEM_ANIM_FILE)));
        // The item starts on the idle track; onSensor switches it to the pop track.
        this.mAnimState.setTrack(ItemEntity.TRACK_IDLE);

        // Create body
        createBody();
        this.mState = STATE_IDLE;
        // Every initialised item raises the level's total, so the collected count can be compared
        // with it.
        env.mLevel.mTotalItems++;
    }

    @Override
    public void onSensor(BodyHolder bodyHolder)
    {
        // Only an idle item reacts, so repeated contacts during the pop or after it count nothing.
        if (this.mState == STATE_IDLE)
        {
            Player player = (Player)bodyHolder.mOwner;

            // Ignore while the player is dead or has won
            int state = player.getState();
            // Contact is then ignored and the item stays collectable.
            if (state != Player.STATE_DEAD
                    && state != Player.STATE_WON)
            {
                // Pop and count the item
                this.mState = STATE_POPPING;
                this.mAnimState.setTrack(TRACK_POP);

                // The count is kept on the level, and the sound goes through whichever screen is
                // current.
                Environment.sInstance.mLevel.mItemsCollected++;
                Environment.sInstance.mScreen.playSound(GameScreen.SOUND_POP);
            }
        }
    }

    @Override
    public void update(float dt)
    {
        if (this.mState != STATE_DEAD)
        {
            // The animation keeps advancing while popping, so isTrackDone can become true.
            this.mAnimState.update(dt);

            // Dead once the pop track is done
            if (this.mState == STATE_POPPING
                    && this.mAnimState.isTrackDone())
            {
                // Once dead, the item no longer updates, draws or collects.
                this.mState = STATE_DEAD;
            }
        }
    }
}
