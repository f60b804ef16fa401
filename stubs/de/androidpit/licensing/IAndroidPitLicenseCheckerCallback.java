package de.androidpit.licensing;

/**
 * Stand-in for the AndroidPIT licensing library's callback: the answers a licence check gives.
 */
public interface IAndroidPitLicenseCheckerCallback {

    void allow();

    void dontAllow();

    void applicationError(AndroidPitLicenseCheckError error);
}
