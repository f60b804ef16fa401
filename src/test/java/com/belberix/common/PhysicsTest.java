/*
 * Exercises Physics through its world: bodies made by the helper methods, fixed 1/60 s steps, then
 * checks on BodyHolder positions, velocities and callbacks and on the RayCastQuery binding. JUnit
 * creates a new test object for each method, so each test starts with its own Physics, and loops
 * inside a test call reset between cases.
 */
package com.belberix.common;

import static org.junit.Assert.*;

import com.belberix.box2d.RayCastQuery;
import com.belberix.box2d.b2BodyDef;
import com.belberix.box2d.b2BodyType;
import com.belberix.box2d.b2CircleShape;
import com.belberix.box2d.b2Filter;
import com.belberix.box2d.b2Fixture;
import com.belberix.box2d.b2PolygonShape;
import com.belberix.box2d.b2Shape;
import com.belberix.box2d.b2Vec2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Physics on the native Box2D binding, with bodies built as Player, LevelLoader and ItemEntity
 * build them. The graphics mode is the app tests': a native library can only be loaded by one
 * class loader, so every test that loads it must share their Robolectric sandbox.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhysicsTest {
  static {
    // The static block runs before any instance exists, so the binding is present before the
    // Physics field initialiser runs.
    System.loadLibrary("box2d");
  }

  private final Physics mPhysics = new Physics();

  /** Player.createBody: a dynamic circle of radius 0.3, category 128, mask 255. */
  private BodyHolder player(float x, float y) {
    b2CircleShape shape = new b2CircleShape();
    shape.setM_radius(0.3f);
    b2BodyDef def = new b2BodyDef();
    def.setType(b2BodyType.b2_dynamicBody);
    def.setPosition(new b2Vec2(x, y));
    def.setFixedRotation(true);
    BodyHolder bh = mPhysics.createBody(null, def, 128);
    fixture(bh, shape, 1.0f, 128, 255);
    return bh;
  }

  /** LevelLoader.readCollisionLayer: a static box with its corner at (x, y). */
  private BodyHolder rect(int category, float x, float y, float w, float h) {
    b2PolygonShape shape = new b2PolygonShape();
    // Centring the box at (w/2, h/2) in body space puts the body position at its corner, so
    // rect(c, 5, 0, 1, 1) spans x from 5 to 6.
    shape.SetAsBox(w / 2, h / 2, new b2Vec2(w / 2, h / 2), 0);
    b2BodyDef def = new b2BodyDef();
    def.setType(b2BodyType.b2_staticBody);
    def.setPosition(new b2Vec2(x, y));
    BodyHolder bh = mPhysics.createBody(null, def, category);
    // Mask 128 lets these static shapes collide with the player's category 128.
    fixture(bh, shape, 0.0f, category, 128);
    return bh;
  }

  /** ItemEntity.createBody: a static sensor circle, category 32, mask 128. */
  private BodyHolder item(float x, float y) {
    b2CircleShape shape = new b2CircleShape();
    shape.setM_radius(0.3f);
    b2BodyDef def = new b2BodyDef();
    def.setType(b2BodyType.b2_staticBody);
    def.getPosition().Set(x, y);
    BodyHolder bh = mPhysics.createBody(null, def, 32);
    // A sensor reports overlap without pushing, which the sensor test relies on when the body
    // falls through it.
    fixture(bh, shape, 0.0f, 32, 128).SetSensor(true);
    return bh;
  }

  private static b2Fixture fixture(BodyHolder bh, b2Shape shape, float density, int category,
                                   int mask) {
    b2Filter filter = new b2Filter();
    filter.setCategoryBits(category);
    filter.setMaskBits(mask);
    b2Fixture f = bh.mBody.CreateFixture(shape, density);
    f.SetFilterData(filter);
    return f;
  }

  private void run(int steps) {
    for (int i = 0; i < steps; i++) {
      // A fixed step keeps every run the same, so the position limits below hold each time.
      mPhysics.update(1 / 60f);
    }
  }

  @Test
  public void dynamicBodyFallsUnderGravity() {
    BodyHolder bh = player(1, 1);
    run(30);
    // Only vertical gravity acts, so x stays 1, and after 30 steps the body must have moved more
    // than 0.5 toward +y at a speed above 10.
    assertEquals(1, bh.px, 1e-4f);
    assertTrue(bh.py > 1.5f);
    assertTrue(bh.vy > 10);
  }

  @Test
  public void hurtyContactReachesCollisionCallbackAndDenyPassesThrough() {
    // The same fall onto a hurty strip from y 2 to 2.5 is run twice: ALLOW must hold the
    // radius-0.3 player above y 2, and DENY must let it pass below 2.5.
    for (final int answer : new int[] {Physics.COLLISION_ALLOW, Physics.COLLISION_DENY}) {
      mPhysics.reset();
      final BodyHolder hurty = rect(Physics.CATEGORY_HURTY, 0, 2, 2, 0.5f);
      BodyHolder bh = player(1, 1);
      final List<Float> speeds = new ArrayList<>();
      // other must be the strip, and the first normal speed must differ from 0 by more than 1.
      bh.setCollisionCallback((other, nx, ny, pax, pay, pbx, pby, in, it, vn, type) -> {
        assertSame(hurty, other);
        speeds.add(vn);
        return answer;
      });
      run(60);
      assertFalse(speeds.isEmpty());
      assertNotEquals(0, speeds.get(0), 1.0f);
      if (answer == Physics.COLLISION_ALLOW) {
        assertTrue("rests on the surface", bh.py < 2);
      } else {
        assertTrue("passes through", bh.py > 2.5f);
      }
    }
  }

  @Test
  public void sensorIsReachedWhicheverFixtureComesFirst() {
    // Both creation orders are tried, so the callback must fire exactly once with the player
    // whichever body was made first.
    for (boolean itemFirst : new boolean[] {true, false}) {
      mPhysics.reset();
      BodyHolder it = itemFirst ? item(1, 2) : null;
      BodyHolder bh = player(1, 1);
      if (!itemFirst) {
        it = item(1, 2);
      }
      final List<BodyHolder> sensed = new ArrayList<>();
      it.setSensorCallback(sensed::add);
      run(30);
      assertEquals(1, sensed.size());
      assertSame(bh, sensed.get(0));
      // The sensor at y 2 lies in the path, so py above 2.5 shows the body fell through it.
      assertTrue("a sensor does not stop the body", bh.py > 2.5f);
    }
  }

  @Test
  public void rayCastQueryReturnsGrabbableBodyAndStopsAtBoundaries() {
    // Only accepted categories stop the ray, and only those also in the check mask return the
    // body's user data; the item's category 32 is in neither 23 nor 17.
    RayCastQuery query = new RayCastQuery(23, 17);
    item(1, 0.5f);  // not in the accept mask: the ray goes through it
    BodyHolder wall = rect(Physics.CATEGORY_COLLISION, 5, 0, 1, 1);
    // The ray at y 0.5 hits the wall's left face at x 5, and Cast returns the wall's mIndex, which
    // resetGivesAFreshWorld shows is stored as the body's user data.
    assertEquals(wall.mIndex, query.Cast(mPhysics.mWorld, 0, 0.5f, 10, 0.5f));
    assertEquals(5, query.getPointX(), 1e-4f);
    assertEquals(0.5f, query.getPointY(), 1e-4f);

    rect(Physics.CATEGORY_BOUNDARY, 3, 0, 1, 1);
    // The boundary at x 3 is nearer and is accepted but not checked, so Cast returns 0 while the
    // hit point moves to 3.
    assertEquals(0, query.Cast(mPhysics.mWorld, 0, 0.5f, 10, 0.5f));
    assertEquals(3, query.getPointX(), 1e-4f);
  }

  @Test
  public void resetGivesAFreshWorld() {
    player(1, 1);
    rect(Physics.CATEGORY_COLLISION, 0, 2, 2, 1);
    mPhysics.reset();
    BodyHolder bh = player(1, 1);
    // After reset the first body gets index 1 again, and that index is also the native body's user
    // data.
    assertEquals(1, bh.mIndex);
    assertEquals(1, bh.mBody.GetUserDataLong());
    run(60);
    // py beyond 3 means the body fell past where the old ground at y 2 would have stopped it.
    assertTrue("the old ground is gone", bh.py > 3);
  }
}
