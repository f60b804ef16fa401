package de.androidpit.licensing;

import android.content.Context;

import com.android.vending.licensing.ServerManagedPolicy;

/**
 * Stand-in for the AndroidPIT licence checker, whose licence servers can't be reached from here:
 * every check is refused.
 */
public class AndroidPitLicenseChecker {

    public AndroidPitLicenseChecker(Context context, String packageName, String androidPitPublicKey,
            ServerManagedPolicy policy, String marketPublicKey) {
    }

    /**
     * Answers before returning, unlike the library.
     */
    public void checkAccess(IAndroidPitLicenseCheckerCallback callback) {
        callback.dontAllow();
    }

    public void onDestroy() {
    }
}
