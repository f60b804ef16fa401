package com.belberix.common;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;

import com.belberix.box2d.b2Body;
import com.belberix.box2d.b2BodyDef;
import com.belberix.box2d.b2BodyType;
import com.belberix.box2d.b2CircleShape;
import com.belberix.box2d.b2Fixture;
import com.belberix.box2d.b2Mat22;
import com.belberix.box2d.b2PolygonShape;
import com.belberix.box2d.b2Shape;
import com.belberix.box2d.b2Transform;
import com.belberix.box2d.b2Vec2;
import com.belberix.box2d.b2World;
import com.belberix.box2dhelpers.ContactListener;

import java.util.HashMap;

/**
 * Holds references to all BodyHolders, the Physics world, and anything which extends IPhysicsAugmentor
 * <p/>
 * Use CollisionCallback to create conditional collisions
 */
public class Physics implements ContactListener.IContactCallback {

  /**
   * Let the contact happen
   */
  public static final int COLLISION_ALLOW = 1;
  /**
   * Disable the contact
   */
  public static final int COLLISION_DENY = 2;

  public static final String TAG = "Physics";


  /**
   * One bit per category; the eight bits fit in ALL_CATEGORIES and MASK_PLAYER (0xff).
   */
  public static final int
      CATEGORY_COLLISION = (1 << 0),
      CATEGORY_BOUNDARY = (1 << 1),
      CATEGORY_HURTY = (1 << 2),
      CATEGORY_HURTY_NPC = (1 << 3),
      CATEGORY_NEUTRAL_NPC = (1 << 4),
      CATEGORY_ITEM = (1 << 5),
      CATEGORY_EXIT = (1 << 6),
      CATEGORY_PLAYER = (1 << 7);

  //Masks
  public static final int
      MASK_COLLISION = CATEGORY_PLAYER,
      MASK_BOUNDARY = CATEGORY_PLAYER,
      MASK_HURTY = CATEGORY_PLAYER,
      MASK_HURTY_NPC = CATEGORY_PLAYER,
      MASK_NEUTRAL_NPC = CATEGORY_PLAYER,
      MASK_ITEM = CATEGORY_PLAYER,
      MASK_EXIT = CATEGORY_PLAYER,
      MASK_PLAYER = 255; // all

  private static final HashMap sCategoryColors = new HashMap(16);

  static {
    sCategoryColors.put(CATEGORY_COLLISION, Color.WHITE);
    sCategoryColors.put(CATEGORY_BOUNDARY, Color.LTGRAY);
    sCategoryColors.put(CATEGORY_HURTY, Color.RED);
    sCategoryColors.put(CATEGORY_HURTY_NPC, Color.RED);
    sCategoryColors.put(CATEGORY_NEUTRAL_NPC, Color.WHITE);
    sCategoryColors.put(CATEGORY_ITEM, Color.CYAN);
    sCategoryColors.put(CATEGORY_EXIT, Color.YELLOW);
    sCategoryColors.put(CATEGORY_PLAYER, Color.GREEN);
  }

  public static final int ALL_CATEGORIES = 0xff;
  public static final b2Vec2 sZero = new b2Vec2(0, 0);
  private static final int MAX_POLYGON_EDGES = 12;
  private static final b2Vec2 sGravity = new b2Vec2(0, Constants.GRAVITY);
  private static final int POSITION_ITERATIONS = 2;
  private static final b2Vec2 sForce = new b2Vec2();
  private static final b2Vec2 sTemp = new b2Vec2();
  private static final Matrix sMatrix = new Matrix();
  private static final float[] sValues = new float[9];
  /**
   * Scratch buffer of line end points for drawing polygon outlines
   */
  private static final float[] sPolygonVertices = new float[MAX_POLYGON_EDGES * 4];
  private static final int VELOCITY_ITERATIONS = 4;
  public GrowthArray mBodyHolders;
  public GrowthArray mBodyHolderUpdateList;
  public GrowthArray mPhysicsAugmentors;
  public boolean mPaused = false;
  public b2World mWorld;
  private ContactListener mContactListener;

  /**
   * Twice the signed area of the triangle (a, b, c)
   *
   * @return positive or negative depending on the winding of a, b and c
   */
  public static final float signedTriArea(float ax, float ay, float bx, float by, float cx, float cy) {
    // For example, (0,0), (1,0), (0,1) gives 0*(-1) - (-1)*1 = 1; swapping b and c gives -1.
    return (ax - cx) * (by - cy) - (ay - cy) * (bx - cx);
  }

  public Physics() {
    mWorld = new b2World(sGravity, false); //bodies never sleep
    mBodyHolders = new GrowthArray(BodyHolder.class, 128);
    mBodyHolderUpdateList = new GrowthArray(BodyHolder.class, 16);
    mPhysicsAugmentors = new GrowthArray(IPhysicsAugmentor.class, 16);
    mContactListener = new ContactListener(this);
    mWorld.SetContactListener(mContactListener);
  }

  /**
   * Applies a one-way elastic force pulling the body towards an anchor point
   *
   * @param x        x anchor position
   * @param y        y anchor position
   * @param vx       velocity of anchor x
   * @param vy       velocity of anchor y
   * @param bodyh    target bodyHolder which we are pulling
   * @param stiffness of elastic force
   * @param damping  of elastic force
   * @param restingLength  of elastic
   * @return float distance between the anchor and bodyh
   */
  public float applyElasticPullForce(float x, float y, float vx, float vy, BodyHolder bodyh, float stiffness,
                                     float damping, float restingLength) {
    float rx = x - bodyh.px;
    float ry = y - bodyh.py;
    float dist = (float) Math.sqrt(rx * rx + ry * ry);

    float rxn, ryn;
    // At zero distance the direction is undefined, so an arbitrary unit x axis avoids dividing by
    // zero.
    if (dist == 0){
      rxn = 1;
      ryn = 0;
      dist = 0;
    }
    else {
      rxn = rx / dist;
      ryn = ry / dist;
    }

    // For example, dist 5, restingLength 3 and stiffness 10 give an elastic force of 20; at dist 3
    // or less it is 0.
    float stretch = Math.max(0, dist - restingLength);    //calculate force only when stretching
    float elasticForce = stretch * stiffness;
    // Damping acts only on the relative velocity projected onto the pull direction.
    float dampingForce = ((vx - bodyh.vx) * rxn + (vy - bodyh.vy) * ryn) * damping;
    float totalForce = elasticForce + dampingForce;

    sForce.Set(totalForce * rxn, totalForce * ryn);
    sTemp.Set(bodyh.px, bodyh.py);
    // The force is applied at the body's position, which is its own reference point.
    bodyh.mBody.ApplyForce(sForce, sTemp);

    return dist;
  }

  @Override
  public void beginContact(long aId, long bId) {    //just invoke the BodyHolder's sensor callback
    try {
      // Contact IDs are body user data, which is the holder index plus one.
      BodyHolder a = ((BodyHolder[]) mBodyHolders.mData)[(int) (aId - 1)];
      if (a.mSensorCallback != null) {
        a.mSensorCallback.onSensor(((BodyHolder[]) mBodyHolders.mData)[(int) (bId - 1)]);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Creates a body in the world and registers a BodyHolder for it
   *
   * @param userData  for BodyHolder
   * @param bodyDef   holds info for all bodies
   * @param category  to define BodyHolder with
   * @return BodyHolder instance
   */
  public BodyHolder createBody(Object userData, b2BodyDef bodyDef, int category) {
    // Indices start at 1 so that user data 0 can mean "no BodyHolder"; holder k lives at mData[k -
    // 1].
    long index = mBodyHolders.mSize + 1;    //slot 0 is wasted because we don't want to reserve 0 for null bodies
    b2Body body = mWorld.CreateBody(bodyDef);
    body.SetUserDataLong(index);    //create a GrowthArray in which the index is equivalent to the body's userData for
    // simplicity

    BodyHolder bh = new BodyHolder(userData, body, index, category);
    mBodyHolders.add(bh);

    // Static bodies never move, so their holders are synced once in postInit() and skipped each
    // step.
    if (body.GetType() != b2BodyType.b2_staticBody) {    //you do not need to update staticBodies
      mBodyHolderUpdateList.add(bh);
    }

    return bh;
  }

  //only for debugging
  public void draw(Canvas canvas, Paint paint) {

    for (b2Body body = mWorld.GetBodyList(); body != null; body = body.GetNext()) {
      b2Transform xf = body.GetTransform();
      b2Vec2 pos = body.GetPosition();
      b2Mat22 R = xf.getR();
      b2Vec2 col1 = R.getCol1();
      b2Vec2 col2 = R.getCol2();

      // android.graphics.Matrix takes values row-major: [scaleX skewX transX; skewY scaleY transY;
      // 0 0 1], so the rotation columns go down the first two columns.
      sValues[Matrix.MSCALE_X] = col1.getX();
      sValues[Matrix.MSKEW_Y] = col1.getY();
      sValues[Matrix.MPERSP_0] = 0;
      sValues[Matrix.MSKEW_X] = col2.getX();
      sValues[Matrix.MSCALE_Y] = col2.getY();
      sValues[Matrix.MPERSP_1] = 0;
      sValues[Matrix.MTRANS_X] = pos.getX();
      sValues[Matrix.MTRANS_Y] = pos.getY();
      sValues[Matrix.MPERSP_2] = 1;
      sMatrix.setValues(sValues);

      canvas.save();
      canvas.concat(sMatrix);
      b2Fixture fixture = body.GetFixtureList();
      while (fixture != null) {
        paint.setColor((Integer) sCategoryColors.get(fixture.GetFilterData().getCategoryBits()));
        b2Shape.Type shape = fixture.GetType();

        if (shape == b2Shape.Type.e_circle) {
          // Wrapping the native pointer with false does not take ownership, so the shape stays
          // owned by its fixture.
          b2CircleShape circle = new b2CircleShape(b2Shape.getCPtr(fixture.GetShape()), false);
          canvas.drawCircle(0, 0, circle.getM_radius(), paint);
        } else if (shape == b2Shape.Type.e_polygon) {
          b2PolygonShape poly = new b2PolygonShape(b2Shape.getCPtr(fixture.GetShape()), false);
          int vertexCount = poly.GetVertexCount();
          int j = 0;
          for (int i = 0; i < vertexCount; i++) {
            // Each vertex is paired with the next one and wraps to vertex 0, so the polygon
            // outline is closed; this writes 4 floats per edge, which the buffer holds for up to
            // MAX_POLYGON_EDGES edges.
            b2Vec2 vertex = poly.GetVertex(i % vertexCount);
            sPolygonVertices[j++] = vertex.getX();
            sPolygonVertices[j++] = vertex.getY();

            vertex = poly.GetVertex((i + 1) % vertexCount);
            sPolygonVertices[j++] = vertex.getX();
            sPolygonVertices[j++] = vertex.getY();
          }
          canvas.drawLines(sPolygonVertices, 0, j, paint);
        } else {
          Log.w(TAG, "Don't know how to draw shape of type: " + shape);
        }

        fixture = fixture.GetNext();
      }
      canvas.restore();
    }
  }

  /**
   * Directly access BodyHolder with only body
   * Note that is is only accessible from bodies made with createBody()
   *
   * @param body existing b2Body
   * @return BodyHolder or null
   */
  public BodyHolder getBodyHolder(b2Body body) {
    long userData = body.GetUserDataLong();
    // Bodies not made by createBody() have user data 0 and yield null.
    return ((userData != 0) ? ((BodyHolder[]) mBodyHolders.mData)[(int) (userData - 1)] : null);
  }

  public void postInit() {
    final int count = mBodyHolders.mSize;
    final BodyHolder[] data = (BodyHolder[]) mBodyHolders.mData;
    for (int x = 0; x < count; ++x) {
      // All holders, static ones included, are synced once after the level is built.
      data[x].update();
    }
  }

  @Override
  public int preSolve(long aId, long bId, float normalX, float normalY, float pointAX, float pointAY,
                      float pointBX, float pointBY, float normalImpulse, float tangentImpulse,
                      float normalSpeed, int manifoldType) {
    try {
      BodyHolder A = ((BodyHolder[]) mBodyHolders.mData)[(int) (aId - 1)];
      BodyHolder B = ((BodyHolder[]) mBodyHolders.mData)[(int) (bId - 1)];
      int ac = COLLISION_ALLOW;
      if (A.mCollisionCallback != null) {
        ac = A.mCollisionCallback.onCollision(B, normalX, normalY, pointAX, pointAY, pointBX,
            pointBY, normalImpulse, tangentImpulse, normalSpeed, manifoldType);
      }
      int bc = COLLISION_ALLOW;
      if (B.mCollisionCallback != null) {
        bc = B.mCollisionCallback.onCollision(A, normalX, normalY, pointAX, pointAY, pointBX,
            pointBY, normalImpulse, tangentImpulse, normalSpeed, manifoldType);
      }

      // A contact is kept only if neither side denies it.
      if (ac == COLLISION_DENY || bc == COLLISION_DENY) {
        return COLLISION_DENY;
      }
    } catch (Exception ex) {
      // A failing callback is logged and the contact is allowed.
      ex.printStackTrace();
    }

    return COLLISION_ALLOW;
  }

  public void reset() {
    // The old native world and listener are freed before new ones are made; clearing the arrays
    // restarts holder indices at 1 so they match the new bodies.
    mWorld.delete();
    mContactListener.delete();
    mBodyHolders.clear();
    mBodyHolderUpdateList.clear();
    mPhysicsAugmentors.clear();
    mWorld = new b2World(sGravity, false); //bodies never sleep
    mContactListener = new ContactListener(this);
    mWorld.SetContactListener(mContactListener);
  }

  public void update(float dt) {
    if (!mPaused) {
      IPhysicsAugmentor[] ipa = (IPhysicsAugmentor[]) mPhysicsAugmentors.mData;
      final int len = mPhysicsAugmentors.mSize;
      for (int x = 0; x < len; ++x) {
        // Augmentors run before Step so the forces they apply act in this step; ClearForces then
        // discards them.
        ipa[x].updatePhysics(dt);
      }

      mWorld.Step(dt, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
      //Clear all forces after every physics step
      mWorld.ClearForces();
      //sync the holders of non-static bodies with their bodies
      final BodyHolder[] bhs = (BodyHolder[])mBodyHolderUpdateList.mData;
      final int count = mBodyHolderUpdateList.mSize;
      for (int x = 0; x < count; ++x) {
        // Holders are synced after Step so they see this step's positions and velocities.
        bhs[x].update();
      }
    }
  }

  /**
   * Gets a chance to modify the physics before every world step
   */
  public interface IPhysicsAugmentor {

      public void updatePhysics(float dt);
  }
}
