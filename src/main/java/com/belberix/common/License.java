/*
 * Runs a one-time licence check through the AndroidPIT checker and stores the result in a status
 * field that the rest of the game polls. One instance is kept in a static field. create() must run
 * before instance(), check() starts the asynchronous request, and destroy() shuts the checker down
 * and clears the instance. The nested callback writes its verdict into the shared mStatus, which
 * ready(), getStatus() and notReadyOrBad() read.
 */
package com.belberix.common;

import android.content.Context;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.android.vending.licensing.AESObfuscator;
import com.android.vending.licensing.ServerManagedPolicy;

import de.androidpit.licensing.AndroidPitLicenseCheckError;
import de.androidpit.licensing.AndroidPitLicenseChecker;
import de.androidpit.licensing.IAndroidPitLicenseCheckerCallback;

import java.util.UUID;

import junit.framework.Assert;

/**
 * Handles checking of Google and AndroidPIT licensing to ensure that a valid copy of the game is played
 * <p/>
 * Uses AndroidPIT's licensing api
 */
public class License {

  private static final String TAG = "License";

  private static final byte[] SALT = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
      0, 0, 0, 0};

  private static final String BASE64_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAmNQa9Z1JAGRHCZzVWOKOXrD4UfTMWRs3AJkgvVyG+4IVx6gyfKESrE8MArAvMZCxzN+69MeO+92uiKLHXjWTzHl2V9vaMoX1GowyOkU3cQ6HNG1L5JTXgPGu847BZJETdOM/hzC1pXVjva15lcNzHhBl48BmkCiZsxvQNeJJI2Ko8KTzOLUW0JbgVH+V99bnMynU78VGnU+bmptXr/vPuY81d0OK7csQ4XOiRnXy1uqP4yDZo2e5mEUkRGFnnLCCN5hD8zOOSsjvbpS0nfSuH8l7HCka60Op9tFphHq0w1eRh6D9Ls0DrRi0ce8Bl6YzNsm5goA+C3pPsvquXC5ZbwIDAQAB";


  /**
   * Set in check() just before the request starts; each callback subtracts it from the current
   * uptime to log how long the check took.
   */
  long mStartCheckTime;

  private static final String ANDROIDPIT_BASE64_PUBLIC_KEY = "rO0ABXNyABRqYXZhLm1hdGguQmlnSW50ZWdlcoz8nx+pO/sdAwAGSQAIYml0Q291bnRJAAliaXRMZW5ndGhJABNmaXJzdE5vbnplcm9CeXRlTnVtSQAMbG93ZXN0U2V0Qml0SQAGc2lnbnVtWwAJbWFnbml0dWRldAACW0J4cgAQamF2YS5sYW5nLk51bWJlcoaslR0LlOCLAgAAeHD///////////////7////+AAAAAXVyAAJbQqzzF/gGCFTgAgAAeHAAAACAxcJpTpVSK0+cJTcUmXRcdm8Ggz9gaeAI15eAAqYq/4cDH/Y6FtPzvEXKQdAz+mRPl+e6SNdpn1Ua74MHbMGugEny74ej0psmN4RbaKt8R+kWjuPEwpILqSUO6pyYbf3cD9mZOqLhIp6v5ePO17Wiqx79s0GEZ6ZOl1dL5v9zI6t4c3EAfgAA///////////////+/////gAAAAF1cQB+AAQAAAADAQABeA==";

  /**
   * Exposed mStatus values
   */
  public static final int
  STATUS_UNINITIALIZED = 0,
  STATUS_ALLOWED = 1,
  STATUS_DISALLOWED = 2,
  STATUS_UNKNOWN = 3;  //license server responded with an error

  /**
   * Status of licensing check
   */
  int mStatus = STATUS_UNINITIALIZED;

  private AndroidPitLicenseChecker mChecker;
  private Context mContext;
  private String mDeviceId;
  /**
   * Holds a back-reference to this License so the callback methods can write mStatus directly.
   */
  private MyCallback mCallback = new MyCallback(this);

  /**
   * Each create() call replaces this reference without calling onDestroy() on the previous
   * instance.
   */
  private static License sInstance;

  private License(Context context) {
    mContext = context;
  }

  /**
   * Uses context to generate a deviceId
   *
   * @param context current activity
   * @return generated deviceId unique to device
   */
  private String getDeviceId(Context context) {
    final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

    final String tmDevice, tmSerial, androidId;
    // Prefixing "" turns a null result into the text "null", so hashCode() below never runs on
    // null.
    tmDevice = "" + tm.getDeviceId();
    tmSerial = "" + tm.getSimSerialNumber();
    androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(),
        android.provider.Settings.Secure.ANDROID_ID);

    // The UUID is built only from hash codes: the Android ID hash fills the high 64 bits, and the
    // device ID and SIM serial hashes are packed into the low 64 bits.
    UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
    return deviceUuid.toString();
  }

  public static License instance() {
    // Throws AssertionFailedError if create() has not run yet or destroy() has cleared the
    // instance.
    Assert.assertTrue("Must call License.create() first!", sInstance != null);
    return sInstance;
  }

  public void check() {
    mDeviceId = this.getDeviceId(mContext);
    mChecker = new AndroidPitLicenseChecker(mContext, mContext.getPackageName(), ANDROIDPIT_BASE64_PUBLIC_KEY,
        new ServerManagedPolicy(mContext, new AESObfuscator(SALT, mContext.getPackageName(), mDeviceId)),
        BASE64_PUBLIC_KEY);

    // The time is taken before checkAccess so the logged duration covers the whole round trip.
    mStartCheckTime = SystemClock.uptimeMillis();
    mChecker.checkAccess(mCallback);
  }

  public static License create(Context context) {
    sInstance = new License(context);
    return sInstance;
  }

  public static void destroy() {
    if (sInstance != null) {
      sInstance.onDestroy();
      sInstance = null;
    }
  }

  public int getStatus() {
    return mStatus;
  }

  public boolean notReadyOrBad() {
    // Reduces to mStatus != STATUS_ALLOWED. For example, UNINITIALIZED (0) fails ready() and
    // returns true, UNKNOWN (3) is ready but not ALLOWED and also returns true, and only ALLOWED
    // (1) returns false.
    return !ready() || (ready() && mStatus != License.STATUS_ALLOWED);
  }

  protected void onDestroy() {
    Log.d(TAG, "Destroying license");
    // mChecker stays null if check() was never called.
    if (mChecker != null) {
      mChecker.onDestroy();
    }
  }

  public boolean ready() {
    return mStatus != STATUS_UNINITIALIZED;
  }

  /**
   * Licensing status callback
   */
  public static class MyCallback implements IAndroidPitLicenseCheckerCallback {

    final License license;

    /**
     * Time to sleep before handling a response (in milliseconds).
     */
    public final long DELAY = 0;

    protected MyCallback(License license) {
      this.license = license;
    }

    @Override
    public void allow() {

      try {
        Thread.sleep(DELAY);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }

      long duration = SystemClock.uptimeMillis() - license.mStartCheckTime;
      Log.d(TAG, "License check took " + duration + " ms");

      license.mStatus = License.STATUS_ALLOWED;
      Log.d(TAG, "License server responded positive");
    }

    @Override
    public void applicationError(AndroidPitLicenseCheckError e) {
      try {
        Thread.sleep(DELAY);
      } catch (InterruptedException e1) {
        e1.printStackTrace();
      }

      long duration = SystemClock.uptimeMillis() - license.mStartCheckTime;
      Log.d(TAG, "License check took " + duration + " ms");

      // An error response still makes ready() true, but notReadyOrBad() keeps reporting true.
      license.mStatus = License.STATUS_UNKNOWN;
      Log.e(TAG, "License server responded with error, code=" + e);
    }

    @Override
    public void dontAllow() {

      try {
        Thread.sleep(DELAY);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }

      long duration = SystemClock.uptimeMillis() - license.mStartCheckTime;
      Log.d(TAG, "License check took " + duration + " ms");

      license.mStatus = License.STATUS_DISALLOWED;
      Log.w(TAG, "License server responded negative");
    }
  }
}
