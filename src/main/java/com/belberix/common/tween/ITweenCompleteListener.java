package com.belberix.common.tween;

/**
 * Optional interface that can be implemented by objects that want to receive tween completion
 * callbacks.
 */
public interface ITweenCompleteListener {

    /**
     * Receives the completed tween itself, which may be a Tween or a VectorTween.
     */
    public void tweenComplete(Object tween);
}
