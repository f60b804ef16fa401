// The project's helpers on Box2D 2.4.1: BodyHolderData and RayCastQuery (Box2DJNI) and the
// ContactListener that forwards contacts to a Java IContactCallback (Box2DHelpersJNI).
#include <jni.h>
#include <box2d/box2d.h>

// Copy of a body's position and linear velocity, read from Java through two b2Vec2 views.
struct BodyHolderData {
  b2Body *body;
  b2Vec2 pos, vel;

  BodyHolderData(b2Body *b) : body(b), pos(b->GetPosition()), vel(b->GetLinearVelocity()) {}

  void update() {
    pos = body->GetPosition();
    vel = body->GetLinearVelocity();
  }
};

// Keeps the nearest fixture whose category is in the accept mask.
struct RayCastQuery : public b2RayCastCallback {
  int categoryAcceptMask, categoryCheckMask;
  float fraction;
  b2Fixture *fixture;
  float pointX, pointY, normX, normY;

  RayCastQuery(int accept, int check)
      : categoryAcceptMask(accept), categoryCheckMask(check), fraction(1), fixture(0),
        pointX(0), pointY(0), normX(0), normY(0) {}

  float ReportFixture(b2Fixture *f, const b2Vec2 &point, const b2Vec2 &normal, float frac) override {
    if ((f->GetFilterData().categoryBits & categoryAcceptMask) == 0) {
      return -1;  // not considered: the ray goes on
    }
    fixture = f;
    fraction = frac;
    pointX = point.x;
    pointY = point.y;
    normX = normal.x;
    normY = normal.y;
    return frac;  // clip the ray here, so only nearer fixtures are reported next
  }

  // The user data of the hit body when its fixture is in the check mask, else 0.
  jlong Cast(b2World *world, float x1, float y1, float x2, float y2) {
    fixture = 0;
    fraction = 1;
    world->RayCast(this, b2Vec2(x1, y1), b2Vec2(x2, y2));
    if (fixture != 0 && (fixture->GetFilterData().categoryBits & categoryCheckMask) != 0) {
      return (jlong)fixture->GetBody()->GetUserData().pointer;
    }
    return 0;
  }
};

// Calls beginContact(aId, bId) and preSolve(...) on the bound Java object; ids are body user data.
class ContactListener : public b2ContactListener {
 public:
  JavaVM *vm = 0;
  jobject self = 0;
  jmethodID beginContact = 0, preSolve = 0;

  JNIEnv *env() {
    JNIEnv *e = 0;
    vm->GetEnv((void **)&e, JNI_VERSION_1_6);
    return e;
  }

  void BeginContact(b2Contact *contact) override {
    JNIEnv *e = env();
    if (e->ExceptionCheck()) return;  // a Java error is on its way out of Step
    jlong a = (jlong)contact->GetFixtureA()->GetBody()->GetUserData().pointer;
    jlong b = (jlong)contact->GetFixtureB()->GetBody()->GetUserData().pointer;
    // Both orders, so a sensor's callback runs whichever fixture Box2D names first.
    e->CallVoidMethod(self, beginContact, a, b);
    if (e->ExceptionCheck()) return;
    e->CallVoidMethod(self, beginContact, b, a);
  }

  void PreSolve(b2Contact *contact, const b2Manifold *) override {
    JNIEnv *e = env();
    if (e->ExceptionCheck()) return;
    b2Body *bodyA = contact->GetFixtureA()->GetBody();
    b2Body *bodyB = contact->GetFixtureB()->GetBody();
    const b2Manifold *m = contact->GetManifold();
    b2WorldManifold wm;
    contact->GetWorldManifold(&wm);
    b2Vec2 pointB = m->pointCount > 1 ? wm.points[1] : wm.points[0];
    // Speed at which A closes on B along the normal (which points from A to B).
    b2Vec2 dv = bodyA->GetLinearVelocityFromWorldPoint(wm.points[0]) -
                bodyB->GetLinearVelocityFromWorldPoint(wm.points[0]);
    jint result = e->CallIntMethod(self, preSolve, (jlong)bodyA->GetUserData().pointer,
                                   (jlong)bodyB->GetUserData().pointer, wm.normal.x, wm.normal.y,
                                   wm.points[0].x, wm.points[0].y, pointB.x, pointB.y,
                                   m->points[0].normalImpulse, m->points[0].tangentImpulse,
                                   b2Dot(dv, wm.normal), (jint)m->type);
    if (result == 2) {  // Physics.COLLISION_DENY
      contact->SetEnabled(false);
    }
  }
};

extern "C" {

// BodyHolderData
JNIEXPORT jlong JNICALL Java_com_belberix_box2d_Box2DJNI_new_1BodyHolderData(JNIEnv *, jclass, jlong jarg1, jobject) {
  return (jlong) new BodyHolderData((b2Body *)jarg1);
}
JNIEXPORT void JNICALL Java_com_belberix_box2d_Box2DJNI_delete_1BodyHolderData(JNIEnv *, jclass, jlong jarg1) {
  delete (BodyHolderData *)jarg1;
}
JNIEXPORT jlong JNICALL Java_com_belberix_box2d_Box2DJNI_BodyHolderData_1GetPos(JNIEnv *, jclass, jlong jarg1, jobject) {
  return (jlong) & ((BodyHolderData *)jarg1)->pos;
}
JNIEXPORT jlong JNICALL Java_com_belberix_box2d_Box2DJNI_BodyHolderData_1GetVel(JNIEnv *, jclass, jlong jarg1, jobject) {
  return (jlong) & ((BodyHolderData *)jarg1)->vel;
}
JNIEXPORT void JNICALL Java_com_belberix_box2d_Box2DJNI_BodyHolderData_1update(JNIEnv *, jclass, jlong jarg1, jobject) {
  ((BodyHolderData *)jarg1)->update();
}

// RayCastQuery
JNIEXPORT jlong JNICALL Java_com_belberix_box2d_Box2DJNI_new_1RayCastQuery(JNIEnv *, jclass, jint jarg1, jint jarg2) {
  return (jlong) new RayCastQuery(jarg1, jarg2);
}
JNIEXPORT void JNICALL Java_com_belberix_box2d_Box2DJNI_delete_1RayCastQuery(JNIEnv *, jclass, jlong jarg1) {
  delete (RayCastQuery *)jarg1;
}
JNIEXPORT jlong JNICALL Java_com_belberix_box2d_Box2DJNI_RayCastQuery_1SWIGUpcast(JNIEnv *, jclass, jlong jarg1) {
  return (jlong)(b2RayCastCallback *)(RayCastQuery *)jarg1;
}
JNIEXPORT jlong JNICALL Java_com_belberix_box2d_Box2DJNI_RayCastQuery_1Cast(JNIEnv *, jclass, jlong jarg1, jobject, jlong jarg2, jobject, jfloat jarg3, jfloat jarg4, jfloat jarg5, jfloat jarg6) {
  return ((RayCastQuery *)jarg1)->Cast((b2World *)jarg2, jarg3, jarg4, jarg5, jarg6);
}
JNIEXPORT jfloat JNICALL Java_com_belberix_box2d_Box2DJNI_RayCastQuery_1pointX_1get(JNIEnv *, jclass, jlong jarg1, jobject) {
  return ((RayCastQuery *)jarg1)->pointX;
}
JNIEXPORT jfloat JNICALL Java_com_belberix_box2d_Box2DJNI_RayCastQuery_1pointY_1get(JNIEnv *, jclass, jlong jarg1, jobject) {
  return ((RayCastQuery *)jarg1)->pointY;
}

// ContactListener: the Java side holds it as a b2ContactListener pointer.
JNIEXPORT jlong JNICALL Java_com_belberix_box2dhelpers_Box2DHelpersJNI_new_1ContactListener(JNIEnv *, jclass) {
  return (jlong)(b2ContactListener *)new ContactListener();
}
JNIEXPORT void JNICALL Java_com_belberix_box2dhelpers_Box2DHelpersJNI_delete_1ContactListener(JNIEnv *env, jclass, jlong cPtr) {
  ContactListener *listener = static_cast<ContactListener *>((b2ContactListener *)cPtr);
  env->DeleteGlobalRef(listener->self);
  delete listener;
}
// The methods come from the object's own class (no FindClass: Robolectric's class loader).
JNIEXPORT jboolean JNICALL Java_com_belberix_box2dhelpers_Box2DHelpersJNI_ContactListener_1setSelf(JNIEnv *env, jclass, jlong cPtr, jobject obj) {
  ContactListener *listener = static_cast<ContactListener *>((b2ContactListener *)cPtr);
  jclass cls = env->GetObjectClass(obj);
  env->GetJavaVM(&listener->vm);
  listener->self = env->NewGlobalRef(obj);
  listener->beginContact = env->GetMethodID(cls, "beginContact", "(JJ)V");
  listener->preSolve = env->GetMethodID(cls, "preSolve", "(JJFFFFFFFFFI)I");
  return JNI_TRUE;
}

}
