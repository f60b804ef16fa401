/*
 * Wraps one MediaPlayer that plays a looping track from the assets. A state value (constructed,
 * initialized, playing) combines with two separate flags, paused and focused. Sound is heard only
 * when the state is playing, the track is not paused and it has focus. pause(), resume() and
 * setFocused() each change one flag and start or pause the player only if the other flag allows
 * it. init() must succeed before start(). reset() returns the track to the constructed state, and
 * destroy() ends all use.
 */
package com.belberix.common;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * Looping music track loaded from the assets.
 */
public class MusicTrack implements MediaPlayer.OnErrorListener {

  private MediaPlayer mMediaPlayer;
  private String mPath;
  private int mState;
  private boolean mPaused;
  private boolean mFocused;
  /**
   * No music loaded yet; this is the start state.
   */
  public static final int STATE_CONSTRUCTED = 1;
  /**
   * Music loaded and prepared, ready to start.
   */
  public static final int STATE_INITIALIZED = 2;
  /**
   * Music started.
   */
  public static final int STATE_PLAYING = 3;
  public static final String TAG = "MusicTrack";

  /**
   * Initializes MusicTrack
   */
  public MusicTrack() {

    mMediaPlayer = new MediaPlayer();
    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    mMediaPlayer.setOnErrorListener(this);
    mPaused = false;
    mFocused = false;
    mState = STATE_CONSTRUCTED;
  }

  /**
   * Releases the MediaPlayer; the track can't be used afterwards.
   */
  public void destroy() {
    mMediaPlayer.release();
    mMediaPlayer = null;
  }

  public String getFilePath() {
    return mPath;
  }

  public int getState() {
    return mState;
  }

  public boolean init(String filepath) {
    Log.d(TAG, "Loading music: " + filepath);
    // Clearing the player lets setDataSource run again, and dropping the state back means a failed
    // load leaves the track impossible to start.
    mMediaPlayer.reset();
    mState = STATE_CONSTRUCTED;
    AssetManager assets = Environment.sInstance.mContext.getAssets();

    // The descriptor is closed when the block exits, whether loading succeeded or failed.
    try (AssetFileDescriptor fd = assets.openFd(filepath)) {
      mMediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
      mMediaPlayer.prepare();
      mMediaPlayer.setLooping(true);
      // The stored path is lowercased, so loading "Music/Theme.ogg" makes getFilePath() return
      // "music/theme.ogg".
      mPath = filepath.toLowerCase();
      mState = STATE_INITIALIZED;
      return true;
    } catch (Exception ex) {
      ex.printStackTrace();
      return false;
    }
  }

  @Override
  public boolean onError(MediaPlayer mp, int what, int extra) {
    Log.e(TAG, "Media Player error: what=" + what + ", extra=" + extra);
    return false;
  }

  public void pause() {
    mPaused = true;
    // The flag is recorded even when nothing is playing, so a later start() will honour it.
    if (mState == STATE_PLAYING) {
      try {
        mMediaPlayer.pause();
      } catch (Exception ex) {
      }
    }
  }

  public void reset() {
    mMediaPlayer.reset();
    mState = STATE_CONSTRUCTED;
  }

  public void resume() {
    mPaused = false;
    if (mState == STATE_PLAYING && mFocused) {
      try {
        mMediaPlayer.start();
      } catch (Exception ex) {
      }
    }
  }

  public void setFocused(boolean focus) {
    mFocused = focus;
    if (mState == STATE_PLAYING) {
      if (!mFocused) {
        try {
          mMediaPlayer.pause();
        } catch (Exception ex) {
        }
      } else {
        if (!mPaused) {
          try {
            mMediaPlayer.start();
          } catch (Exception ex) {
          }
        }
      }
    }
  }

  public void start() {
    if (mState == STATE_INITIALIZED) {
      try {
        mMediaPlayer.start();
        mState = STATE_PLAYING;
        // The player is started and then paused at once, which still moves the state to PLAYING.
        // For example, starting while unfocused leaves the track silent until setFocused(true)
        // with mPaused false calls start().
        if (mPaused || !mFocused) {
          mMediaPlayer.pause();
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    } else {
      Log.e(TAG, "Cannot start player while in this state, state=" + mState);
    }
  }
}
