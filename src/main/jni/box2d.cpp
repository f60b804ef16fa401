// JNI side of com.belberix.box2d.Box2DJNI on Box2D 2.4.1: the natives the game reaches.
// Pointers travel as jlong; the Java proxies pass the objects alongside only to keep them alive.
#include <jni.h>
#include <box2d/box2d.h>

extern "C" {

// b2World
JNIEXPORT jlong JNICALL Java_com_belberix_box2d_Box2DJNI_new_1b2World(JNIEnv *, jclass, jlong jarg1, jobject, jboolean jarg2) {
  b2World *w = new b2World(*(b2Vec2 *)jarg1);
  w->SetAllowSleeping(jarg2);
  return (jlong)w;
}
JNIEXPORT void JNICALL Java_com_belberix_box2d_Box2DJNI_delete_1b2World(JNIEnv *, jclass, jlong jarg1) {
  delete (b2World *)jarg1;
}
JNIEXPORT void JNICALL Java_com_belberix_box2d_Box2DJNI_b2World_1SetContactListener(JNIEnv *, jclass, jlong jarg1, jobject, jlong jarg2, jobject) {
  ((b2World *)jarg1)->SetContactListener((b2ContactListener *)jarg2);
}
JNIEXPORT jlong JNICALL Java_com_belberix_box2d_Box2DJNI_b2World_1CreateBody(JNIEnv *, jclass, jlong jarg1, jobject, jlong jarg2, jobject) {
  return (jlong)((b2World *)jarg1)->CreateBody((b2BodyDef *)jarg2);
}
JNIEXPORT void JNICALL Java_com_belberix_box2d_Box2DJNI_b2World_1Step(JNIEnv *, jclass, jlong jarg1, jobject, jfloat jarg2, jint jarg3, jint jarg4) {
  ((b2World *)jarg1)->Step(jarg2, jarg3, jarg4);
}
JNIEXPORT void JNICALL Java_com_belberix_box2d_Box2DJNI_b2World_1ClearForces(JNIEnv *, jclass, jlong jarg1, jobject) {
  ((b2World *)jarg1)->ClearForces();
}
JNIEXPORT jlong JNICALL Java_com_belberix_box2d_Box2DJNI_b2World_1GetBodyList_1_1SWIG_10(JNIEnv *, jclass, jlong jarg1, jobject) {
  return (jlong)((b2World *)jarg1)->GetBodyList();
}

// b2Body (user data is the body user data's pointer field)
JNIEXPORT void JNICALL Java_com_belberix_box2d_Box2DJNI_b2Body_1SetUserDataLong(JNIEnv *, jclass, jlong jarg1, jobject, jlong jarg2) {
  ((b2Body *)jarg1)->GetUserData().pointer = (uintptr_t)jarg2;
}
JNIEXPORT jlong JNICALL Java_com_belberix_box2d_Box2DJNI_b2Body_1GetUserDataLong(JNIEnv *, jclass, jlong jarg1, jobject) {
  return (jlong)((b2Body *)jarg1)->GetUserData().pointer;
}
JNIEXPORT jint JNICALL Java_com_belberix_box2d_Box2DJNI_b2Body_1GetType(JNIEnv *, jclass, jlong jarg1, jobject) {
  return ((b2Body *)jarg1)->GetType();
}
JNIEXPORT void JNICALL Java_com_belberix_box2d_Box2DJNI_b2Body_1ApplyForce(JNIEnv *, jclass, jlong jarg1, jobject, jlong jarg2, jobject, jlong jarg3, jobject) {
  ((b2Body *)jarg1)->ApplyForce(*(b2Vec2 *)jarg2, *(b2Vec2 *)jarg3, true);
}
JNIEXPORT void JNICALL Java_com_belberix_box2d_Box2DJNI_b2Body_1SetTransform(JNIEnv *, jclass, jlong jarg1, jobject, jlong jarg2, jobject, jfloat jarg3) {
  ((b2Body *)jarg1)->SetTransform(*(b2Vec2 *)jarg2, jarg3);
}
JNIEXPORT jfloat JNICALL Java_com_belberix_box2d_Box2DJNI_b2Body_1GetAngle(JNIEnv *, jclass, jlong jarg1, jobject) {
  return ((b2Body *)jarg1)->GetAngle();
}
JNIEXPORT void JNICALL Java_com_belberix_box2d_Box2DJNI_b2Body_1SetLinearVelocity(JNIEnv *, jclass, jlong jarg1, jobject, jlong jarg2, jobject) {
  ((b2Body *)jarg1)->SetLinearVelocity(*(b2Vec2 *)jarg2);
}
JNIEXPORT jlong JNICALL Java_com_belberix_box2d_Box2DJNI_b2Body_1CreateFixture_1_1SWIG_11(JNIEnv *, jclass, jlong jarg1, jobject, jlong jarg2, jobject, jfloat jarg3) {
  return (jlong)((b2Body *)jarg1)->CreateFixture((b2Shape *)jarg2, jarg3);
}
JNIEXPORT void JNICALL Java_com_belberix_box2d_Box2DJNI_b2Body_1SetMassData(JNIEnv *, jclass, jlong jarg1, jobject, jlong jarg2, jobject) {
  ((b2Body *)jarg1)->SetMassData((b2MassData *)jarg2);
}
JNIEXPORT jlong JNICALL Java_com_belberix_box2d_Box2DJNI_b2Body_1GetFixtureList_1_1SWIG_10(JNIEnv *, jclass, jlong jarg1, jobject) {
  return (jlong)((b2Body *)jarg1)->GetFixtureList();
}
JNIEXPORT jlong JNICALL Java_com_belberix_box2d_Box2DJNI_b2Body_1GetTransform(JNIEnv *, jclass, jlong jarg1, jobject) {
  return (jlong)&((b2Body *)jarg1)->GetTransform();
}
JNIEXPORT jlong JNICALL Java_com_belberix_box2d_Box2DJNI_b2Body_1GetPosition(JNIEnv *, jclass, jlong jarg1, jobject) {
  return (jlong)&((b2Body *)jarg1)->GetPosition();
}
JNIEXPORT jlong JNICALL Java_com_belberix_box2d_Box2DJNI_b2Body_1GetNext_1_1SWIG_10(JNIEnv *, jclass, jlong jarg1, jobject) {
  return (jlong)((b2Body *)jarg1)->GetNext();
}

// b2BodyDef
JNIEXPORT jlong JNICALL Java_com_belberix_box2d_Box2DJNI_new_1b2BodyDef(JNIEnv *, jclass) {
  return (jlong)new b2BodyDef();
}
JNIEXPORT void JNICALL Java_com_belberix_box2d_Box2DJNI_delete_1b2BodyDef(JNIEnv *, jclass, jlong jarg1) {
  delete (b2BodyDef *)jarg1;
}
JNIEXPORT void JNICALL Java_com_belberix_box2d_Box2DJNI_b2BodyDef_1type_1set(JNIEnv *, jclass, jlong jarg1, jobject, jint jarg2) {
  ((b2BodyDef *)jarg1)->type = (b2BodyType)jarg2;
}
JNIEXPORT void JNICALL Java_com_belberix_box2d_Box2DJNI_b2BodyDef_1position_1set(JNIEnv *, jclass, jlong jarg1, jobject, jlong jarg2, jobject) {
  ((b2BodyDef *)jarg1)->position = *(b2Vec2 *)jarg2;
}
JNIEXPORT jlong JNICALL Java_com_belberix_box2d_Box2DJNI_b2BodyDef_1position_1get(JNIEnv *, jclass, jlong jarg1, jobject) {
  return (jlong)&((b2BodyDef *)jarg1)->position;
}
JNIEXPORT void JNICALL Java_com_belberix_box2d_Box2DJNI_b2BodyDef_1fixedRotation_1set(JNIEnv *, jclass, jlong jarg1, jobject, jboolean jarg2) {
  ((b2BodyDef *)jarg1)->fixedRotation = jarg2;
}
JNIEXPORT jint JNICALL Java_com_belberix_box2d_Box2DJNI_b2_1staticBody_1get(JNIEnv *, jclass) {
  return b2_staticBody;
}

// b2Vec2
JNIEXPORT jlong JNICALL Java_com_belberix_box2d_Box2DJNI_new_1b2Vec2_1_1SWIG_10(JNIEnv *, jclass) {
  return (jlong)new b2Vec2();
}
JNIEXPORT jlong JNICALL Java_com_belberix_box2d_Box2DJNI_new_1b2Vec2_1_1SWIG_11(JNIEnv *, jclass, jfloat jarg1, jfloat jarg2) {
  return (jlong)new b2Vec2(jarg1, jarg2);
}
JNIEXPORT void JNICALL Java_com_belberix_box2d_Box2DJNI_delete_1b2Vec2(JNIEnv *, jclass, jlong jarg1) {
  delete (b2Vec2 *)jarg1;
}
JNIEXPORT void JNICALL Java_com_belberix_box2d_Box2DJNI_b2Vec2_1Set(JNIEnv *, jclass, jlong jarg1, jobject, jfloat jarg2, jfloat jarg3) {
  ((b2Vec2 *)jarg1)->Set(jarg2, jarg3);
}
JNIEXPORT jfloat JNICALL Java_com_belberix_box2d_Box2DJNI_b2Vec2_1x_1get(JNIEnv *, jclass, jlong jarg1, jobject) {
  return ((b2Vec2 *)jarg1)->x;
}
JNIEXPORT jfloat JNICALL Java_com_belberix_box2d_Box2DJNI_b2Vec2_1y_1get(JNIEnv *, jclass, jlong jarg1, jobject) {
  return ((b2Vec2 *)jarg1)->y;
}

// Shapes (2.4 has no e_unknown, 2.1's value; its chain shape takes e_loop's place)
JNIEXPORT void JNICALL Java_com_belberix_box2d_Box2DJNI_b2Shape_1m_1radius_1set(JNIEnv *, jclass, jlong jarg1, jobject, jfloat jarg2) {
  ((b2Shape *)jarg1)->m_radius = jarg2;
}
JNIEXPORT jfloat JNICALL Java_com_belberix_box2d_Box2DJNI_b2Shape_1m_1radius_1get(JNIEnv *, jclass, jlong jarg1, jobject) {
  return ((b2Shape *)jarg1)->m_radius;
}
JNIEXPORT jint JNICALL Java_com_belberix_box2d_Box2DJNI_b2Shape_1e_1unknown_1get(JNIEnv *, jclass) {
  return -1;
}
JNIEXPORT jint JNICALL Java_com_belberix_box2d_Box2DJNI_b2Shape_1e_1circle_1get(JNIEnv *, jclass) {
  return b2Shape::e_circle;
}
JNIEXPORT jint JNICALL Java_com_belberix_box2d_Box2DJNI_b2Shape_1e_1edge_1get(JNIEnv *, jclass) {
  return b2Shape::e_edge;
}
JNIEXPORT jint JNICALL Java_com_belberix_box2d_Box2DJNI_b2Shape_1e_1polygon_1get(JNIEnv *, jclass) {
  return b2Shape::e_polygon;
}
JNIEXPORT jint JNICALL Java_com_belberix_box2d_Box2DJNI_b2Shape_1e_1loop_1get(JNIEnv *, jclass) {
  return b2Shape::e_chain;
}
JNIEXPORT jint JNICALL Java_com_belberix_box2d_Box2DJNI_b2Shape_1e_1typeCount_1get(JNIEnv *, jclass) {
  return b2Shape::e_typeCount;
}
JNIEXPORT jlong JNICALL Java_com_belberix_box2d_Box2DJNI_new_1b2CircleShape(JNIEnv *, jclass) {
  return (jlong)new b2CircleShape();
}
JNIEXPORT void JNICALL Java_com_belberix_box2d_Box2DJNI_delete_1b2CircleShape(JNIEnv *, jclass, jlong jarg1) {
  delete (b2CircleShape *)jarg1;
}
JNIEXPORT jlong JNICALL Java_com_belberix_box2d_Box2DJNI_b2CircleShape_1SWIGUpcast(JNIEnv *, jclass, jlong jarg1) {
  return (jlong)(b2Shape *)(b2CircleShape *)jarg1;
}
JNIEXPORT jlong JNICALL Java_com_belberix_box2d_Box2DJNI_new_1b2PolygonShape(JNIEnv *, jclass) {
  return (jlong)new b2PolygonShape();
}
JNIEXPORT void JNICALL Java_com_belberix_box2d_Box2DJNI_delete_1b2PolygonShape(JNIEnv *, jclass, jlong jarg1) {
  delete (b2PolygonShape *)jarg1;
}
JNIEXPORT jlong JNICALL Java_com_belberix_box2d_Box2DJNI_b2PolygonShape_1SWIGUpcast(JNIEnv *, jclass, jlong jarg1) {
  return (jlong)(b2Shape *)(b2PolygonShape *)jarg1;
}
JNIEXPORT void JNICALL Java_com_belberix_box2d_Box2DJNI_b2PolygonShape_1SetAsBox_1_1SWIG_10(JNIEnv *, jclass, jlong jarg1, jobject, jfloat jarg2, jfloat jarg3) {
  ((b2PolygonShape *)jarg1)->SetAsBox(jarg2, jarg3);
}
JNIEXPORT void JNICALL Java_com_belberix_box2d_Box2DJNI_b2PolygonShape_1SetAsBox_1_1SWIG_11(JNIEnv *, jclass, jlong jarg1, jobject, jfloat jarg2, jfloat jarg3, jlong jarg4, jobject, jfloat jarg5) {
  ((b2PolygonShape *)jarg1)->SetAsBox(jarg2, jarg3, *(b2Vec2 *)jarg4, jarg5);
}
JNIEXPORT jint JNICALL Java_com_belberix_box2d_Box2DJNI_b2PolygonShape_1GetVertexCount(JNIEnv *, jclass, jlong jarg1, jobject) {
  return ((b2PolygonShape *)jarg1)->m_count;
}
JNIEXPORT jlong JNICALL Java_com_belberix_box2d_Box2DJNI_b2PolygonShape_1GetVertex(JNIEnv *, jclass, jlong jarg1, jobject, jint jarg2) {
  return (jlong)&((b2PolygonShape *)jarg1)->m_vertices[jarg2];
}
JNIEXPORT jlong JNICALL Java_com_belberix_box2d_Box2DJNI_b2PolygonShape_1m_1centroid_1get(JNIEnv *, jclass, jlong jarg1, jobject) {
  return (jlong)&((b2PolygonShape *)jarg1)->m_centroid;
}

// b2Fixture, b2Filter, b2MassData
JNIEXPORT void JNICALL Java_com_belberix_box2d_Box2DJNI_b2Fixture_1SetFilterData(JNIEnv *, jclass, jlong jarg1, jobject, jlong jarg2, jobject) {
  ((b2Fixture *)jarg1)->SetFilterData(*(b2Filter *)jarg2);
}
JNIEXPORT jlong JNICALL Java_com_belberix_box2d_Box2DJNI_b2Fixture_1GetFilterData(JNIEnv *, jclass, jlong jarg1, jobject) {
  return (jlong)&((b2Fixture *)jarg1)->GetFilterData();
}
JNIEXPORT void JNICALL Java_com_belberix_box2d_Box2DJNI_b2Fixture_1SetRestitution(JNIEnv *, jclass, jlong jarg1, jobject, jfloat jarg2) {
  ((b2Fixture *)jarg1)->SetRestitution(jarg2);
}
JNIEXPORT void JNICALL Java_com_belberix_box2d_Box2DJNI_b2Fixture_1SetFriction(JNIEnv *, jclass, jlong jarg1, jobject, jfloat jarg2) {
  ((b2Fixture *)jarg1)->SetFriction(jarg2);
}
JNIEXPORT void JNICALL Java_com_belberix_box2d_Box2DJNI_b2Fixture_1SetSensor(JNIEnv *, jclass, jlong jarg1, jobject, jboolean jarg2) {
  ((b2Fixture *)jarg1)->SetSensor(jarg2);
}
JNIEXPORT jint JNICALL Java_com_belberix_box2d_Box2DJNI_b2Fixture_1GetType(JNIEnv *, jclass, jlong jarg1, jobject) {
  return ((b2Fixture *)jarg1)->GetType();
}
JNIEXPORT jlong JNICALL Java_com_belberix_box2d_Box2DJNI_b2Fixture_1GetShape_1_1SWIG_10(JNIEnv *, jclass, jlong jarg1, jobject) {
  return (jlong)((b2Fixture *)jarg1)->GetShape();
}
JNIEXPORT jlong JNICALL Java_com_belberix_box2d_Box2DJNI_b2Fixture_1GetNext_1_1SWIG_10(JNIEnv *, jclass, jlong jarg1, jobject) {
  return (jlong)((b2Fixture *)jarg1)->GetNext();
}
JNIEXPORT jlong JNICALL Java_com_belberix_box2d_Box2DJNI_new_1b2Filter(JNIEnv *, jclass) {
  return (jlong)new b2Filter();
}
JNIEXPORT void JNICALL Java_com_belberix_box2d_Box2DJNI_delete_1b2Filter(JNIEnv *, jclass, jlong jarg1) {
  delete (b2Filter *)jarg1;
}
JNIEXPORT void JNICALL Java_com_belberix_box2d_Box2DJNI_b2Filter_1categoryBits_1set(JNIEnv *, jclass, jlong jarg1, jobject, jint jarg2) {
  ((b2Filter *)jarg1)->categoryBits = (uint16)jarg2;
}
JNIEXPORT jint JNICALL Java_com_belberix_box2d_Box2DJNI_b2Filter_1categoryBits_1get(JNIEnv *, jclass, jlong jarg1, jobject) {
  return ((b2Filter *)jarg1)->categoryBits;
}
JNIEXPORT void JNICALL Java_com_belberix_box2d_Box2DJNI_b2Filter_1maskBits_1set(JNIEnv *, jclass, jlong jarg1, jobject, jint jarg2) {
  ((b2Filter *)jarg1)->maskBits = (uint16)jarg2;
}
JNIEXPORT jlong JNICALL Java_com_belberix_box2d_Box2DJNI_new_1b2MassData(JNIEnv *, jclass) {
  return (jlong)new b2MassData();
}
JNIEXPORT void JNICALL Java_com_belberix_box2d_Box2DJNI_delete_1b2MassData(JNIEnv *, jclass, jlong jarg1) {
  delete (b2MassData *)jarg1;
}
JNIEXPORT void JNICALL Java_com_belberix_box2d_Box2DJNI_b2MassData_1mass_1set(JNIEnv *, jclass, jlong jarg1, jobject, jfloat jarg2) {
  ((b2MassData *)jarg1)->mass = jarg2;
}

// b2Transform.R is a b2Mat22 in 2.1; 2.4 keeps the rotation q, so R is built from it
JNIEXPORT jlong JNICALL Java_com_belberix_box2d_Box2DJNI_b2Transform_1R_1get(JNIEnv *, jclass, jlong jarg1, jobject) {
  static thread_local b2Mat22 R;
  const b2Rot &q = ((b2Transform *)jarg1)->q;
  R.ex.Set(q.c, q.s);
  R.ey.Set(-q.s, q.c);
  return (jlong)&R;
}
JNIEXPORT jlong JNICALL Java_com_belberix_box2d_Box2DJNI_b2Mat22_1col1_1get(JNIEnv *, jclass, jlong jarg1, jobject) {
  return (jlong)&((b2Mat22 *)jarg1)->ex;
}
JNIEXPORT jlong JNICALL Java_com_belberix_box2d_Box2DJNI_b2Mat22_1col2_1get(JNIEnv *, jclass, jlong jarg1, jobject) {
  return (jlong)&((b2Mat22 *)jarg1)->ey;
}

}
