/*
 * Tracks playback of one Animation: the current track, the frame index and the clock time at which
 * the frame timer started. update measures the global clock against that time and steps frames
 * forward, wrapping on looping tracks. It publishes the frame to draw in mCurrent, while track,
 * playhead and play/stop calls change the same fields between updates.
 */
package com.belberix.common.resource;

import android.graphics.Bitmap;

import com.belberix.common.Environment;

public class AnimationState {
    public final static String TAG = "AnimationState";
    public final static int PLAYHEAD_START = 0;
    public final static int PLAYHEAD_END = 1;

    // for convenience
    public Animation mAnim;
    public Bitmap mCurrent;

    // definitives (all indices)
    protected int mTrack;
    protected int mIndex;
    protected long mTime;
    protected boolean mTrackDone;

    // play/pause/rewind
    protected boolean mPlaying;

    public AnimationState(Animation anim) {
        mIndex = 0;
        mTrack = 0;
        mPlaying = true;
        mAnim = anim;
        mCurrent = mAnim.mTracks[mTrack].mBitmaps[mIndex];
        // Timing reads the shared clock, not the dt passed to update.
        mTime = Environment.sInstance.mClock.mCurrent;
        mTrackDone = false;
    }

    /** returns current track's duration */
    public int getTrackDuration() {
        return mAnim.mTracks[mTrack].mDuration;
    }

    public boolean isTrackDone() {
        return mTrackDone;
    }

    public void play() {
        mPlaying = true;
    }

    public void rewindAndPlay() {
        setPlayhead(PLAYHEAD_START);
        play();
    }

    public void rewindAndStop() {
        setPlayhead(PLAYHEAD_START);
        stop();
    }

    public void setPlayhead(int placement) {
        if(placement == PLAYHEAD_START) {
            mIndex = 0;
        } else if(placement == PLAYHEAD_END) {
            mIndex = mAnim.mTracks[mTrack].mDurations.length - 1;
        }
        mCurrent = mAnim.mTracks[mTrack].mBitmaps[mIndex];
    }

    public void setTrack(String name) {
        // An unknown name gives null, and unboxing it throws NullPointerException. mTime is not
        // reset, so time already elapsed counts toward the new track's first frame.
        mTrack = (Integer)mAnim.mIndices.get(name);
        mIndex = 0;
        mCurrent = mAnim.mTracks[mTrack].mBitmaps[mIndex];
        mTrackDone = false;
    }

    public void stop() {
        mPlaying = false;
    }

    public void update(float dt) {
        // tick animation frame as necessary
        long time = Environment.sInstance.mClock.mCurrent;
        if(mPlaying) {
            // play animation from wherever we're at, using time deltas as needed
            long delta = time - mTime;
            // Each pass consumes one frame while delta strictly exceeds that frame's duration. For
            // example, on a looping two-frame track of 100 and 100, at index 0 with delta 250, two
            // passes move the index to 1 and then wrap it to 0. The 50 left over is dropped
            // because mTime is reset to now.
            while(delta > mAnim.mTracks[mTrack].mDurations[mIndex]) {
                // account for time padding
                delta -= mAnim.mTracks[mTrack].mDurations[mIndex];
                mTrackDone = false;

                // tick frame, even if we have to wrap around to 0
                if(mIndex < mAnim.mTracks[mTrack].mBitmaps.length - 1) {
                    mIndex++;
                } else if(mAnim.mTracks[mTrack].mLoop) {
                    mIndex = 0;
                } else {
                    // end of non-looping track!
                    mTrackDone = true;
                }

                // reset timer
                mTime = time;
            }
        } else {
            // keep timer up to date
            mTime = time;
        }

        // update visible frame
        mCurrent = mAnim.mTracks[mTrack].mBitmaps[mIndex];
    }
}
