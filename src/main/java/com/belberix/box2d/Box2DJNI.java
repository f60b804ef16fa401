/*
 * Declares the Java side of a Box2D physics binding in SWIG's flat style, where each exported C++
 * constructor, destructor, method, member field and constant appears as one static native method.
 * Native objects are named by long addresses, with zero standing for a C++ null pointer. Instance
 * calls take that address as jarg1 and the owning Java proxy as jarg1_, so the proxy stays
 * reachable, and its native object alive, while the call runs. Objects made by a new_ call belong
 * to the caller until the matching delete_ call. Getters of embedded members return addresses into
 * the owning object rather than copies.
 */
package com.belberix.box2d;

/**
 * Has no fields and no instance members. Each method is resolved against a loaded native library
 * on its first call, and the JVM throws UnsatisfiedLinkError if no loaded library supplies the
 * matching symbol. Adding final to a static method only stops subclasses from hiding it.
 */
public class Box2DJNI {
	/**
	 * b2_version is a native global struct. The getter returns the address of that shared struct,
	 * not a copy, so writing major, minor or revision through that address changes the value every
	 * other reader sees.
	 */
	public final static native void b2_version_set(long jarg1, b2Version jarg1_);
	public final static native long b2_version_get();
	public final static native long new_b2Version();
	public final static native void delete_b2Version(long jarg1);
	/**
	 * Each field accessor reads or writes the int straight in native memory at jarg1. No Java-side
	 * cache exists, so a change made by native code shows up on the next get.
	 */
	public final static native int b2Version_major_get(long jarg1, b2Version jarg1_);
	public final static native void b2Version_major_set(long jarg1, b2Version jarg1_, int jarg2);
	public final static native int b2Version_minor_get(long jarg1, b2Version jarg1_);
	public final static native void b2Version_minor_set(long jarg1, b2Version jarg1_, int jarg2);
	public final static native int b2Version_revision_get(long jarg1, b2Version jarg1_);
	public final static native void b2Version_revision_set(long jarg1, b2Version jarg1_, int jarg2);
	/**
	 * Engine limits are read from the native build on each call rather than copied into Java, so
	 * Java cannot drift from the compiled library. b2_maxManifoldPoints sizes the points arrays of
	 * b2Manifold, b2WorldManifold and b2ContactImpulse. b2_maxPolygonVertices sizes a polygon's
	 * vertex and normal arrays.
	 */
	public final static native int b2_maxManifoldPoints_get();
	public final static native int b2_maxPolygonVertices_get();
	public final static native int b2_maxTOIContacts_get();
	public final static native int b2_maxSubSteps_get();
	public final static native int b2_staticBody_get();
	/**
	 * These tuning constants come back as double, but the engine's methods take and return float.
	 * Narrowing one of them to pass back into a float parameter can round its last bits.
	 */
	public final static native double b2_maxTranslation_get();
	public final static native double b2_maxTranslationSquared_get();
	public final static native double b2_maxRotation_get();
	public final static native double b2_maxRotationSquared_get();
	public final static native double b2_pi_get();
	public final static native double b2_linearSlop_get();
	public final static native double b2_angularSlop_get();
	public final static native double b2_polygonRadius_get();
	public final static native double b2_linearSleepTolerance_get();
	public final static native double b2_angularSleepTolerance_get();
	public final static native double b2_aabbExtension_get();
	public final static native double b2_aabbMultiplier_get();
	public final static native double b2_contactBaumgarte_get();
	public final static native double b2_timeToSleep_get();
	public final static native double b2_maxLinearCorrection_get();
	public final static native double b2_maxAngularCorrection_get();
	public final static native double b2_velocityThreshold_get();
	/**
	 * The native feature value is an unsigned 8-bit type. SWIG widens it to short, so the full 0
	 * to 255 range reads as non-negative in Java.
	 */
	public final static native short b2_nullFeature_get();
	/**
	 * Returns the address of a raw native block of jarg1 bytes with no Java proxy around it.
	 * Nothing frees it on garbage collection, so each block has to go back through b2Free exactly
	 * once.
	 */
	public final static native long b2Alloc(int jarg1);
	public final static native void b2Free(long jarg1);
	/**
	 * Box2D's validity test for a float, used to reject NaN and infinite values before they spread
	 * through the solver.
	 */
	public final static native boolean b2IsValid(float jarg1);
	/**
	 * Box2D computes this as an approximation, so the result can differ slightly from 1 /
	 * Math.sqrt(x).
	 */
	public final static native float b2InvSqrt(float jarg1);
	/**
	 * Box2D's default b2Vec2 constructor leaves x and y unset, so a vector made by the SWIG_0 form
	 * holds garbage until Set, SetZero or the field setters run. The SWIG_1 form sets both
	 * components at once.
	 */
	public final static native long new_b2Vec2__SWIG_0();
	public final static native long new_b2Vec2__SWIG_1(float jarg1, float jarg2);
	public final static native void delete_b2Vec2(long jarg1);
	public final static native void b2Vec2_Set(long jarg1, b2Vec2 jarg1_, float jarg2, float jarg3);
	public final static native void b2Vec2_SetZero(long jarg1, b2Vec2 jarg1_);
	/**
	 * LengthSquared skips the square root, which makes it cheaper for comparisons. For (3, 4) it
	 * returns 25 and Length returns 5.
	 */
	public final static native float b2Vec2_LengthSquared(long jarg1, b2Vec2 jarg1_);
	public final static native float b2Vec2_Length(long jarg1, b2Vec2 jarg1_);
	public final static native boolean b2Vec2_IsValid(long jarg1, b2Vec2 jarg1_);
	/**
	 * Scales the vector in place to unit length and returns the length it had before. (3, 4)
	 * becomes (0.6, 0.8) and the call returns 5. In Box2D a vector too short to normalize is left
	 * unchanged and the call returns 0.
	 */
	public final static native float b2Vec2_Normalize(long jarg1, b2Vec2 jarg1_);
	/**
	 * The getters and setters work on native memory. A vector reached through an embedded-member
	 * address, such as a body's position, therefore reflects native updates without being fetched
	 * again.
	 */
	public final static native float b2Vec2_x_get(long jarg1, b2Vec2 jarg1_);
	public final static native void b2Vec2_x_set(long jarg1, b2Vec2 jarg1_, float jarg2);
	public final static native float b2Vec2_y_get(long jarg1, b2Vec2 jarg1_);
	public final static native void b2Vec2_y_set(long jarg1, b2Vec2 jarg1_, float jarg2);
	/**
	 * Returns the address of a shared native constant. It belongs to the library, so it must never
	 * be passed to delete_b2Vec2.
	 */
	public final static native long b2Vec2_zero_get();
	/**
	 * The 2D cross of two vectors is the scalar a.x*b.y - a.y*b.x, so (1,0) x (0,1) gives 1.
	 * SWIG_1 crosses a vector with a scalar s, giving (s*v.y, -s*v.x): (1,0) with 2 gives (0,-2).
	 * SWIG_2 puts the scalar first, giving (-s*v.y, s*v.x).
	 */
	public final static native float b2Dot__SWIG_0(long jarg1, b2Vec2 jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native float b2Cross__SWIG_0(long jarg1, b2Vec2 jarg1_, long jarg2, b2Vec2 jarg2_);
	/**
	 * A C++ result returned by value comes back as the address of a new heap copy. The caller owns
	 * it and frees it with delete_b2Vec2. The same holds for the other long-returning math helpers
	 * that produce a fresh vector or matrix.
	 */
	public final static native long b2Cross__SWIG_1(long jarg1, b2Vec2 jarg1_, float jarg2);
	public final static native long b2Cross__SWIG_2(float jarg1, long jarg2, b2Vec2 jarg2_);
	/**
	 * b2Mul forms A*v. b2MulT forms the transpose product A^T*v. For a rotation matrix the
	 * transpose is the inverse, so b2MulT undoes the rotation that b2Mul applies.
	 */
	public final static native long b2Mul__SWIG_0(long jarg1, b2Mat22 jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native long b2MulT__SWIG_0(long jarg1, b2Mat22 jarg1_, long jarg2, b2Vec2 jarg2_);
	/**
	 * b2DistanceSquared skips the square root: points (0,0) and (3,4) give 25, and b2Distance
	 * gives 5.
	 */
	public final static native float b2Distance(long jarg1, b2Vec2 jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native float b2DistanceSquared(long jarg1, b2Vec2 jarg1_, long jarg2, b2Vec2 jarg2_);
	/**
	 * The overloads take the absolute value of a scalar, of each vector component, or of each
	 * matrix entry. SWIG numbers them SWIG_0 to SWIG_2 because C++ overloads share one name.
	 */
	public final static native float b2Abs__SWIG_0(float jarg1);
	public final static native long b2Abs__SWIG_1(long jarg1, b2Vec2 jarg1_);
	public final static native long b2Abs__SWIG_2(long jarg1, b2Mat22 jarg1_);
	/**
	 * Min and Max work component by component. b2Clamp returns max(low, min(a, high)) per
	 * component: a = (5,-1), low = (0,0) and high = (2,2) give (2,0).
	 */
	public final static native long b2Min(long jarg1, b2Vec2 jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native long b2Max(long jarg1, b2Vec2 jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native long b2Clamp(long jarg1, b2Vec2 jarg1_, long jarg2, b2Vec2 jarg2_, long jarg3, b2Vec2 jarg3_);
	/**
	 * The unsigned 32-bit argument travels as a long. In Box2D, 8 is a power of two and 12 is not.
	 * b2NextPowerOfTwo returns the next power strictly above its input: 5 gives 8, and 8 gives 16.
	 */
	public final static native boolean b2IsPowerOfTwo(long jarg1);
	public final static native long b2NextPowerOfTwo(long jarg1);
	/**
	 * b2Vec3 follows b2Vec2: the no-argument constructor leaves x, y and z unset, and the field
	 * accessors work straight on native memory.
	 */
	public final static native long new_b2Vec3__SWIG_0();
	public final static native long new_b2Vec3__SWIG_1(float jarg1, float jarg2, float jarg3);
	public final static native void delete_b2Vec3(long jarg1);
	public final static native void b2Vec3_Set(long jarg1, b2Vec3 jarg1_, float jarg2, float jarg3, float jarg4);
	public final static native void b2Vec3_SetZero(long jarg1, b2Vec3 jarg1_);
	public final static native float b2Vec3_x_get(long jarg1, b2Vec3 jarg1_);
	public final static native void b2Vec3_x_set(long jarg1, b2Vec3 jarg1_, float jarg2);
	public final static native float b2Vec3_y_get(long jarg1, b2Vec3 jarg1_);
	public final static native void b2Vec3_y_set(long jarg1, b2Vec3 jarg1_, float jarg2);
	public final static native float b2Vec3_z_get(long jarg1, b2Vec3 jarg1_);
	public final static native void b2Vec3_z_set(long jarg1, b2Vec3 jarg1_, float jarg2);
	public final static native float b2Dot__SWIG_1(long jarg1, b2Vec3 jarg1_, long jarg2, b2Vec3 jarg2_);
	/**
	 * The 3D cross product returns a new heap b2Vec3 that the caller frees with delete_b2Vec3.
	 */
	public final static native long b2Cross__SWIG_3(long jarg1, b2Vec3 jarg1_, long jarg2, b2Vec3 jarg2_);
	/**
	 * SWIG_1 builds the matrix from two column vectors. SWIG_2 takes a11, a12, a21 and a22, so a12
	 * becomes col2.x and a21 becomes col1.y. SWIG_3 builds a rotation from an angle in radians,
	 * with columns (cos, sin) and (-sin, cos). The no-argument form leaves the entries unset.
	 */
	public final static native long new_b2Mat22__SWIG_0();
	public final static native long new_b2Mat22__SWIG_1(long jarg1, b2Vec2 jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native long new_b2Mat22__SWIG_2(float jarg1, float jarg2, float jarg3, float jarg4);
	public final static native long new_b2Mat22__SWIG_3(float jarg1);
	public final static native void delete_b2Mat22(long jarg1);
	public final static native void b2Mat22_Set__SWIG_0(long jarg1, b2Mat22 jarg1_, long jarg2, b2Vec2 jarg2_, long jarg3, b2Vec2 jarg3_);
	public final static native void b2Mat22_Set__SWIG_1(long jarg1, b2Mat22 jarg1_, float jarg2);
	public final static native void b2Mat22_SetIdentity(long jarg1, b2Mat22 jarg1_);
	public final static native void b2Mat22_SetZero(long jarg1, b2Mat22 jarg1_);
	/**
	 * Reads the angle back as atan2(col1.y, col1.x). The result means an angle only when the
	 * matrix is a pure rotation.
	 */
	public final static native float b2Mat22_GetAngle(long jarg1, b2Mat22 jarg1_);
	/**
	 * Both methods divide by the determinant. For the matrix with columns (2,0) and (0,4),
	 * GetInverse has columns (0.5,0) and (0,0.25), and Solve on (2,8) returns (1,2). In Box2D a
	 * zero determinant is not inverted, so a singular matrix gives a zero result instead of an
	 * error.
	 */
	public final static native long b2Mat22_GetInverse(long jarg1, b2Mat22 jarg1_);
	public final static native long b2Mat22_Solve(long jarg1, b2Mat22 jarg1_, long jarg2, b2Vec2 jarg2_);
	/**
	 * The column getters return addresses inside the matrix at jarg1, not copies. Those addresses
	 * become invalid once the matrix is deleted, and writes through them change the matrix.
	 */
	public final static native long b2Mat22_col1_get(long jarg1, b2Mat22 jarg1_);
	public final static native void b2Mat22_col1_set(long jarg1, b2Mat22 jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native long b2Mat22_col2_get(long jarg1, b2Mat22 jarg1_);
	public final static native void b2Mat22_col2_set(long jarg1, b2Mat22 jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native long b2Mat22_identity_get();
	/**
	 * The matrix products return a new heap matrix owned by the caller. MulT multiplies by the
	 * transpose of its first argument.
	 */
	public final static native long b2Mul__SWIG_1(long jarg1, b2Mat22 jarg1_, long jarg2, b2Mat22 jarg2_);
	public final static native long b2MulT__SWIG_1(long jarg1, b2Mat22 jarg1_, long jarg2, b2Mat22 jarg2_);
	/**
	 * Solve33 solves the full 3x3 system for a b2Vec3. Solve22 uses only the upper-left 2x2 block
	 * and a b2Vec2, which the engine needs when the third row does not apply.
	 */
	public final static native long new_b2Mat33__SWIG_0();
	public final static native long new_b2Mat33__SWIG_1(long jarg1, b2Vec3 jarg1_, long jarg2, b2Vec3 jarg2_, long jarg3, b2Vec3 jarg3_);
	public final static native void delete_b2Mat33(long jarg1);
	public final static native void b2Mat33_SetZero(long jarg1, b2Mat33 jarg1_);
	public final static native long b2Mat33_Solve33(long jarg1, b2Mat33 jarg1_, long jarg2, b2Vec3 jarg2_);
	public final static native long b2Mat33_Solve22(long jarg1, b2Mat33 jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native long b2Mat33_col1_get(long jarg1, b2Mat33 jarg1_);
	public final static native void b2Mat33_col1_set(long jarg1, b2Mat33 jarg1_, long jarg2, b2Vec3 jarg2_);
	public final static native long b2Mat33_col2_get(long jarg1, b2Mat33 jarg1_);
	public final static native void b2Mat33_col2_set(long jarg1, b2Mat33 jarg1_, long jarg2, b2Vec3 jarg2_);
	public final static native long b2Mat33_col3_get(long jarg1, b2Mat33 jarg1_);
	public final static native void b2Mat33_col3_set(long jarg1, b2Mat33 jarg1_, long jarg2, b2Vec3 jarg2_);
	public final static native long b2Mul__SWIG_2(long jarg1, b2Mat33 jarg1_, long jarg2, b2Vec3 jarg2_);
	/**
	 * A transform pairs a position with a rotation matrix R. Set takes a position and an angle and
	 * rebuilds R from the angle. The no-argument constructor leaves both parts unset.
	 */
	public final static native long new_b2Transform__SWIG_0();
	public final static native long new_b2Transform__SWIG_1(long jarg1, b2Vec2 jarg1_, long jarg2, b2Mat22 jarg2_);
	public final static native void delete_b2Transform(long jarg1);
	public final static native void b2Transform_SetIdentity(long jarg1, b2Transform jarg1_);
	public final static native void b2Transform_Set(long jarg1, b2Transform jarg1_, long jarg2, b2Vec2 jarg2_, float jarg3);
	public final static native float b2Transform_GetAngle(long jarg1, b2Transform jarg1_);
	/**
	 * b2Mul maps a local point to world space as position + R*v. b2MulT maps a world point back as
	 * R^T*(v - position). With position (1,0) and angle 0, local (2,3) becomes world (3,3), and
	 * b2MulT turns (3,3) back into (2,3).
	 */
	public final static native long b2MulT__SWIG_2(long jarg1, b2Transform jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native long b2Mul__SWIG_3(long jarg1, b2Transform jarg1_, long jarg2, b2Vec2 jarg2_);
	/**
	 * R_get and position_get return addresses inside the transform, so they live and change with
	 * it.
	 */
	public final static native long b2Transform_R_get(long jarg1, b2Transform jarg1_);
	public final static native void b2Transform_R_set(long jarg1, b2Transform jarg1_, long jarg2, b2Mat22 jarg2_);
	public final static native long b2Transform_position_get(long jarg1, b2Transform jarg1_);
	public final static native void b2Transform_position_set(long jarg1, b2Transform jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native long b2Transform_identity_get();
	public final static native long b2MulT__SWIG_3(long jarg1, b2Transform jarg1_, long jarg2, b2Transform jarg2_);
	/**
	 * Box2D calls ReportFixture once for each fixture an AABB query finds, and returning false
	 * stops the query early.
	 */
	public final static native boolean b2QueryCallback_ReportFixture(long jarg1, b2QueryCallback jarg1_, long jarg2, b2Fixture jarg2_);
	public final static native void delete_b2QueryCallback(long jarg1);
	/**
	 * The float returned by ReportFixture steers a Box2D ray cast. -1 ignores the fixture, 0 stops
	 * the cast, 1 continues with the ray unchanged, and the reported fraction clips the ray to
	 * that hit, so returning it finds the closest hit.
	 */
	public final static native float b2RayCastCallback_ReportFixture(long jarg1, b2RayCastCallback jarg1_, long jarg2, b2Fixture jarg2_, long jarg3, b2Vec2 jarg3_, long jarg4, b2Vec2 jarg4_, float jarg5);
	public final static native void delete_b2RayCastCallback(long jarg1);
	/**
	 * The ray covers p1 + t*(p2 - p1) for t from 0 to maxFraction. A hit fraction of 0.3 on p1 =
	 * (0,0), p2 = (10,0) marks the point (3,0).
	 */
	public final static native long new_b2RayCastInput();
	public final static native void delete_b2RayCastInput(long jarg1);
	public final static native long b2RayCastInput_p1_get(long jarg1, b2RayCastInput jarg1_);
	public final static native void b2RayCastInput_p1_set(long jarg1, b2RayCastInput jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native long b2RayCastInput_p2_get(long jarg1, b2RayCastInput jarg1_);
	public final static native void b2RayCastInput_p2_set(long jarg1, b2RayCastInput jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native float b2RayCastInput_maxFraction_get(long jarg1, b2RayCastInput jarg1_);
	public final static native void b2RayCastInput_maxFraction_set(long jarg1, b2RayCastInput jarg1_, float jarg2);
	public final static native long new_b2RayCastOutput();
	public final static native void delete_b2RayCastOutput(long jarg1);
	public final static native long b2RayCastOutput_normal_get(long jarg1, b2RayCastOutput jarg1_);
	public final static native void b2RayCastOutput_normal_set(long jarg1, b2RayCastOutput jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native float b2RayCastOutput_fraction_get(long jarg1, b2RayCastOutput jarg1_);
	public final static native void b2RayCastOutput_fraction_set(long jarg1, b2RayCastOutput jarg1_, float jarg2);
	/**
	 * The AABB constructor leaves both bounds unset, so set lowerBound and upperBound before
	 * calling any method. With lower (0,0) and upper (4,2), GetCenter gives (2,1), GetExtents
	 * gives half the size (2,1), and GetPerimeter gives 2*(4+2) = 12.
	 */
	public final static native long new_b2AABB();
	public final static native void delete_b2AABB(long jarg1);
	public final static native boolean b2AABB_IsValid(long jarg1, b2AABB jarg1_);
	public final static native long b2AABB_GetCenter(long jarg1, b2AABB jarg1_);
	public final static native long b2AABB_GetExtents(long jarg1, b2AABB jarg1_);
	public final static native float b2AABB_GetPerimeter(long jarg1, b2AABB jarg1_);
	/**
	 * SWIG_0 grows this box to also cover the box in jarg2. SWIG_1 overwrites this box with the
	 * union of the two argument boxes, ignoring its old bounds.
	 */
	public final static native void b2AABB_Combine__SWIG_0(long jarg1, b2AABB jarg1_, long jarg2, b2AABB jarg2_);
	public final static native void b2AABB_Combine__SWIG_1(long jarg1, b2AABB jarg1_, long jarg2, b2AABB jarg2_, long jarg3, b2AABB jarg3_);
	/**
	 * Contains is true when the box in jarg2 lies wholly inside this one. RayCast fills the output
	 * with the hit fraction and normal and returns false when the ray misses.
	 */
	public final static native boolean b2AABB_Contains(long jarg1, b2AABB jarg1_, long jarg2, b2AABB jarg2_);
	public final static native boolean b2AABB_RayCast(long jarg1, b2AABB jarg1_, long jarg2, b2RayCastOutput jarg2_, long jarg3, b2RayCastInput jarg3_);
	public final static native long b2AABB_lowerBound_get(long jarg1, b2AABB jarg1_);
	public final static native void b2AABB_lowerBound_set(long jarg1, b2AABB jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native long b2AABB_upperBound_get(long jarg1, b2AABB jarg1_);
	public final static native void b2AABB_upperBound_set(long jarg1, b2AABB jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native long new_b2MassData();
	public final static native void delete_b2MassData(long jarg1);
	public final static native float b2MassData_mass_get(long jarg1, b2MassData jarg1_);
	public final static native void b2MassData_mass_set(long jarg1, b2MassData jarg1_, float jarg2);
	public final static native long b2MassData_center_get(long jarg1, b2MassData jarg1_);
	public final static native void b2MassData_center_set(long jarg1, b2MassData jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native float b2MassData_I_get(long jarg1, b2MassData jarg1_);
	public final static native void b2MassData_I_set(long jarg1, b2MassData jarg1_, float jarg2);
	/**
	 * Shape type codes are read from the native enum, not fixed in Java. Compare them with GetType
	 * or m_type, and treat e_typeCount as the count of real shape types, not a type itself.
	 */
	public final static native int b2Shape_e_circle_get();
	public final static native int b2Shape_e_edge_get();
	public final static native int b2Shape_e_polygon_get();
	public final static native int b2Shape_e_loop_get();
	public final static native int b2Shape_e_unknown_get();
	public final static native int b2Shape_e_typeCount_get();
	/**
	 * The native destructor is virtual, so deleting through a b2Shape address frees the full
	 * derived shape.
	 */
	public final static native void delete_b2Shape(long jarg1);
	public final static native int b2Shape_GetType(long jarg1, b2Shape jarg1_);
	/**
	 * jarg2 is an allocator with no Java proxy type here, so it travels as a bare address. The
	 * returned copy lives in memory taken from that allocator.
	 */
	public final static native long b2Shape_Clone(long jarg1, b2Shape jarg1_, long jarg2);
	/**
	 * Circles and polygons have one child. Child indices in RayCast and ComputeAABB run from 0 to
	 * GetChildCount() - 1.
	 */
	public final static native int b2Shape_GetChildCount(long jarg1, b2Shape jarg1_);
	/**
	 * TestPoint takes a world-space point and the shape's transform and reports whether the point
	 * lies inside the shape.
	 */
	public final static native boolean b2Shape_TestPoint(long jarg1, b2Shape jarg1_, long jarg2, b2Transform jarg2_, long jarg3, b2Vec2 jarg3_);
	public final static native boolean b2Shape_RayCast(long jarg1, b2Shape jarg1_, long jarg2, b2RayCastOutput jarg2_, long jarg3, b2RayCastInput jarg3_, long jarg4, b2Transform jarg4_, int jarg5);
	public final static native void b2Shape_ComputeAABB(long jarg1, b2Shape jarg1_, long jarg2, b2AABB jarg2_, long jarg3, b2Transform jarg3_, int jarg4);
	/**
	 * Fills jarg2 with the mass properties for the given density. A 2 by 1 box at density 3 has
	 * area 2 and mass 6.
	 */
	public final static native void b2Shape_ComputeMass(long jarg1, b2Shape jarg1_, long jarg2, b2MassData jarg2_, float jarg3);
	/**
	 * m_radius is the circle radius for circles. For polygons it holds the skin thickness that
	 * b2_polygonRadius sets.
	 */
	public final static native int b2Shape_m_type_get(long jarg1, b2Shape jarg1_);
	public final static native void b2Shape_m_type_set(long jarg1, b2Shape jarg1_, int jarg2);
	public final static native float b2Shape_m_radius_get(long jarg1, b2Shape jarg1_);
	public final static native void b2Shape_m_radius_set(long jarg1, b2Shape jarg1_, float jarg2);
	/**
	 * m_p is the circle's centre in the body's local frame. A circle has one child, and GetVertex
	 * returns the address of that centre rather than a copy.
	 */
	public final static native long new_b2CircleShape();
	public final static native void delete_b2CircleShape(long jarg1);
	public final static native int b2CircleShape_GetChildCount(long jarg1, b2CircleShape jarg1_);
	public final static native boolean b2CircleShape_TestPoint(long jarg1, b2CircleShape jarg1_, long jarg2, b2Transform jarg2_, long jarg3, b2Vec2 jarg3_);
	public final static native boolean b2CircleShape_RayCast(long jarg1, b2CircleShape jarg1_, long jarg2, b2RayCastOutput jarg2_, long jarg3, b2RayCastInput jarg3_, long jarg4, b2Transform jarg4_, int jarg5);
	public final static native void b2CircleShape_ComputeAABB(long jarg1, b2CircleShape jarg1_, long jarg2, b2AABB jarg2_, long jarg3, b2Transform jarg3_, int jarg4);
	public final static native void b2CircleShape_ComputeMass(long jarg1, b2CircleShape jarg1_, long jarg2, b2MassData jarg2_, float jarg3);
	public final static native long b2CircleShape_m_p_get(long jarg1, b2CircleShape jarg1_);
	public final static native void b2CircleShape_m_p_set(long jarg1, b2CircleShape jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native long b2CircleShape_Clone(long jarg1, b2CircleShape jarg1_, long jarg2);
	public final static native int b2CircleShape_GetVertexCount(long jarg1, b2CircleShape jarg1_);
	public final static native long b2CircleShape_GetVertex(long jarg1, b2CircleShape jarg1_, int jarg2);
	/**
	 * GetSupport and GetSupportVertex report the point farthest along direction jarg2. For a
	 * circle that is the centre, and the distance code adds the radius separately.
	 */
	public final static native int b2CircleShape_GetSupport(long jarg1, b2CircleShape jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native long b2CircleShape_GetSupportVertex(long jarg1, b2CircleShape jarg1_, long jarg2, b2Vec2 jarg2_);
	/**
	 * Turns a derived-class address into a base b2Shape address. The conversion runs in native
	 * code because a C++ base pointer need not share its derived object's address.
	 */
	public final static native long b2CircleShape_SWIGUpcast(long jarg1);
	/**
	 * Set copies jarg3 vertices, read as a contiguous native b2Vec2 array starting at jarg2. It
	 * then computes edge normals and the centroid. Box2D expects a convex outline of at most
	 * b2_maxPolygonVertices points.
	 */
	public final static native long new_b2PolygonShape();
	public final static native void delete_b2PolygonShape(long jarg1);
	public final static native long b2PolygonShape_Clone(long jarg1, b2PolygonShape jarg1_, long jarg2);
	public final static native int b2PolygonShape_GetChildCount(long jarg1, b2PolygonShape jarg1_);
	public final static native void b2PolygonShape_Set(long jarg1, b2PolygonShape jarg1_, long jarg2, b2Vec2 jarg2_, int jarg3);
	/**
	 * SetAsBox takes half-widths, so hx = 1 and hy = 0.5 give a 2 by 1 box centred on the body
	 * origin. SWIG_1 also places the box at centre jarg4 and rotates it by angle jarg5.
	 */
	public final static native void b2PolygonShape_SetAsBox__SWIG_0(long jarg1, b2PolygonShape jarg1_, float jarg2, float jarg3);
	public final static native void b2PolygonShape_SetAsBox__SWIG_1(long jarg1, b2PolygonShape jarg1_, float jarg2, float jarg3, long jarg4, b2Vec2 jarg4_, float jarg5);
	public final static native boolean b2PolygonShape_TestPoint(long jarg1, b2PolygonShape jarg1_, long jarg2, b2Transform jarg2_, long jarg3, b2Vec2 jarg3_);
	public final static native boolean b2PolygonShape_RayCast(long jarg1, b2PolygonShape jarg1_, long jarg2, b2RayCastOutput jarg2_, long jarg3, b2RayCastInput jarg3_, long jarg4, b2Transform jarg4_, int jarg5);
	public final static native void b2PolygonShape_ComputeAABB(long jarg1, b2PolygonShape jarg1_, long jarg2, b2AABB jarg2_, long jarg3, b2Transform jarg3_, int jarg4);
	public final static native void b2PolygonShape_ComputeMass(long jarg1, b2PolygonShape jarg1_, long jarg2, b2MassData jarg2_, float jarg3);
	/**
	 * Valid vertex indices run from 0 to GetVertexCount() - 1.
	 */
	public final static native int b2PolygonShape_GetVertexCount(long jarg1, b2PolygonShape jarg1_);
	public final static native long b2PolygonShape_GetVertex(long jarg1, b2PolygonShape jarg1_, int jarg2);
	public final static native long b2PolygonShape_m_centroid_get(long jarg1, b2PolygonShape jarg1_);
	public final static native void b2PolygonShape_m_centroid_set(long jarg1, b2PolygonShape jarg1_, long jarg2, b2Vec2 jarg2_);
	/**
	 * The array getters return the address of the first element of a fixed array sized by
	 * b2_maxPolygonVertices. Only the first m_vertexCount entries hold data. Writing m_vertexCount
	 * through its setter changes the count alone and does not recompute the normals or centroid.
	 */
	public final static native long b2PolygonShape_m_vertices_get(long jarg1, b2PolygonShape jarg1_);
	public final static native void b2PolygonShape_m_vertices_set(long jarg1, b2PolygonShape jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native long b2PolygonShape_m_normals_get(long jarg1, b2PolygonShape jarg1_);
	public final static native void b2PolygonShape_m_normals_set(long jarg1, b2PolygonShape jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native int b2PolygonShape_m_vertexCount_get(long jarg1, b2PolygonShape jarg1_);
	public final static native void b2PolygonShape_m_vertexCount_set(long jarg1, b2PolygonShape jarg1_, int jarg2);
	public final static native long b2PolygonShape_SWIGUpcast(long jarg1);
	/**
	 * key and cf overlay the same native storage, so key reads the feature bytes as one unsigned
	 * 32-bit number. It comes back as long so that values above 2147483647 stay positive.
	 */
	public final static native long new_b2ContactID();
	public final static native void delete_b2ContactID(long jarg1);
	public final static native long b2ContactID_key_get(long jarg1, b2ContactID jarg1_);
	public final static native void b2ContactID_key_set(long jarg1, b2ContactID jarg1_, long jarg2);
	public final static native long b2ContactID_cf_get(long jarg1, b2ContactID jarg1_);
	public final static native void b2ContactID_cf_set(long jarg1, b2ContactID jarg1_, long jarg2, b2ContactFeature jarg2_);
	public final static native int b2ContactFeature_e_vertex_get();
	public final static native int b2ContactFeature_e_face_get();
	public final static native long new_b2ContactFeature();
	public final static native void delete_b2ContactFeature(long jarg1);
	/**
	 * The index and type fields are unsigned 8-bit values widened to short. typeA and typeB hold
	 * e_vertex or e_face codes read from the native enum.
	 */
	public final static native short b2ContactFeature_indexA_get(long jarg1, b2ContactFeature jarg1_);
	public final static native void b2ContactFeature_indexA_set(long jarg1, b2ContactFeature jarg1_, short jarg2);
	public final static native short b2ContactFeature_indexB_get(long jarg1, b2ContactFeature jarg1_);
	public final static native void b2ContactFeature_indexB_set(long jarg1, b2ContactFeature jarg1_, short jarg2);
	public final static native short b2ContactFeature_typeA_get(long jarg1, b2ContactFeature jarg1_);
	public final static native void b2ContactFeature_typeA_set(long jarg1, b2ContactFeature jarg1_, short jarg2);
	public final static native short b2ContactFeature_typeB_get(long jarg1, b2ContactFeature jarg1_);
	public final static native void b2ContactFeature_typeB_set(long jarg1, b2ContactFeature jarg1_, short jarg2);
	/**
	 * normalImpulse and tangentImpulse carry solver results from one step to the next. id ties a
	 * point to the features that produced it, so the engine can match points across steps.
	 */
	public final static native long new_b2ManifoldPoint();
	public final static native void delete_b2ManifoldPoint(long jarg1);
	public final static native long b2ManifoldPoint_localPoint_get(long jarg1, b2ManifoldPoint jarg1_);
	public final static native void b2ManifoldPoint_localPoint_set(long jarg1, b2ManifoldPoint jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native float b2ManifoldPoint_normalImpulse_get(long jarg1, b2ManifoldPoint jarg1_);
	public final static native void b2ManifoldPoint_normalImpulse_set(long jarg1, b2ManifoldPoint jarg1_, float jarg2);
	public final static native float b2ManifoldPoint_tangentImpulse_get(long jarg1, b2ManifoldPoint jarg1_);
	public final static native void b2ManifoldPoint_tangentImpulse_set(long jarg1, b2ManifoldPoint jarg1_, float jarg2);
	public final static native long b2ManifoldPoint_id_get(long jarg1, b2ManifoldPoint jarg1_);
	public final static native void b2ManifoldPoint_id_set(long jarg1, b2ManifoldPoint jarg1_, long jarg2, b2ContactID jarg2_);
	public final static native boolean b2ManifoldPoint_isNew_get(long jarg1, b2ManifoldPoint jarg1_);
	public final static native void b2ManifoldPoint_isNew_set(long jarg1, b2ManifoldPoint jarg1_, boolean jarg2);
	/**
	 * type is a native enum code. localNormal and localPoint are in the frame of whichever shape
	 * that type names. points_get returns the first of b2_maxManifoldPoints slots, and only
	 * pointCount of them are filled.
	 */
	public final static native int b2Manifold_type_get(long jarg1, b2Manifold jarg1_);
	public final static native void b2Manifold_type_set(long jarg1, b2Manifold jarg1_, int jarg2);
	public final static native long b2Manifold_localNormal_get(long jarg1, b2Manifold jarg1_);
	public final static native void b2Manifold_localNormal_set(long jarg1, b2Manifold jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native long b2Manifold_localPoint_get(long jarg1, b2Manifold jarg1_);
	public final static native void b2Manifold_localPoint_set(long jarg1, b2Manifold jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native long b2Manifold_points_get(long jarg1, b2Manifold jarg1_);
	public final static native void b2Manifold_points_set(long jarg1, b2Manifold jarg1_, long jarg2, b2ManifoldPoint jarg2_);
	public final static native int b2Manifold_pointCount_get(long jarg1, b2Manifold jarg1_);
	public final static native void b2Manifold_pointCount_set(long jarg1, b2Manifold jarg1_, int jarg2);
	public final static native long new_b2Manifold();
	public final static native void delete_b2Manifold(long jarg1);
	/**
	 * Turns the local manifold into a world normal and world contact points, using each shape's
	 * transform and radius. The points array has b2_maxManifoldPoints slots, and only as many as
	 * the manifold's pointCount carry meaning.
	 */
	public final static native void b2WorldManifold_Initialize(long jarg1, b2WorldManifold jarg1_, long jarg2, b2Manifold jarg2_, long jarg3, b2Transform jarg3_, float jarg4, long jarg5, b2Transform jarg5_, float jarg6);
	public final static native long b2WorldManifold_normal_get(long jarg1, b2WorldManifold jarg1_);
	public final static native void b2WorldManifold_normal_set(long jarg1, b2WorldManifold jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native long b2WorldManifold_points_get(long jarg1, b2WorldManifold jarg1_);
	public final static native void b2WorldManifold_points_set(long jarg1, b2WorldManifold jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native long new_b2WorldManifold();
	public final static native void delete_b2WorldManifold(long jarg1);
	/**
	 * jarg1 and jarg2 are raw addresses of state arrays, each b2_maxManifoldPoints long. They
	 * receive, per point, whether it was added, kept or removed, found by matching contact ids
	 * between the old and new manifolds.
	 */
	public final static native void b2GetPointStates(long jarg1, long jarg2, long jarg3, b2Manifold jarg3_, long jarg4, b2Manifold jarg4_);
	public final static native void b2ClipVertex_v_set(long jarg1, b2ClipVertex jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native long b2ClipVertex_v_get(long jarg1, b2ClipVertex jarg1_);
	public final static native void b2ClipVertex_id_set(long jarg1, b2ClipVertex jarg1_, long jarg2, b2ContactID jarg2_);
	public final static native long b2ClipVertex_id_get(long jarg1, b2ClipVertex jarg1_);
	public final static native long new_b2ClipVertex();
	public final static native void delete_b2ClipVertex(long jarg1);
	/**
	 * Clips a two-point segment against a line given by normal and offset, writing into a two-slot
	 * output array. Returns the number of points kept, from 0 to 2.
	 */
	public final static native int b2ClipSegmentToLine(long jarg1, b2ClipVertex jarg1_, long jarg2, b2ClipVertex jarg2_, long jarg3, b2Vec2 jarg3_, float jarg4, int jarg5);
	/**
	 * Each collide routine overwrites jarg1 with the contact manifold for the pair at the given
	 * transforms. pointCount is 0 when the shapes do not touch.
	 */
	public final static native void b2CollideCircles(long jarg1, b2Manifold jarg1_, long jarg2, b2CircleShape jarg2_, long jarg3, b2Transform jarg3_, long jarg4, b2CircleShape jarg4_, long jarg5, b2Transform jarg5_);
	public final static native void b2CollidePolygonAndCircle(long jarg1, b2Manifold jarg1_, long jarg2, b2PolygonShape jarg2_, long jarg3, b2Transform jarg3_, long jarg4, b2CircleShape jarg4_, long jarg5, b2Transform jarg5_);
	public final static native void b2CollidePolygons(long jarg1, b2Manifold jarg1_, long jarg2, b2PolygonShape jarg2_, long jarg3, b2Transform jarg3_, long jarg4, b2PolygonShape jarg4_, long jarg5, b2Transform jarg5_);
	/**
	 * The edge shape has no Java proxy type here, so jarg2 travels as a bare address.
	 */
	public final static native void b2CollideEdgeAndCircle(long jarg1, b2Manifold jarg1_, long jarg2, long jarg3, b2Transform jarg3_, long jarg4, b2CircleShape jarg4_, long jarg5, b2Transform jarg5_);
	public final static native void b2CollideEdgeAndPolygon(long jarg1, b2Manifold jarg1_, long jarg2, long jarg3, b2Transform jarg3_, long jarg4, b2PolygonShape jarg4_, long jarg5, b2Transform jarg5_);
	/**
	 * SWIG_0 tests two shape children at their transforms. SWIG_1 compares two boxes: they overlap
	 * unless a gap separates them on an axis, and touching counts as overlap, so [0,1] and [1,2]
	 * on x return true.
	 */
	public final static native boolean b2TestOverlap__SWIG_0(long jarg1, b2Shape jarg1_, int jarg2, long jarg3, b2Shape jarg3_, int jarg4, long jarg5, b2Transform jarg5_, long jarg6, b2Transform jarg6_);
	public final static native boolean b2TestOverlap__SWIG_1(long jarg1, b2AABB jarg1_, long jarg2, b2AABB jarg2_);
	/**
	 * Gravity is world-wide and takes effect on the next Step. GetGravity returns a heap copy that
	 * the caller frees.
	 */
	public final static native void b2World_SetGravity(long jarg1, b2World jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native long b2World_GetGravity(long jarg1, b2World jarg1_);
	public final static native int b2World_GetProxyCount(long jarg1, b2World jarg1_);
	/**
	 * c0 and a0 hold the centre and angle at the start of the step, c and a hold them at the end,
	 * and alpha0 is the step fraction that c0 and a0 belong to.
	 */
	public final static native void b2Sweep_localCenter_set(long jarg1, b2Sweep jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native long b2Sweep_localCenter_get(long jarg1, b2Sweep jarg1_);
	public final static native void b2Sweep_c0_set(long jarg1, b2Sweep jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native long b2Sweep_c0_get(long jarg1, b2Sweep jarg1_);
	public final static native void b2Sweep_c_set(long jarg1, b2Sweep jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native long b2Sweep_c_get(long jarg1, b2Sweep jarg1_);
	public final static native void b2Sweep_a0_set(long jarg1, b2Sweep jarg1_, float jarg2);
	public final static native float b2Sweep_a0_get(long jarg1, b2Sweep jarg1_);
	public final static native void b2Sweep_a_set(long jarg1, b2Sweep jarg1_, float jarg2);
	public final static native float b2Sweep_a_get(long jarg1, b2Sweep jarg1_);
	public final static native void b2Sweep_alpha0_set(long jarg1, b2Sweep jarg1_, float jarg2);
	public final static native float b2Sweep_alpha0_get(long jarg1, b2Sweep jarg1_);
	public final static native long new_b2Sweep();
	public final static native void delete_b2Sweep(long jarg1);
	/**
	 * Interpolates centre and angle at fraction beta of the step, then moves back by the rotated
	 * localCenter to give the body origin. With c0 = (0,0), c = (2,0), a zero angle and a zero
	 * localCenter, beta = 0.25 gives position (0.5,0).
	 */
	public final static native void b2Sweep_GetTransform(long jarg1, b2Sweep jarg1_, long jarg2, b2Transform jarg2_, float jarg3);
	/**
	 * Moves the start state forward to fraction jarg2, so later interpolation starts from that
	 * time rather than the old start.
	 */
	public final static native void b2Sweep_Advance(long jarg1, b2Sweep jarg1_, float jarg2);
	/**
	 * Shifts a0 and a by the same whole number of turns so that a0 stays in one range. The
	 * difference between the two angles does not change.
	 */
	public final static native void b2Sweep_Normalize(long jarg1, b2Sweep jarg1_);
	/**
	 * A body definition is a plain record that CreateBody reads once, so it can be reused or
	 * deleted afterwards. type takes one of the native body type codes. userData is a void pointer
	 * carried as a long.
	 */
	public final static native long new_b2BodyDef();
	public final static native void delete_b2BodyDef(long jarg1);
	public final static native int b2BodyDef_type_get(long jarg1, b2BodyDef jarg1_);
	public final static native void b2BodyDef_type_set(long jarg1, b2BodyDef jarg1_, int jarg2);
	public final static native long b2BodyDef_position_get(long jarg1, b2BodyDef jarg1_);
	public final static native void b2BodyDef_position_set(long jarg1, b2BodyDef jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native float b2BodyDef_angle_get(long jarg1, b2BodyDef jarg1_);
	public final static native void b2BodyDef_angle_set(long jarg1, b2BodyDef jarg1_, float jarg2);
	public final static native long b2BodyDef_linearVelocity_get(long jarg1, b2BodyDef jarg1_);
	public final static native void b2BodyDef_linearVelocity_set(long jarg1, b2BodyDef jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native float b2BodyDef_angularVelocity_get(long jarg1, b2BodyDef jarg1_);
	public final static native void b2BodyDef_angularVelocity_set(long jarg1, b2BodyDef jarg1_, float jarg2);
	public final static native float b2BodyDef_linearDamping_get(long jarg1, b2BodyDef jarg1_);
	public final static native void b2BodyDef_linearDamping_set(long jarg1, b2BodyDef jarg1_, float jarg2);
	public final static native float b2BodyDef_angularDamping_get(long jarg1, b2BodyDef jarg1_);
	public final static native void b2BodyDef_angularDamping_set(long jarg1, b2BodyDef jarg1_, float jarg2);
	public final static native boolean b2BodyDef_allowSleep_get(long jarg1, b2BodyDef jarg1_);
	public final static native void b2BodyDef_allowSleep_set(long jarg1, b2BodyDef jarg1_, boolean jarg2);
	public final static native boolean b2BodyDef_awake_get(long jarg1, b2BodyDef jarg1_);
	public final static native void b2BodyDef_awake_set(long jarg1, b2BodyDef jarg1_, boolean jarg2);
	public final static native boolean b2BodyDef_fixedRotation_get(long jarg1, b2BodyDef jarg1_);
	public final static native void b2BodyDef_fixedRotation_set(long jarg1, b2BodyDef jarg1_, boolean jarg2);
	public final static native boolean b2BodyDef_bullet_get(long jarg1, b2BodyDef jarg1_);
	public final static native void b2BodyDef_bullet_set(long jarg1, b2BodyDef jarg1_, boolean jarg2);
	public final static native boolean b2BodyDef_active_get(long jarg1, b2BodyDef jarg1_);
	public final static native void b2BodyDef_active_set(long jarg1, b2BodyDef jarg1_, boolean jarg2);
	public final static native long b2BodyDef_userData_get(long jarg1, b2BodyDef jarg1_);
	public final static native void b2BodyDef_userData_set(long jarg1, b2BodyDef jarg1_, long jarg2);
	public final static native float b2BodyDef_inertiaScale_get(long jarg1, b2BodyDef jarg1_);
	public final static native void b2BodyDef_inertiaScale_set(long jarg1, b2BodyDef jarg1_, float jarg2);
	/**
	 * These flags act on a live body. In Box2D, putting a body to sleep also zeroes its velocities
	 * and pending forces, and an inactive body takes part in neither collision nor simulation.
	 */
	public final static native void b2Body_SetBullet(long jarg1, b2Body jarg1_, boolean jarg2);
	public final static native boolean b2Body_IsBullet(long jarg1, b2Body jarg1_);
	public final static native void b2Body_SetSleepingAllowed(long jarg1, b2Body jarg1_, boolean jarg2);
	public final static native boolean b2Body_IsSleepingAllowed(long jarg1, b2Body jarg1_);
	public final static native void b2Body_SetAwake(long jarg1, b2Body jarg1_, boolean jarg2);
	public final static native boolean b2Body_IsAwake(long jarg1, b2Body jarg1_);
	public final static native void b2Body_SetFixedRotation(long jarg1, b2Body jarg1_, boolean jarg2);
	public final static native boolean b2Body_IsFixedRotation(long jarg1, b2Body jarg1_);
	public final static native void b2Body_SetActive(long jarg1, b2Body jarg1_, boolean jarg2);
	public final static native boolean b2Body_IsActive(long jarg1, b2Body jarg1_);
	/**
	 * The fixture list is singly linked. Start from GetFixtureList and follow b2Fixture GetNext
	 * until it returns 0. The same pattern walks the world's body list with b2Body GetNext.
	 */
	public final static native long b2Body_GetFixtureList__SWIG_0(long jarg1, b2Body jarg1_);
	public final static native long b2Body_GetNext__SWIG_0(long jarg1, b2Body jarg1_);
	/**
	 * Both pairs move a long through the body's native user data. Nothing here gives that long a
	 * meaning.
	 */
	public final static native long b2Body_GetUserData(long jarg1, b2Body jarg1_);
	public final static native void b2Body_SetUserData(long jarg1, b2Body jarg1_, long jarg2);
	public final static native long b2Body_GetUserDataLong(long jarg1, b2Body jarg1_);
	public final static native void b2Body_SetUserDataLong(long jarg1, b2Body jarg1_, long jarg2);
	public final static native long b2Body_GetWorld__SWIG_0(long jarg1, b2Body jarg1_);
	/**
	 * The definition stores the shape as an address. Box2D copies the shape during CreateFixture,
	 * so the caller still owns and frees the original.
	 */
	public final static native long b2FixtureDef_shape_get(long jarg1, b2FixtureDef jarg1_);
	public final static native void b2FixtureDef_shape_set(long jarg1, b2FixtureDef jarg1_, long jarg2, b2Shape jarg2_);
	public final static native long b2FixtureDef_userData_get(long jarg1, b2FixtureDef jarg1_);
	public final static native void b2FixtureDef_userData_set(long jarg1, b2FixtureDef jarg1_, long jarg2);
	public final static native float b2FixtureDef_friction_get(long jarg1, b2FixtureDef jarg1_);
	public final static native void b2FixtureDef_friction_set(long jarg1, b2FixtureDef jarg1_, float jarg2);
	public final static native float b2FixtureDef_restitution_get(long jarg1, b2FixtureDef jarg1_);
	public final static native void b2FixtureDef_restitution_set(long jarg1, b2FixtureDef jarg1_, float jarg2);
	public final static native float b2FixtureDef_density_get(long jarg1, b2FixtureDef jarg1_);
	public final static native void b2FixtureDef_density_set(long jarg1, b2FixtureDef jarg1_, float jarg2);
	public final static native boolean b2FixtureDef_isSensor_get(long jarg1, b2FixtureDef jarg1_);
	public final static native void b2FixtureDef_isSensor_set(long jarg1, b2FixtureDef jarg1_, boolean jarg2);
	/**
	 * filter_get returns the address of the filter embedded in the definition, so writes through
	 * it change the definition in place.
	 */
	public final static native void b2FixtureDef_filter_set(long jarg1, b2FixtureDef jarg1_, long jarg2, b2Filter jarg2_);
	public final static native long b2FixtureDef_filter_get(long jarg1, b2FixtureDef jarg1_);
	public final static native long new_b2FixtureDef();
	public final static native void delete_b2FixtureDef(long jarg1);
	/**
	 * categoryBits and maskBits are unsigned 16-bit values widened to int, so a category of 0x8000
	 * reads as 32768, not a negative number. groupIndex is signed and stays a short.
	 */
	public final static native int b2Filter_categoryBits_get(long jarg1, b2Filter jarg1_);
	public final static native void b2Filter_categoryBits_set(long jarg1, b2Filter jarg1_, int jarg2);
	public final static native int b2Filter_maskBits_get(long jarg1, b2Filter jarg1_);
	public final static native void b2Filter_maskBits_set(long jarg1, b2Filter jarg1_, int jarg2);
	public final static native short b2Filter_groupIndex_get(long jarg1, b2Filter jarg1_);
	public final static native void b2Filter_groupIndex_set(long jarg1, b2Filter jarg1_, short jarg2);
	public final static native long new_b2Filter();
	public final static native void delete_b2Filter(long jarg1);
	/**
	 * Each proxy ties one child of a fixture to its entry in the broad-phase. aabb is the enlarged
	 * box stored for that child, and proxyId is its broad-phase id.
	 */
	public final static native void b2FixtureProxy_aabb_set(long jarg1, b2FixtureProxy jarg1_, long jarg2, b2AABB jarg2_);
	public final static native long b2FixtureProxy_aabb_get(long jarg1, b2FixtureProxy jarg1_);
	public final static native void b2FixtureProxy_fixture_set(long jarg1, b2FixtureProxy jarg1_, long jarg2, b2Fixture jarg2_);
	public final static native long b2FixtureProxy_fixture_get(long jarg1, b2FixtureProxy jarg1_);
	public final static native void b2FixtureProxy_childIndex_set(long jarg1, b2FixtureProxy jarg1_, int jarg2);
	public final static native int b2FixtureProxy_childIndex_get(long jarg1, b2FixtureProxy jarg1_);
	public final static native void b2FixtureProxy_proxyId_set(long jarg1, b2FixtureProxy jarg1_, int jarg2);
	public final static native int b2FixtureProxy_proxyId_get(long jarg1, b2FixtureProxy jarg1_);
	public final static native long new_b2FixtureProxy();
	public final static native void delete_b2FixtureProxy(long jarg1);
	/**
	 * A fixture belongs to its body. GetShape, GetBody and GetNext return addresses that live only
	 * as long as the fixture and body do.
	 */
	public final static native int b2Fixture_GetType(long jarg1, b2Fixture jarg1_);
	public final static native long b2Fixture_GetShape__SWIG_0(long jarg1, b2Fixture jarg1_);
	public final static native void b2Fixture_SetSensor(long jarg1, b2Fixture jarg1_, boolean jarg2);
	public final static native boolean b2Fixture_IsSensor(long jarg1, b2Fixture jarg1_);
	/**
	 * GetFilterData returns the address of the fixture's embedded filter. Change the filter
	 * through SetFilterData, which in Box2D also marks existing contacts to be filtered again.
	 */
	public final static native long b2Fixture_GetFilterData(long jarg1, b2Fixture jarg1_);
	public final static native void b2Fixture_SetFilterData(long jarg1, b2Fixture jarg1_, long jarg2, b2Filter jarg2_);
	public final static native long b2Fixture_GetBody__SWIG_0(long jarg1, b2Fixture jarg1_);
	public final static native long b2Fixture_GetNext__SWIG_0(long jarg1, b2Fixture jarg1_);
	public final static native long b2Fixture_GetUserData(long jarg1, b2Fixture jarg1_);
	public final static native void b2Fixture_SetUserData(long jarg1, b2Fixture jarg1_, long jarg2);
	/**
	 * TestPoint takes a world point. RayCast takes the child index of the shape as its last
	 * argument.
	 */
	public final static native boolean b2Fixture_TestPoint(long jarg1, b2Fixture jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native boolean b2Fixture_RayCast(long jarg1, b2Fixture jarg1_, long jarg2, b2RayCastOutput jarg2_, long jarg3, b2RayCastInput jarg3_, int jarg4);
	public final static native void b2Fixture_GetMassData(long jarg1, b2Fixture jarg1_, long jarg2, b2MassData jarg2_);
	/**
	 * Changing density does not update the body's mass by itself. Call b2Body_ResetMassData
	 * afterwards, or the body keeps its old mass.
	 */
	public final static native void b2Fixture_SetDensity(long jarg1, b2Fixture jarg1_, float jarg2);
	public final static native float b2Fixture_GetDensity(long jarg1, b2Fixture jarg1_);
	public final static native float b2Fixture_GetFriction(long jarg1, b2Fixture jarg1_);
	public final static native void b2Fixture_SetFriction(long jarg1, b2Fixture jarg1_, float jarg2);
	public final static native float b2Fixture_GetRestitution(long jarg1, b2Fixture jarg1_);
	public final static native void b2Fixture_SetRestitution(long jarg1, b2Fixture jarg1_, float jarg2);
	/**
	 * Returns the address of the broad-phase box for the child in jarg2, held inside the fixture.
	 */
	public final static native long b2Fixture_GetAABB(long jarg1, b2Fixture jarg1_, int jarg2);
	public final static native void delete_b2Fixture(long jarg1);
	public final static native void b2Body_SetType(long jarg1, b2Body jarg1_, int jarg2);
	public final static native int b2Body_GetType(long jarg1, b2Body jarg1_);
	/**
	 * SWIG_1 is a shortcut that takes only a shape and a density. SWIG_0 takes a full definition.
	 * Both return a fixture owned by the body, which b2Body_DestroyFixture frees. In Box2D, while
	 * the world is locked they return 0 and create nothing.
	 */
	public final static native long b2Body_CreateFixture__SWIG_1(long jarg1, b2Body jarg1_, long jarg2, b2Shape jarg2_, float jarg3);
	public final static native long b2Body_CreateFixture__SWIG_0(long jarg1, b2Body jarg1_, long jarg2, b2FixtureDef jarg2_);
	public final static native void b2Body_DestroyFixture(long jarg1, b2Body jarg1_, long jarg2, b2Fixture jarg2_);
	/**
	 * Moves the body's origin to jarg2 and sets its angle to jarg3 at once, without travelling
	 * there, so contacts are worked out again from the new place.
	 */
	public final static native void b2Body_SetTransform(long jarg1, b2Body jarg1_, long jarg2, b2Vec2 jarg2_, float jarg3);
	/**
	 * GetTransform and GetPosition return addresses inside the body. They follow the body as it
	 * moves and become invalid once it is destroyed.
	 */
	public final static native long b2Body_GetTransform(long jarg1, b2Body jarg1_);
	public final static native long b2Body_GetPosition(long jarg1, b2Body jarg1_);
	public final static native float b2Body_GetAngle(long jarg1, b2Body jarg1_);
	/**
	 * The world centre is the centre of mass in world space and the local centre is the same point
	 * in body space. The two differ from the origin when the fixtures are placed off-centre.
	 */
	public final static native long b2Body_GetWorldCenter(long jarg1, b2Body jarg1_);
	public final static native long b2Body_GetLocalCenter(long jarg1, b2Body jarg1_);
	public final static native void b2Body_SetLinearVelocity(long jarg1, b2Body jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native long b2Body_GetLinearVelocity(long jarg1, b2Body jarg1_);
	public final static native void b2Body_SetAngularVelocity(long jarg1, b2Body jarg1_, float jarg2);
	public final static native float b2Body_GetAngularVelocity(long jarg1, b2Body jarg1_);
	/**
	 * The force builds up until forces are cleared. A force applied off the centre of mass also
	 * adds torque: force (0,10) applied one unit to the right of the centre adds torque 1*10 - 0*0
	 * = 10.
	 */
	public final static native void b2Body_ApplyForce(long jarg1, b2Body jarg1_, long jarg2, b2Vec2 jarg2_, long jarg3, b2Vec2 jarg3_);
	public final static native void b2Body_ApplyTorque(long jarg1, b2Body jarg1_, float jarg2);
	/**
	 * An impulse changes velocity at once by impulse divided by mass: impulse (4,0) on a body of
	 * mass 2 adds (2,0) to its linear velocity.
	 */
	public final static native void b2Body_ApplyLinearImpulse(long jarg1, b2Body jarg1_, long jarg2, b2Vec2 jarg2_, long jarg3, b2Vec2 jarg3_);
	public final static native void b2Body_ApplyAngularImpulse(long jarg1, b2Body jarg1_, float jarg2);
	/**
	 * GetInertia measures inertia about the body origin, not the centre of mass.
	 */
	public final static native float b2Body_GetInertia(long jarg1, b2Body jarg1_);
	/**
	 * SetMassData overrides the mass that the fixtures would give. ResetMassData sums the fixtures
	 * again and replaces any value set before.
	 */
	public final static native void b2Body_GetMassData(long jarg1, b2Body jarg1_, long jarg2, b2MassData jarg2_);
	public final static native void b2Body_SetMassData(long jarg1, b2Body jarg1_, long jarg2, b2MassData jarg2_);
	public final static native void b2Body_ResetMassData(long jarg1, b2Body jarg1_);
	/**
	 * These methods convert between body and world frames. Points include the translation and
	 * vectors only rotate: at origin (1,0) with angle 0, GetWorldPoint of (2,3) is (3,3), while
	 * GetWorldVector of (2,3) stays (2,3).
	 */
	public final static native long b2Body_GetWorldPoint(long jarg1, b2Body jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native long b2Body_GetWorldVector(long jarg1, b2Body jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native long b2Body_GetLocalPoint(long jarg1, b2Body jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native long b2Body_GetLocalVector(long jarg1, b2Body jarg1_, long jarg2, b2Vec2 jarg2_);
	/**
	 * Point velocity equals linear velocity plus the angular velocity crossed with the offset from
	 * the centre. With angular velocity 2 and an offset of (1,0), that adds (0,2).
	 */
	public final static native long b2Body_GetLinearVelocityFromWorldPoint(long jarg1, b2Body jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native long b2Body_GetLinearVelocityFromLocalPoint(long jarg1, b2Body jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native float b2Body_GetLinearDamping(long jarg1, b2Body jarg1_);
	public final static native void b2Body_SetLinearDamping(long jarg1, b2Body jarg1_, float jarg2);
	public final static native float b2Body_GetAngularDamping(long jarg1, b2Body jarg1_);
	public final static native void b2Body_SetAngularDamping(long jarg1, b2Body jarg1_, float jarg2);
	public final static native float b2Body_GetMass(long jarg1, b2Body jarg1_);
	/**
	 * Both lists are made of edges. Each edge names the other body and the joint or contact, and
	 * the list is walked through next until it returns 0.
	 */
	public final static native long b2Body_GetJointList__SWIG_0(long jarg1, b2Body jarg1_);
	public final static native long b2Body_GetContactList__SWIG_0(long jarg1, b2Body jarg1_);
	/**
	 * A contact edge sits in one body's doubly linked list through prev and next. other is the
	 * body on the far side of the contact.
	 */
	public final static native long b2ContactEdge_other_get(long jarg1, b2ContactEdge jarg1_);
	public final static native void b2ContactEdge_other_set(long jarg1, b2ContactEdge jarg1_, long jarg2, b2Body jarg2_);
	public final static native long b2ContactEdge_contact_get(long jarg1, b2ContactEdge jarg1_);
	public final static native void b2ContactEdge_contact_set(long jarg1, b2ContactEdge jarg1_, long jarg2, b2Contact jarg2_);
	public final static native long b2ContactEdge_prev_get(long jarg1, b2ContactEdge jarg1_);
	public final static native void b2ContactEdge_prev_set(long jarg1, b2ContactEdge jarg1_, long jarg2, b2ContactEdge jarg2_);
	public final static native long b2ContactEdge_next_get(long jarg1, b2ContactEdge jarg1_);
	public final static native void b2ContactEdge_next_set(long jarg1, b2ContactEdge jarg1_, long jarg2, b2ContactEdge jarg2_);
	public final static native long new_b2ContactEdge();
	public final static native void delete_b2ContactEdge(long jarg1);
	public final static native void b2Contact_GetWorldManifold(long jarg1, b2Contact jarg1_, long jarg2, b2WorldManifold jarg2_);
	/**
	 * IsTouching means the shapes' manifold currently has points. In Box2D a contact disabled with
	 * SetEnabled stays disabled for the current step only, so PreSolve has to disable it again on
	 * each step.
	 */
	public final static native boolean b2Contact_IsTouching(long jarg1, b2Contact jarg1_);
	public final static native void b2Contact_SetEnabled(long jarg1, b2Contact jarg1_, boolean jarg2);
	public final static native boolean b2Contact_IsEnabled(long jarg1, b2Contact jarg1_);
	/**
	 * Walks the world's contact list. The fixture getters return the two fixtures, and the child
	 * index getters say which child of each shape takes part.
	 */
	public final static native long b2Contact_GetNext__SWIG_0(long jarg1, b2Contact jarg1_);
	public final static native long b2Contact_GetFixtureA__SWIG_0(long jarg1, b2Contact jarg1_);
	public final static native int b2Contact_GetChildIndexA(long jarg1, b2Contact jarg1_);
	public final static native long b2Contact_GetFixtureB__SWIG_0(long jarg1, b2Contact jarg1_);
	public final static native int b2Contact_GetChildIndexB(long jarg1, b2Contact jarg1_);
	/**
	 * Evaluate runs the collide routine for this contact's shape pair and writes the result into
	 * jarg2, using the two transforms given.
	 */
	public final static native void b2Contact_Evaluate(long jarg1, b2Contact jarg1_, long jarg2, b2Manifold jarg2_, long jarg3, b2Transform jarg3_, long jarg4, b2Transform jarg4_);
	public final static native long b2Contact_GetManifold__SWIG_0(long jarg1, b2Contact jarg1_);
	/**
	 * Box2D combines friction as the square root of the product and restitution as the larger of
	 * the two: friction 0.4 and 0.9 give 0.6, and restitution 0.2 and 0.5 give 0.5.
	 */
	public final static native float b2MixFriction(float jarg1, float jarg2);
	public final static native float b2MixRestitution(float jarg1, float jarg2);
	/**
	 * createFcn and destroyFcn are native function pointers carried as raw longs. primary records
	 * whether the registered shape order matches the order the function expects.
	 */
	public final static native long new_b2ContactRegister();
	public final static native void delete_b2ContactRegister(long jarg1);
	public final static native long b2ContactRegister_createFcn_get(long jarg1, b2ContactRegister jarg1_);
	public final static native void b2ContactRegister_createFcn_set(long jarg1, b2ContactRegister jarg1_, long jarg2);
	public final static native long b2ContactRegister_destroyFcn_get(long jarg1, b2ContactRegister jarg1_);
	public final static native void b2ContactRegister_destroyFcn_set(long jarg1, b2ContactRegister jarg1_, long jarg2);
	public final static native boolean b2ContactRegister_primary_get(long jarg1, b2ContactRegister jarg1_);
	public final static native void b2ContactRegister_primary_set(long jarg1, b2ContactRegister jarg1_, boolean jarg2);
	/**
	 * Compute returns linearA·vA + angularA*wA + linearB·vB + angularB*wB. With linearA = (1,0),
	 * vA = (2,0) and all other terms zero, the result is 2.
	 */
	public final static native long new_b2Jacobian();
	public final static native void delete_b2Jacobian(long jarg1);
	public final static native void b2Jacobian_SetZero(long jarg1, b2Jacobian jarg1_);
	public final static native void b2Jacobian_Set(long jarg1, b2Jacobian jarg1_, long jarg2, b2Vec2 jarg2_, float jarg3, long jarg4, b2Vec2 jarg4_, float jarg5);
	public final static native float b2Jacobian_Compute(long jarg1, b2Jacobian jarg1_, long jarg2, b2Vec2 jarg2_, float jarg3, long jarg4, b2Vec2 jarg4_, float jarg5);
	public final static native long b2Jacobian_linearA_get(long jarg1, b2Jacobian jarg1_);
	public final static native void b2Jacobian_linearA_set(long jarg1, b2Jacobian jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native float b2Jacobian_angularA_get(long jarg1, b2Jacobian jarg1_);
	public final static native void b2Jacobian_angularA_set(long jarg1, b2Jacobian jarg1_, float jarg2);
	public final static native long b2Jacobian_linearB_get(long jarg1, b2Jacobian jarg1_);
	public final static native void b2Jacobian_linearB_set(long jarg1, b2Jacobian jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native float b2Jacobian_angularB_get(long jarg1, b2Jacobian jarg1_);
	public final static native void b2Jacobian_angularB_set(long jarg1, b2Jacobian jarg1_, float jarg2);
	/**
	 * Joint getters return addresses owned by the world. GetAnchorA and GetAnchorB return new
	 * world-space copies that the caller frees.
	 */
	public final static native int b2Joint_GetType(long jarg1, b2Joint jarg1_);
	public final static native long b2Joint_GetBodyA(long jarg1, b2Joint jarg1_);
	public final static native long b2Joint_GetBodyB(long jarg1, b2Joint jarg1_);
	public final static native long b2Joint_GetAnchorA(long jarg1, b2Joint jarg1_);
	public final static native long b2Joint_GetAnchorB(long jarg1, b2Joint jarg1_);
	/**
	 * The reaction methods take the inverse of the last step's time, not the time itself, so a
	 * step of 1/60 second needs 60. They scale the stored impulse into a force or torque.
	 */
	public final static native long b2Joint_GetReactionForce(long jarg1, b2Joint jarg1_, float jarg2);
	public final static native float b2Joint_GetReactionTorque(long jarg1, b2Joint jarg1_, float jarg2);
	public final static native long b2Joint_GetNext__SWIG_0(long jarg1, b2Joint jarg1_);
	public final static native long b2Joint_GetUserData(long jarg1, b2Joint jarg1_);
	public final static native void b2Joint_SetUserData(long jarg1, b2Joint jarg1_, long jarg2);
	public final static native boolean b2Joint_IsActive(long jarg1, b2Joint jarg1_);
	/**
	 * Initialize turns the two world anchors into local anchors on each body and sets length to
	 * their distance: anchors (0,0) and (3,4) give length 5. A frequencyHz of 0 keeps the joint
	 * rigid instead of springy.
	 */
	public final static native long new_b2DistanceJointDef();
	public final static native void b2DistanceJointDef_Initialize(long jarg1, b2DistanceJointDef jarg1_, long jarg2, b2Body jarg2_, long jarg3, b2Body jarg3_, long jarg4, b2Vec2 jarg4_, long jarg5, b2Vec2 jarg5_);
	public final static native void b2DistanceJointDef_localAnchorA_set(long jarg1, b2DistanceJointDef jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native long b2DistanceJointDef_localAnchorA_get(long jarg1, b2DistanceJointDef jarg1_);
	public final static native void b2DistanceJointDef_localAnchorB_set(long jarg1, b2DistanceJointDef jarg1_, long jarg2, b2Vec2 jarg2_);
	public final static native long b2DistanceJointDef_localAnchorB_get(long jarg1, b2DistanceJointDef jarg1_);
	public final static native float b2DistanceJointDef_length_get(long jarg1, b2DistanceJointDef jarg1_);
	public final static native void b2DistanceJointDef_length_set(long jarg1, b2DistanceJointDef jarg1_, float jarg2);
	public final static native float b2DistanceJointDef_frequencyHz_get(long jarg1, b2DistanceJointDef jarg1_);
	public final static native void b2DistanceJointDef_frequencyHz_set(long jarg1, b2DistanceJointDef jarg1_, float jarg2);
	public final static native float b2DistanceJointDef_dampingRatio_get(long jarg1, b2DistanceJointDef jarg1_);
	public final static native void b2DistanceJointDef_dampingRatio_set(long jarg1, b2DistanceJointDef jarg1_, float jarg2);
	/**
	 * Converts the address to the base b2JointDef so that it can be passed to b2World_CreateJoint.
	 */
	public final static native long b2DistanceJointDef_SWIGUpcast(long jarg1);
	public final static native void delete_b2DistanceJointDef(long jarg1);
	/**
	 * Length, frequency and damping can change on a live joint and take effect on the next step.
	 */
	public final static native long b2DistanceJoint_GetAnchorA(long jarg1, b2DistanceJoint jarg1_);
	public final static native long b2DistanceJoint_GetAnchorB(long jarg1, b2DistanceJoint jarg1_);
	public final static native long b2DistanceJoint_GetReactionForce(long jarg1, b2DistanceJoint jarg1_, float jarg2);
	public final static native float b2DistanceJoint_GetReactionTorque(long jarg1, b2DistanceJoint jarg1_, float jarg2);
	public final static native float b2DistanceJoint_GetLength(long jarg1, b2DistanceJoint jarg1_);
	public final static native void b2DistanceJoint_SetLength(long jarg1, b2DistanceJoint jarg1_, float jarg2);
	public final static native float b2DistanceJoint_GetFrequency(long jarg1, b2DistanceJoint jarg1_);
	public final static native void b2DistanceJoint_SetFrequency(long jarg1, b2DistanceJoint jarg1_, float jarg2);
	public final static native float b2DistanceJoint_GetDampingRatio(long jarg1, b2DistanceJoint jarg1_);
	public final static native void b2DistanceJoint_SetDampingRatio(long jarg1, b2DistanceJoint jarg1_, float jarg2);
	public final static native long b2DistanceJoint_SWIGUpcast(long jarg1);
	public final static native void delete_b2DistanceJoint(long jarg1);
	public final static native void delete_b2JointDef(long jarg1);
	public final static native long b2JointEdge_other_get(long jarg1, b2JointEdge jarg1_);
	public final static native void b2JointEdge_other_set(long jarg1, b2JointEdge jarg1_, long jarg2, b2Body jarg2_);
	public final static native long b2JointEdge_joint_get(long jarg1, b2JointEdge jarg1_);
	public final static native void b2JointEdge_joint_set(long jarg1, b2JointEdge jarg1_, long jarg2, b2Joint jarg2_);
	public final static native long b2JointEdge_prev_get(long jarg1, b2JointEdge jarg1_);
	public final static native void b2JointEdge_prev_set(long jarg1, b2JointEdge jarg1_, long jarg2, b2JointEdge jarg2_);
	public final static native long b2JointEdge_next_get(long jarg1, b2JointEdge jarg1_);
	public final static native void b2JointEdge_next_set(long jarg1, b2JointEdge jarg1_, long jarg2, b2JointEdge jarg2_);
	public final static native long new_b2JointEdge();
	public final static native void delete_b2JointEdge(long jarg1);
	/**
	 * type is normally set by the subclass definition. Leaving collideConnected false stops the
	 * two joined bodies from colliding with each other.
	 */
	public final static native void b2JointDef_type_set(long jarg1, b2JointDef jarg1_, int jarg2);
	public final static native int b2JointDef_type_get(long jarg1, b2JointDef jarg1_);
	public final static native void b2JointDef_userData_set(long jarg1, b2JointDef jarg1_, long jarg2);
	public final static native long b2JointDef_userData_get(long jarg1, b2JointDef jarg1_);
	public final static native void b2JointDef_bodyA_set(long jarg1, b2JointDef jarg1_, long jarg2, b2Body jarg2_);
	public final static native long b2JointDef_bodyA_get(long jarg1, b2JointDef jarg1_);
	public final static native void b2JointDef_bodyB_set(long jarg1, b2JointDef jarg1_, long jarg2, b2Body jarg2_);
	public final static native long b2JointDef_bodyB_get(long jarg1, b2JointDef jarg1_);
	public final static native void b2JointDef_collideConnected_set(long jarg1, b2JointDef jarg1_, boolean jarg2);
	public final static native boolean b2JointDef_collideConnected_get(long jarg1, b2JointDef jarg1_);
	public final static native long new_b2JointDef();
	/**
	 * Colour channels are floats. The SWIG_1 constructor and Set take red, green and blue in that
	 * order.
	 */
	public final static native long new_b2Color__SWIG_0();
	public final static native long new_b2Color__SWIG_1(float jarg1, float jarg2, float jarg3);
	public final static native void delete_b2Color(long jarg1);
	public final static native void b2Color_Set(long jarg1, b2Color jarg1_, float jarg2, float jarg3, float jarg4);
	public final static native float b2Color_r_get(long jarg1, b2Color jarg1_);
	public final static native void b2Color_r_set(long jarg1, b2Color jarg1_, float jarg2);
	public final static native float b2Color_g_get(long jarg1, b2Color jarg1_);
	public final static native void b2Color_g_set(long jarg1, b2Color jarg1_, float jarg2);
	public final static native float b2Color_b_get(long jarg1, b2Color jarg1_);
	public final static native void b2Color_b_set(long jarg1, b2Color jarg1_, float jarg2);
	/**
	 * The draw flags are bits OR-ed together, with values read from the native enum. The flags
	 * travel as an unsigned 32-bit long, and AppendFlags and ClearFlags set or clear only the bits
	 * given.
	 */
	public final static native int b2DebugDraw_e_shapeBit_get();
	public final static native int b2DebugDraw_e_jointBit_get();
	public final static native int b2DebugDraw_e_aabbBit_get();
	public final static native int b2DebugDraw_e_pairBit_get();
	public final static native int b2DebugDraw_e_centerOfMassBit_get();
	public final static native long b2DebugDraw_GetFlags(long jarg1, b2DebugDraw jarg1_);
	public final static native void b2DebugDraw_SetFlags(long jarg1, b2DebugDraw jarg1_, long jarg2);
	public final static native void b2DebugDraw_AppendFlags(long jarg1, b2DebugDraw jarg1_, long jarg2);
	public final static native void b2DebugDraw_ClearFlags(long jarg1, b2DebugDraw jarg1_, long jarg2);
	/**
	 * Vertex arguments are the start address of jarg3 contiguous native b2Vec2 values, not a
	 * single vector.
	 */
	public final static native void b2DebugDraw_DrawPolygon(long jarg1, b2DebugDraw jarg1_, long jarg2, b2Vec2 jarg2_, int jarg3, long jarg4, b2Color jarg4_);
	public final static native void b2DebugDraw_DrawSolidPolygon(long jarg1, b2DebugDraw jarg1_, long jarg2, b2Vec2 jarg2_, int jarg3, long jarg4, b2Color jarg4_);
	public final static native void b2DebugDraw_DrawCircle(long jarg1, b2DebugDraw jarg1_, long jarg2, b2Vec2 jarg2_, float jarg3, long jarg4, b2Color jarg4_);
	public final static native void b2DebugDraw_DrawSolidCircle(long jarg1, b2DebugDraw jarg1_, long jarg2, b2Vec2 jarg2_, float jarg3, long jarg4, b2Vec2 jarg4_, long jarg5, b2Color jarg5_);
	public final static native void b2DebugDraw_DrawSegment(long jarg1, b2DebugDraw jarg1_, long jarg2, b2Vec2 jarg2_, long jarg3, b2Vec2 jarg3_, long jarg4, b2Color jarg4_);
	public final static native void b2DebugDraw_DrawTransform(long jarg1, b2DebugDraw jarg1_, long jarg2, b2Transform jarg2_);
	public final static native void delete_b2DebugDraw(long jarg1);
	/**
	 * Box2D calls SayGoodbye for each joint or fixture that is destroyed along with its body.
	 * After the call, any handle to that joint or fixture is dangling.
	 */
	public final static native void b2DestructionListener_SayGoodbye__SWIG_0(long jarg1, b2DestructionListener jarg1_, long jarg2, b2Joint jarg2_);
	public final static native void b2DestructionListener_SayGoodbye__SWIG_1(long jarg1, b2DestructionListener jarg1_, long jarg2, b2Fixture jarg2_);
	public final static native void delete_b2DestructionListener(long jarg1);
	/**
	 * Box2D's default ShouldCollide lets fixtures that share a non-zero groupIndex always collide
	 * if the group is positive and never if it is negative. Otherwise each category must match the
	 * other's mask: A (category 2, mask 1) and B (category 1, mask 2) collide because 1&1 and 2&2
	 * are both non-zero.
	 */
	public final static native void delete_b2ContactFilter(long jarg1);
	public final static native boolean b2ContactFilter_ShouldCollide(long jarg1, b2ContactFilter jarg1_, long jarg2, b2Fixture jarg2_, long jarg3, b2Fixture jarg3_);
	public final static native long new_b2ContactFilter();
	/**
	 * The impulse arrays are raw float addresses with b2_maxManifoldPoints entries. Only as many
	 * as the contact's point count hold values.
	 */
	public final static native void delete_b2ContactImpulse(long jarg1);
	public final static native long b2ContactImpulse_normalImpulses_get(long jarg1, b2ContactImpulse jarg1_);
	public final static native void b2ContactImpulse_normalImpulses_set(long jarg1, b2ContactImpulse jarg1_, long jarg2);
	public final static native long b2ContactImpulse_tangentImpulses_get(long jarg1, b2ContactImpulse jarg1_);
	public final static native void b2ContactImpulse_tangentImpulses_set(long jarg1, b2ContactImpulse jarg1_, long jarg2);
	public final static native long new_b2ContactImpulse();
	/**
	 * Box2D calls these hooks during Step while the world is locked. PreSolve gets the manifold
	 * from before the update and PostSolve gets the solver's impulses.
	 */
	public final static native void delete_b2ContactListener(long jarg1);
	public final static native void b2ContactListener_BeginContact(long jarg1, b2ContactListener jarg1_, long jarg2, b2Contact jarg2_);
	public final static native void b2ContactListener_EndContact(long jarg1, b2ContactListener jarg1_, long jarg2, b2Contact jarg2_);
	public final static native void b2ContactListener_PreSolve(long jarg1, b2ContactListener jarg1_, long jarg2, b2Contact jarg2_, long jarg3, b2Manifold jarg3_);
	public final static native void b2ContactListener_PostSolve(long jarg1, b2ContactListener jarg1_, long jarg2, b2Contact jarg2_, long jarg3, b2ContactImpulse jarg3_);
	public final static native long new_b2ContactListener();
	/**
	 * The world owns each body it creates. In Box2D, CreateBody returns 0 while the world is
	 * locked, as it is during Step and its callbacks.
	 */
	public final static native long b2World_CreateBody(long jarg1, b2World jarg1_, long jarg2, b2BodyDef jarg2_);
	/**
	 * Destroying a body also destroys its fixtures, joints and contacts, so any handles to them
	 * become dangling.
	 */
	public final static native void b2World_DestroyBody(long jarg1, b2World jarg1_, long jarg2, b2Body jarg2_);
	public final static native long b2World_CreateJoint(long jarg1, b2World jarg1_, long jarg2, b2JointDef jarg2_);
	public final static native void b2World_DestroyJoint(long jarg1, b2World jarg1_, long jarg2, b2Joint jarg2_);
	/**
	 * Step advances the world by jarg2 seconds using jarg3 velocity and jarg4 position iterations,
	 * for example 1/60, 8 and 3. When auto clearing is turned off, forces keep adding up until
	 * ClearForces runs.
	 */
	public final static native void b2World_Step(long jarg1, b2World jarg1_, float jarg2, int jarg3, int jarg4);
	public final static native void b2World_ClearForces(long jarg1, b2World jarg1_);
	/**
	 * Draws nothing until SetDebugDraw has given the world a drawer. The drawer's flags choose
	 * what gets drawn.
	 */
	public final static native void b2World_DrawDebugData(long jarg1, b2World jarg1_);
	public final static native int b2World_GetJointCount(long jarg1, b2World jarg1_);
	public final static native int b2World_GetContactCount(long jarg1, b2World jarg1_);
	public final static native void b2World_SetDebugDraw(long jarg1, b2World jarg1_, long jarg2, b2DebugDraw jarg2_);
	/**
	 * These switches control the solver. Warm starting reuses stored impulses, sub-stepping splits
	 * a step at impact times, and continuous physics stops fast bodies from passing through thin
	 * ones.
	 */
	public final static native void b2World_SetWarmStarting(long jarg1, b2World jarg1_, boolean jarg2);
	public final static native void b2World_SetSubStepping(long jarg1, b2World jarg1_, boolean jarg2);
	/**
	 * IsLocked is true while Step runs, so callbacks can use it to put off creating or destroying
	 * bodies and joints.
	 */
	public final static native boolean b2World_IsLocked(long jarg1, b2World jarg1_);
	public final static native void b2World_SetAutoClearForces(long jarg1, b2World jarg1_, boolean jarg2);
	public final static native long b2World_GetContactManager(long jarg1, b2World jarg1_);
	public final static native int b2World_GetBodyCount(long jarg1, b2World jarg1_);
	public final static native void b2World_SetContinuousPhysics(long jarg1, b2World jarg1_, boolean jarg2);
	/**
	 * The list getters return the first element of each world-owned list, and 0 when the list is
	 * empty.
	 */
	public final static native long b2World_GetBodyList__SWIG_0(long jarg1, b2World jarg1_);
	public final static native long b2World_GetJointList__SWIG_0(long jarg1, b2World jarg1_);
	public final static native long b2World_GetContactList__SWIG_0(long jarg1, b2World jarg1_);
	public final static native boolean b2World_GetAutoClearForces(long jarg1, b2World jarg1_);
	/**
	 * QueryAABB reports fixtures whose broad-phase boxes overlap the area, which may include
	 * shapes that do not actually overlap it. RayCast runs from p1 to p2 in world space and uses
	 * the callback's return value to clip or stop the ray.
	 */
	public final static native void b2World_QueryAABB(long jarg1, b2World jarg1_, long jarg2, b2QueryCallback jarg2_, long jarg3, b2AABB jarg3_);
	public final static native void b2World_RayCast(long jarg1, b2World jarg1_, long jarg2, b2RayCastCallback jarg2_, long jarg3, b2Vec2 jarg3_, long jarg4, b2Vec2 jarg4_);
	/**
	 * The world keeps only the address of each listener, filter or drawer. That object must
	 * outlive the world, or be replaced first.
	 */
	public final static native void b2World_SetDestructionListener(long jarg1, b2World jarg1_, long jarg2, b2DestructionListener jarg2_);
	public final static native void b2World_SetContactFilter(long jarg1, b2World jarg1_, long jarg2, b2ContactFilter jarg2_);
	public final static native void b2World_SetContactListener(long jarg1, b2World jarg1_, long jarg2, b2ContactListener jarg2_);
	/**
	 * Creates the world with gravity jarg1. The boolean is passed to the native constructor
	 * unchanged, and the world is freed by delete_b2World.
	 */
	public final static native long new_b2World(long jarg1, b2Vec2 jarg1_, boolean jarg2);
	public final static native void delete_b2World(long jarg1);
	
	/**
	 * The holder is built around a b2Body address. GetPos and GetVel return native addresses, not
	 * Java values.
	 */
	public final static native long BodyHolderData_GetPos(long jarg1, BodyHolderData jarg1_);
	public final static native long BodyHolderData_GetVel(long jarg1, BodyHolderData jarg1_);

	/**
	 * update is a separate native call from the getters, so it decides when the holder reads the
	 * body's state, independent of GetPos and GetVel.
	 */
	public final static native void BodyHolderData_update(long jarg1, BodyHolderData jarg1_);
	public final static native long new_BodyHolderData(long jarg1, b2Body jarg1_);
	public final static native void delete_BodyHolderData(long jarg1);
	
	/**
	 * Converts a RayCastQuery address to its base class in native code, so the query can be used
	 * wherever that base is expected.
	 */
	public final static native long RayCastQuery_SWIGUpcast(long jarg1);
	/**
	 * The two masks are plain ints read and written in place. The hit fields are scalar floats, so
	 * reading a result needs no b2Vec2 objects.
	 */
	public final static native int RayCastQuery_categoryAcceptMask_get(long jarg1, RayCastQuery jarg1_);
	public final static native void RayCastQuery_categoryAcceptMask_set(long jarg1, RayCastQuery jarg1_, int jarg2);
	public final static native int RayCastQuery_categoryCheckMask_get(long jarg1, RayCastQuery jarg1_);
	public final static native void RayCastQuery_categoryCheckMask_set(long jarg1, RayCastQuery jarg1_, int jarg2);
	public final static native void RayCastQuery_fraction_set(long jarg1, RayCastQuery jarg1_, float jarg2);
	public final static native float RayCastQuery_fraction_get(long jarg1, RayCastQuery jarg1_);
	public final static native void RayCastQuery_fixture_set(long jarg1, RayCastQuery jarg1_, long jarg2, b2Fixture jarg2_);
	public final static native long RayCastQuery_fixture_get(long jarg1, RayCastQuery jarg1_);
	public final static native void RayCastQuery_pointX_set(long jarg1, RayCastQuery jarg1_, float jarg2);
	public final static native float RayCastQuery_pointX_get(long jarg1, RayCastQuery jarg1_);
	public final static native void RayCastQuery_pointY_set(long jarg1, RayCastQuery jarg1_, float jarg2);
	public final static native float RayCastQuery_pointY_get(long jarg1, RayCastQuery jarg1_);
	public final static native void RayCastQuery_normX_set(long jarg1, RayCastQuery jarg1_, float jarg2);
	public final static native float RayCastQuery_normX_get(long jarg1, RayCastQuery jarg1_);
	public final static native void RayCastQuery_normY_set(long jarg1, RayCastQuery jarg1_, float jarg2);
	public final static native float RayCastQuery_normY_get(long jarg1, RayCastQuery jarg1_);
	/**
	 * jarg3 to jarg6 are plain floats, the ray's two end points as x, y pairs. Unlike
	 * b2World_RayCast, no vector objects need to be allocated for them.
	 */
	public final static native long RayCastQuery_Cast(long jarg1, RayCastQuery jarg1_, long jarg2, b2World jarg2_, float jarg3, float jarg4, float jarg5, float jarg6);
	/**
	 * Has the same parameters and float return as b2RayCastCallback_ReportFixture, so the engine
	 * can call it while the query casts its ray.
	 */
	public final static native float RayCastQuery_ReportFixture(long jarg1, RayCastQuery jarg1_, long jarg2, b2Fixture jarg2_, long jarg3, b2Vec2 jarg3_, long jarg4, b2Vec2 jarg4_, float jarg5);
	/**
	 * The two int arguments are passed to the native constructor as they are. The query belongs to
	 * the caller until delete_RayCastQuery.
	 */
	public final static native long new_RayCastQuery(int jarg1, int jarg2);
	public final static native void delete_RayCastQuery(long jarg1);

}
