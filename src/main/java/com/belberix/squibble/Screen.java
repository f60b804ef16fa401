package com.belberix.squibble;

import android.content.res.AssetFileDescriptor;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import com.belberix.common.Environment;
import com.belberix.common.Environment.Message;
import com.belberix.common.InputEvent;

import java.io.IOException;

/**
 * Base of every screen. Game creates one, calls init() on the loading thread, then update, draw
 * and input on the game thread, and destroy() when it leaves. Short sounds are loaded into slots
 * and released with the screen.
 */
public class Screen {
	public static final String TAG = "Screen";

	/**
	 * Slots run from 0 to 15. A larger slot throws ArrayIndexOutOfBoundsException.
	 */
	public static final int MAX_SOUNDS = 16;

	/**
	 * Hand-over values from one screen to the next, such as the level, story or map to show.
	 */
	public static String sSharedArgs;
	/**
	 * Static, so the values outlive the screen that sets them until the next screen reads them.
	 */
	public static String sSharedArgs2;
	public static String sSharedArgs3;

	protected SoundPool mSoundPool;
	/**
	 * SoundPool sample ids by slot; 0 is an empty slot.
	 */
	protected final int[] mSoundIds = new int[MAX_SOUNDS];

	public void init() {
	}

	public void update(float dt) {
	}

	public void draw(Canvas canvas) {
	}

	public void destroy() {
		if (mSoundPool != null) {
			// Frees all loaded samples. mSoundIds is left as is, but playSound skips everything
			// once the pool is null.
			mSoundPool.release();
			mSoundPool = null;
		}
	}

	public boolean handleMessage(Message msg) {
		return false;
	}

	public void onInputEvent(InputEvent event) {
	}

	/**
	 * Whether Game shows the loading image and a tip while this screen initialises.
	 */
	public boolean showLoading() {
		return false;
	}

	public void onMutedChanged(boolean muted) {
	}

	public void loadSound(int slot, String assetPath) {
		if (mSoundPool == null) {
			// Created lazily, so a screen without sounds has no pool. It plays up to 4 streams at
			// once.
			mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		}
		try {
			AssetFileDescriptor fd = Environment.sInstance.mRes.getAssets().openFd(assetPath);
			// SoundPool loads asynchronously, so a sound played too soon after loading may not be
			// heard.
			mSoundIds[slot] = mSoundPool.load(fd, 1);
			fd.close();
		} catch (IOException e) {
			// On failure the slot keeps its earlier id, or 0 if it was never loaded, and playSound
			// skips it.
			Log.e(TAG, "Could not load sound " + assetPath);
		}
	}

	public void playSound(int slot) {
		playSound(slot, 1.0f);
	}

	public void playSound(int slot, float volume) {
		// Silent with no pool, an empty slot, or the game muted.
		if (mSoundPool != null && mSoundIds[slot] != 0 && !Environment.sInstance.isMuted()) {
			mSoundPool.play(mSoundIds[slot], volume, volume, 1, 0, 1.0f);
		}
	}
}
