/*
 * Easing curves that remap a tween's progress t, normally running from 0 to 1, onto a shaped
 * progress that also starts at 0 and ends at 1. The static methods hold the maths. The four shared
 * EaseBase instances wrap those methods so that a Tween can hold one as an object and call ease(t)
 * on each update.
 */
package com.belberix.common.tween;

/**
 * Encapsulates different ease functions for use with tweens.
 */
public class Ease {

    public static float easeIn(float t) {
        return t * t;
    }
    
    public static float easeOut(float t) {
        // This mirrors easeIn. At t = 0.5 it gives 1 - 0.25 = 0.75, so the value moves fast at
        // first and slows near the end.
        return 1 - easeIn(1 - t);
    }

    public static float easeInOut(float t) {
        return t < 0.5f ? easeIn(2 * t) * 0.5f : 0.5f + easeOut(2 * (t - 0.5f)) * 0.5f;
    }

    public static float easeOutIn(float t) {
        return t < 0.5f ? easeOut(2 * t) * 0.5f : 0.5f + easeIn(2 * (t - 0.5f)) * 0.5f;
    }

    public static abstract class EaseBase {
        protected EaseBase() {}
        public abstract float ease(float t);
    }
    
    /**
     * Standard easing functions.
     */
    public static EaseBase sEaseIn = new EaseBase() {
        public final float ease(float t) {
            return easeIn(t);
        }
    };
    public static EaseBase sEaseOut = new EaseBase() {
        public final float ease(float t) {
            return easeOut(t);
        }
    };
    public static EaseBase sEaseInOut = new EaseBase() {
        public final float ease(float t) {
            return easeInOut(t);
        }
    };
    public static EaseBase sEaseOutIn = new EaseBase() {
        public final float ease(float t) {
            return easeOutIn(t);
        }
    };
}
