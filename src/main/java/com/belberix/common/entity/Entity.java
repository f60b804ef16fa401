package com.belberix.common.entity;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.belberix.common.Vector2;

/**
 * Base scene node: holds transform state and forwards draw, init and update to mChildren in array
 * order.
 */
public class Entity {
    public final Matrix mMatrix = new Matrix();
    public final Matrix mObjectToWorld = new Matrix();
    public final Vector2 mPos = new Vector2();
    public float mScaleX;
    public float mScaleY;
    public float mRadians;
    public float mWidth;
    public float mHeight;

    public EntityProperties mProps;
    public Entity[] mChildren;

    // DEBUG
    public static float[] sDebugOrigin = {
            0f,0f, 10f,0f, //x line
            0f,0f, 0f,10f, //y line
    };
    public static int sEntityIndex;

    /** recalculate transformation matrix based on state vars */
    public void calcMatrix() {
        mMatrix.reset();
        // Pre-operations apply in reverse order to points: rotate first, then scale, then
        // translate to mPos.
        mMatrix.preTranslate(mPos.x, mPos.y);
        mMatrix.preScale(mScaleX, mScaleY);
        // mRadians is stored in radians but Matrix wants degrees, e.g. PI/2 becomes 90.
        mMatrix.preRotate(mRadians * 180.0f / (float)Math.PI);
    }

    /** draw this entity */
    public void draw(Canvas canvas) {
        // draw children
        final int numChildren = mChildren.length;
        // mChildren must be non-null even for leaf entities; use an empty array, since length is
        // read unconditionally.
        if(numChildren > 0) {
            drawChildren(canvas);
        }
    }

    /** render any children sub-entities. could be overridden if necessary */
    protected void drawChildren(Canvas canvas) {
        final int numChildren = mChildren.length;
        for(int i=0; i<numChildren; ++i) {
            Entity e = mChildren[i];
            e.draw(canvas);
        }
    }

    /** call to prepare any class-specific resources required by this entity */
    public void init() {
        // init children
        initChildren();
    }

    /** initialize any children. could be overridden if necessary */
    protected void initChildren() {
        final int numChildren = mChildren.length;
        for(int i=0; i<numChildren; ++i) {
            Entity e = mChildren[i];
            e.init();
        }
    }

    /** advance this entity's state */
    public void update(float dt) {
        // update children
        final int numChildren = mChildren.length;
        if(numChildren > 0) {
            updateChildren(dt);
        }
    }

    /** update any children. could be overridden if necessary */
    protected void updateChildren(float dt) {
        final int numChildren = mChildren.length;
        for(int i=0; i<numChildren; ++i) {
            Entity e = mChildren[i];
            e.update(dt);
        }
    }
}
