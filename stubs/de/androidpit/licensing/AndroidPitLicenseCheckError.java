package de.androidpit.licensing;

/**
 * Stand-in for the AndroidPIT licensing library's error kinds; the stand-in checker raises none.
 */
public enum AndroidPitLicenseCheckError {
}
