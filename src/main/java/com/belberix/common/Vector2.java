/*
 * Holds a float pair that most methods change in place; distanceSq, dot, cross, length, the angle
 * methods and toString only read it.
 */
package com.belberix.common;

/**
 * A mutable 2D vector; y grows downward, so DOWN is (0, 1).
 */
public class Vector2
{
    /**
     * Shared instances with public fields, so calling set, add or normalize on them changes them
     * for every user.
     */
    public static final Vector2 UP = new Vector2(0.0f, -1.0f);
    public static final Vector2 DOWN = new Vector2(0.0f, 1.0f);

    public float x;
    public float y;

    public Vector2()
    {
    }

    public Vector2(float x, float y)
    {
        set(x, y);
    }

    /**
     * Squared distance skips the square root, so compare it with a squared radius; for (0, 0) and
     * (3, 4) it gives 25.
     */
    public static float distanceSq(Vector2 a, Vector2 b)
    {
        final float dx = a.x - b.x;
        final float dy = a.y - b.y;
        return dx * dx + dy * dy;
    }

    public void set(float x, float y)
    {
        this.x = x;
        this.y = y;
    }

    public void set(Vector2 other)
    {
        set(other.x, other.y);
    }

    public void add(float x, float y)
    {
        this.x += x;
        this.y += y;
    }

    public void add(Vector2 other)
    {
        add(other.x, other.y);
    }

    public void subtract(float x, float y)
    {
        this.x -= x;
        this.y -= y;
    }

    public void subtract(Vector2 other)
    {
        subtract(other.x, other.y);
    }

    public void multiply(float f)
    {
        x *= f;
        y *= f;
    }

    public void divide(float f)
    {
        // Dividing by 0 gives infinities or NaN under Java float rules, which is why normalize
        // checks the length first.
        x /= f;
        y /= f;
    }

    public float dot(Vector2 other)
    {
        return x * other.x + y * other.y;
    }

    public float cross(Vector2 other)
    {
        // The z part of the 3D cross product: (1, 0) crossed with (0, 1) is 1, and swapping the
        // operands flips the sign.
        return x * other.y - y * other.x;
    }

    public float length()
    {
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Scales to unit length and returns the old length; a zero vector stays unchanged.
     */
    public float normalize()
    {
        final float len = length();
        // Without this guard a zero vector would become NaN through 0 / 0.
        if (len > 0.0f)
        {
            divide(len);
        }
        return len;
    }

    /**
     * Angle in radians measured from the y axis, atan2(x, y): (0, 1) is 0 and (1, 0) is PI / 2.
     */
    public float angle()
    {
        // The arguments are swapped from the usual atan2(y, x), so UP, (0, -1), gives PI and (-1,
        // 0) gives -PI / 2.
        return (float) Math.atan2(x, y);
    }

    public float angleDegrees()
    {
        // With the same axis, UP gives 180 and (1, 0) gives 90.
        return (float) Math.toDegrees(angle());
    }

    @Override
    public String toString()
    {
        return "(" + x + ", " + y + ")";
    }
}
