/*
 * Holds a curve as entity data; its empty draw renders neither it nor its children.
 */
package com.belberix.common.entity;

import android.graphics.Canvas;

import com.belberix.common.curve.PolyCubicBezier;

public class PathEntity extends Entity {
    public PolyCubicBezier mCurve;

    public PathEntity(PolyCubicBezier curve) {
        this.mCurve = curve;
    }

    @Override
    public void draw(Canvas canvas) {
    }
}
