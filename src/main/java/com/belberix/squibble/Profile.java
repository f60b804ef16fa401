/*
 * Stores a player's name and completed levels, and converts them to and from a JSON object with a
 * "name" string and a "levels" object keyed by level id, where each entry holds "score" and
 * "perfect". load resets first, so anything absent from the JSON ends up empty, and save writes
 * whatever the fields hold.
 */
package com.belberix.squibble;

import android.util.Log;

import com.belberix.common.ProfileManagerBase;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A player's profile: the name (null while the slot is empty) and the completed levels by id.
 */
public class Profile extends ProfileManagerBase.PlayerProfile {

	public static final String TAG = "Profile";

	public String mName;
	/**
	 * Keys are level ids, and setLevelComplete replaces any earlier entry for the same id.
	 */
	public HashMap<String, CompletedLevel> mLevels = new HashMap<String, CompletedLevel>(16);

	public static class CompletedLevel {
		/**
		 * Fraction of the level's droplets collected, 0 to 1.
		 */
		public float mScore;
		public boolean mPerfectHealth;
	}

	public void reset() {
		mName = null;
		mLevels.clear();
	}

	public void setLevelComplete(String id, float score, boolean perfectHealth) {
		// A new record replaces the old one whole, so a later call overwrites an earlier score
		// even if that score was higher.
		CompletedLevel level = new CompletedLevel();
		level.mScore = score;
		level.mPerfectHealth = perfectHealth;
		mLevels.put(id, level);
	}

	@Override
	protected void load(JSONObject json) {
		reset();
		try {
			mName = json.has("name") ? json.getString("name") : null;
			// getJSONObject throws when "levels" is missing, so the catch leaves the name but no
			// levels; a bad entry midway keeps the levels read before it.
			JSONObject levels = json.getJSONObject("levels");
			Iterator<String> ids = levels.keys();
			while (ids.hasNext()) {
				String id = ids.next();
				JSONObject level = levels.getJSONObject(id);
				// getDouble is narrowed to float to fit mScore.
				setLevelComplete(id, (float) level.getDouble("score"), level.getBoolean("perfect"));
			}
		} catch (JSONException e) {
			Log.e(TAG, "Bad profile: " + e.getMessage());
		}
	}

	@Override
	protected void save(JSONObject json) {
		try {
			// org.json's put removes the key when the value is null, so an empty slot is saved
			// without "name" and load reads it back as null.
			json.put("name", mName);
			JSONObject levels = new JSONObject();
			for (String id : mLevels.keySet()) {
				CompletedLevel level = mLevels.get(id);
				JSONObject entry = new JSONObject();
				entry.put("score", level.mScore);
				entry.put("perfect", level.mPerfectHealth);
				levels.put(id, entry);
			}
			json.put("levels", levels);
		} catch (JSONException e) {
			Log.e(TAG, "Profile not saved: " + e.getMessage());
		}
	}
}
