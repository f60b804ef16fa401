package com.belberix.squibble;

import android.content.Context;

import com.belberix.common.ProfileManagerBase;

/**
 * The game's profile manager: three slots of Profile, loaded from and saved to "profile_N".
 */
public class ProfileManager extends ProfileManagerBase {

	protected ProfileManager(Context context) {
		super(context);
	}

	public static ProfileManagerBase create(Context context) {
		// Replaces the shared instance. Callers cast instance() and its profiles to this class and
		// Profile.
		sInstance = new ProfileManager(context);
		return sInstance;
	}

	@Override
	protected PlayerProfile allocatePlayerProfile() {
		// Every slot is a Profile, which callers cast from PlayerProfile.
		return new Profile();
	}
}
