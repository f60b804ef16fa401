/*
 * Builds a moving platform on top of NPC. init() sizes a kinematic box body from the collision
 * props, re-bases child entities onto the hull and lets NPC place the body on the path. A bitmask
 * of sides adds up to four more kinematic hulls in the hurty collision category around the box.
 * update() gives each of them the main body's velocity so they move with it. A shadow the size of
 * the hull is added, and the platform never flips.
 */
package com.belberix.squibble;

import android.graphics.Bitmap;
import android.util.Log;

import com.belberix.box2d.b2BodyDef;
import com.belberix.box2d.b2BodyType;
import com.belberix.box2d.b2Filter;
import com.belberix.box2d.b2Fixture;
import com.belberix.box2d.b2PolygonShape;
import com.belberix.box2d.b2Vec2;
import com.belberix.common.BodyHolder;
import com.belberix.common.Constants;
import com.belberix.common.Environment;
import com.belberix.common.Physics;
import com.belberix.common.entity.Entity;

public class Platform extends NPC {
   private static final float PAD_X       = 0.125f;
   private static final float PAD_Y       = 0.1125f;
   private static final float HULL_WIDTH  = 1.4375f;
   private static final float HULL_HEIGHT = 0.9375f;

   /**
    * Subtracted from a hurty hull's long half-extent, so that hull stops short of the box's
    * corners.
    */
   private static final float HURTY_PAD = 0.025f;
   private static final int HURTY_FLAG_TOP    = 0x01;
   private static final int HURTY_FLAG_RIGHT  = 0x02;
   private static final int HURTY_FLAG_BOTTOM = 0x04;
   private static final int HURTY_FLAG_LEFT   = 0x08;


   /**
    * One slot per side, so four slots cover every flag combination; only the first mHurtyHullCount
    * are filled.
    */
   private BodyHolder[]   mBodyHolders = new BodyHolder[4];
   private int            mHurtyHullCount;

   /**
    * The box has half-extents hullWidth and hullHeight, centered at (px, py) relative to a body
    * created at the origin; NPC.init() then moves the body onto the path.
    */
   protected void createBody (float px,
                              float py,
                              float hullWidth,
                              float hullHeight) {
      b2Vec2 position = new b2Vec2 ();
      position.Set (px, py);
      b2PolygonShape shape = new b2PolygonShape ();
      shape.SetAsBox (hullWidth, hullHeight, position, 0);
      b2BodyDef def = new b2BodyDef ();
      def.setType  (b2BodyType.b2_kinematicBody);
      def.setFixedRotation (true);
      def.setPosition (Physics.sZero);
      final Environment env = Environment.sInstance;
      mBodyHolder = env.mPhysics.createBody (this, def, Physics.CATEGORY_NEUTRAL_NPC);

      b2Filter filter = new b2Filter ();
      // A neutral NPC collides only with the player.
      filter.setCategoryBits(Physics.CATEGORY_NEUTRAL_NPC);
      filter.setMaskBits    (Physics.MASK_NEUTRAL_NPC);

      // Density is 0; the kinematic body moves only by the velocity NPC.update() sets.
      b2Fixture b2f = mBodyHolder.mBody.CreateFixture (shape, 0);
      b2f.SetFilterData (filter);
      b2f.SetRestitution(Constants.PLATFORM_RESTITUTION);
      b2f.SetFriction (Constants.PLATFORM_FRICTION);
   }

   protected BodyHolder createHurtyBody (float px,
                                         float py,
                                         float hullWidth,
                                         float hullHeight) {
      b2Vec2 position = new b2Vec2 ();
      position.Set (px, py);
      b2PolygonShape shape = new b2PolygonShape ();
      shape.SetAsBox (hullWidth, hullHeight, position, 0);
      b2BodyDef def = new b2BodyDef ();
      def.setType  (b2BodyType.b2_kinematicBody);
      def.setFixedRotation (true);
      // The hull starts at the main body's current position, so this is called only after
      // createBody(), super.init() and mBodyHolder.update() have run.
      def.setPosition (new b2Vec2 (mBodyHolder.px, mBodyHolder.py));
      final Environment env = Environment.sInstance;
      final BodyHolder body = env.mPhysics.createBody (this, def, Physics.CATEGORY_HURTY);

      b2Filter filter = new b2Filter ();
      filter.setCategoryBits(Physics.CATEGORY_HURTY);
      filter.setMaskBits    (Physics.MASK_HURTY);

      b2Fixture b2f = body.mBody.CreateFixture (shape, 0);
      b2f.SetFilterData(filter);
      b2f.SetRestitution(0.2f);
      b2f.SetFriction (0.15f);
      return body;
   }

   @Override
   public void init () {
      final Environment env = Environment.sInstance;
      // Prop sizes are pixels; LTOP converts them to meters, so 80 px becomes 1 m. Default box
      // is 1.4375 x 0.9375 m.
      final float collisionWidthMeters  = (mProps.collisionWidth != null) ?
            (mProps.collisionWidth.floatValue() * Environment.LTOP) :
               HULL_WIDTH;
      final float collisionHeightMeters = (mProps.collisionHeight != null) ?
            (mProps.collisionHeight.floatValue() * Environment.LTOP) : 
               HULL_HEIGHT;
      // Box2D boxes take half-extents, so the default 1.4375 m width becomes 0.71875.
      final float hullWidthMeters  = collisionWidthMeters  / 2;
      final float hullHeightMeters = collisionHeightMeters / 2;
      float px = 0;
      float py = 0;
      // The offset of the childId entity from this one, in physics units, moves the box off
      // center; without that entity the box is centered on this one.
      final Entity child = (Entity) env.mLevel.mEntityIds.get (mProps.childId);
      if (child != null) {
         px = (child.mPos.x - mPos.x) * Environment.DTOP;
         py = (child.mPos.y - mPos.y) * Environment.DTOP;
      }

      // Move children over.
      for (Entity e : mChildren) {
         Log.d (TAG, String.format ("Processing static child: xscale=%f, yscale=%f, radians=%f",
               e.mScaleX, e.mScaleY, e.mRadians));
         // Children become relative to a point offset from this entity by pad plus half-extent on
         // each axis: by default 0.125 + 0.71875 = 0.84375 m across, converted with PTOD.
         e.mPos.subtract (
               mPos.x + (PAD_X + hullWidthMeters)  * Environment.PTOD,
               mPos.y + (PAD_Y + hullHeightMeters) * Environment.PTOD);
         // The rotation sign flips to match the negated angle in NPC.calcMatrix().
         e.mRadians = -e.mRadians;
         e.calcMatrix ();
         Log.d (TAG, String.format ("Static child after calcmatrix: %s", e.mMatrix));
      }

      // The body must exist before super.init(), which places it only when mBodyHolder is set.
      createBody (px, py, hullWidthMeters, hullHeightMeters);
      super.init ();      
      mBodyHolder.update ();

      // Set the bitmap.
      if (mProps.href != null) {
         mCurrent = (Bitmap) env.mLevel.mBitmaps.get (
               env.mLevel.mBitmaps.load (mProps.href));
      }

      mHurtyHullCount = 0;
      // Side flags combine: 0x05 builds a top hull and a bottom hull, and 0 builds none.
      final int sides = (mProps.hurtySides != null)
                                                   ? mProps.hurtySides
                                                   : 0;
      // The top hull is centered on the box's top edge with half the box's half-height. It covers
      // the box's upper quarter and as much again above it; with defaults its half-extents are
      // 0.69375 by 0.234375.
      if ((sides & HURTY_FLAG_TOP) != 0) {
         mBodyHolders [mHurtyHullCount++] =
         createHurtyBody (px, 
                          py - hullHeightMeters,
                          hullWidthMeters - HURTY_PAD,
                          hullHeightMeters / 2);
      }
      // Side hulls mirror this horizontally: centered on the side edge, with half the box's
      // half-width and a height inset by HURTY_PAD.
      if ((sides & HURTY_FLAG_RIGHT) != 0) {
         mBodyHolders [mHurtyHullCount++] =
         createHurtyBody (px + hullWidthMeters,
                          py,
                          hullWidthMeters / 2,
                          hullHeightMeters - HURTY_PAD);
      }
      if ((sides & HURTY_FLAG_BOTTOM) != 0) {
         mBodyHolders [mHurtyHullCount++] =
         createHurtyBody (px,
                          py + hullHeightMeters,
                          hullWidthMeters - HURTY_PAD,
                          hullHeightMeters / 2);
      }
      if ((sides & HURTY_FLAG_LEFT) != 0) {
         mBodyHolders [mHurtyHullCount++] =
         createHurtyBody (px - hullWidthMeters,
                          py,
                          hullWidthMeters / 2,
                          hullHeightMeters - HURTY_PAD);
      }
      
      // Create a shadow.
      useShadow (2 * hullWidthMeters, 2 * hullHeightMeters);
      
      // This is set after super.init(), which turns auto flip on, so a platform keeps its facing
      // whichever way it moves.
      mAutoFlip = false;
   }

   @Override
   public void update (float dt) {
      // super.update() sets the main body's velocity toward the path first; each hurty hull then
      // copies mBodyHolder.vx and vy, keeping its offset from the main body.
      super.update (dt);

      // Hurty hulls follow the main hull.
      for (int i = 0; i < mHurtyHullCount; ++i) {
         mBodyHolders[i].setVelocity (mBodyHolder.vx, mBodyHolder.vy);
      }
   }
   
}
