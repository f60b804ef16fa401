/*
 * Draws an entity as the current frame of an animation. The animation is loaded through the
 * level's animation map in init, and update advances its frame; draw, init and update then pass on
 * to child entities.
 */
package com.belberix.common.entity;

import android.graphics.Canvas;

import com.belberix.common.Environment;
import com.belberix.common.resource.Animation;
import com.belberix.common.resource.AnimationState;

public class AnimatedEntity extends Entity {
    public final static String TAG = "AnimatedEntity";

    public AnimationState mAnimState;

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // The transform is applied only between save and restore, so children drawn after restore
        // do not inherit it.
        canvas.concat(mMatrix);
        canvas.drawBitmap(mAnimState.mCurrent, 0f, 0f, null);
        canvas.restore();

        // draw children
        drawChildren(canvas);
    }

    @Override
    public void init() {
        // grab the relevant resources
        Environment env = Environment.sInstance;
        int animId = env.mLevel.mAnims.load(mProps.animationFile);
        Animation anim = (Animation)env.mLevel.mAnims.get(animId);

        // create new animation state object
        mAnimState = new AnimationState(anim);

        // init children
        initChildren();
    }

    @Override
    public void update(float dt) {
        // update animation
        mAnimState.update(dt);

        // update children
        updateChildren(dt);
    }
}
