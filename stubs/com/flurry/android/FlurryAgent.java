package com.flurry.android;

import android.content.Context;

/**
 * Stand-in for the Flurry analytics library, which can't be had here: sessions are not reported
 * anywhere.
 */
public final class FlurryAgent {

    public static void onStartSession(Context context, String apiKey) {
    }

    public static void onEndSession(Context context) {
    }
}
