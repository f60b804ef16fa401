/*
 * Reads text assets through the asset manager reached by Environment.sInstance.mRes, line by line,
 * trimming each line and skipping blank ones. asMap turns every remaining line into a key and
 * value, optionally stripping double quotes around the value, while asSet keeps each whole line as
 * a set entry. Both return null when the asset cannot be opened or read, so callers must check for
 * it.
 */
package com.belberix.common;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import junit.framework.Assert;

public class TextFile {
	
	public final static String TAG = "TextFile";
	
	
	public static HashMap  asMap(String filename, boolean quotedStr) {
		
		// Attempt to open file
		final HashMap map = new HashMap(16);
		final AssetManager assMan = Environment.sInstance.mRes.getAssets();
		try (InputStream is = assMan.open(filename)) {
			
			BufferedReader fileReader = new BufferedReader(
					new InputStreamReader(is), 512);
			
			// Get lines
			String line = fileReader.readLine();
			while (line != null) {
				line = line.trim();
				if (line.length() > 0) {
					// Split into two pieces based on whitespace
					final String [] split = line.split("\\s+", 2);
					Assert.assertTrue(split.length == 2);
					String value = split[1].trim();
					if (quotedStr) {
						Assert.assertTrue("value should be at least two chars long since it is quoted", value.length() >= 2);
						Assert.assertTrue("value should be quoted", value.charAt(0) == '"' 
								&& value.charAt(value.length()-1) == '"');
						// Drops the outer quotes, so "\"hi\"" becomes hi and a value of just two
						// quote marks becomes an empty string.
						value = value.substring(1, value.length()-1);
					}
					// A key repeated on a later line replaces the earlier value.
					map.put(split[0].trim(), value);
				}
				line = fileReader.readLine();
			}
			
		} catch (IOException e) {
			Log.e(TAG, "Error opening animation definition");
			return null;
		}
		
		Log.d(TAG, "Read file as map: " + map.toString());
		return map;
	}
	
	
	public static Set asSet(String filename) {
		
		// Attempt to open file
		final Set set = new HashSet(16);
		final AssetManager assMan = Environment.sInstance.mRes.getAssets();
		try (InputStream is = assMan.open(filename)) {
			
			BufferedReader fileReader = new BufferedReader(
					new InputStreamReader(is), 512);
			
			// Get lines
			String line = fileReader.readLine();
			while (line != null) {
				line = line.trim();
				if (line.length() > 0) {
					set.add(line.trim());
				}
				line = fileReader.readLine();
			}
			
		} catch (IOException e) {
			Log.e(TAG, "Error opening animation definition");
			return null;
		}
		
		Log.d(TAG, "Read file as set: " + set.toString());
		return set;
	}
	
	
}
