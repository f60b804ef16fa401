package com.belberix.common;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import junit.framework.Assert;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileManagerBase {
	
	public static final String TAG = "ProfileManagerBase";
	
	
	public static final int NUM_PROFILES = 3;

	public PlayerProfile mProfiles [] = new PlayerProfile[NUM_PROFILES];
	/**
	 * -1 means no profile is selected; getProfile() and saveProfile() assert against it.
	 */
	public int mProfileIndex = -1;
	
	public Context mContext;
	
	
	protected static ProfileManagerBase sInstance = null;
	
	public static abstract class PlayerProfile {
		
		protected abstract void load(JSONObject json);
		
		protected abstract void save(JSONObject json);
	}
	
	/**
	 * allocatePlayerProfile() runs here, before any subclass constructor body, so an override must
	 * not rely on subclass fields set in that body.
	 */
	protected ProfileManagerBase(Context context) {
		mContext = context;
		// Load profiles
		for (int i=0; i<NUM_PROFILES; i++) {
			// Every slot is allocated before reading, so a missing or unparsable file leaves a
			// default profile rather than null.
			mProfiles[i] = allocatePlayerProfile();
			// Open stream
			try (FileInputStream is = context.openFileInput("profile_" + i)) {
				
				// Read contents to a string
				final StringBuffer fileContent = new StringBuffer(256);
				final BufferedReader reader = new BufferedReader(
						new InputStreamReader(is), 256);
				
				// Read contents
				final char[] buffer = new char[256];
				int read = reader.read(buffer);
				while (read != -1) {
					fileContent.append(buffer, 0, read);
					read = reader.read(buffer);
				}
				
				Log.d(TAG, fileContent.toString());
				
				// Convert contents to a JSON object
				final JSONObject json = new JSONObject(fileContent.toString());
				
				// Load profile
				mProfiles[i].load(json);
				
			} catch (FileNotFoundException e) {
				// No saved profile yet; keep the freshly allocated one

			} catch (IOException e) {
				e.printStackTrace();
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Creation method
	 * 
	 * @param application The application context
	 * @return Instance of profile manager
	 */
	public static ProfileManagerBase create(Context application) {
		// Subclasses hide this static method with their own; this base version always fails.
		Assert.assertTrue("Must override this method", false);
		return null;
	}
	
	/**
	 * Destruction method
	 * 
	 * Release singleton instance
	 */
	public static void destroy() {
		sInstance = null;
	}
	
	/**
	 * Singleton access method
	 * 
	 * @return Singleton instance of profile manager
	 */
	public static ProfileManagerBase instance() {
		Assert.assertTrue(sInstance!=null);
		return sInstance;
	}
	
	protected PlayerProfile allocatePlayerProfile() {
		Assert.assertTrue("Must implement allocatePlayerProfile()", false);
		return null;
	}
	
	
	public int getCurrentProfile() {
		return mProfileIndex;
	}
	
	public PlayerProfile getProfile() {
		Assert.assertTrue(mProfileIndex != -1);
		return mProfiles[mProfileIndex];
	}
	
	public void saveProfile() {
		Assert.assertTrue(mProfileIndex != -1);
		// Open stream
		try (FileOutputStream os = mContext.openFileOutput("profile_" + mProfileIndex, Context.MODE_PRIVATE)) {
			
			// Build a JSON object
			JSONObject json = new JSONObject();
			
			// Save profile
			mProfiles[mProfileIndex].save(json);
			
			// Write json to stream
			os.write(json.toString().getBytes());
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void setCurrentProfile(int index) {
		// -1 is accepted so the selection can be cleared.
		Assert.assertTrue(index >= -1 && index < NUM_PROFILES);
		mProfileIndex = index;
	}
}
