package com.android.vending.licensing;

/**
 * Stand-in for the market licensing library's obfuscator of cached licence responses; the
 * stand-in checker caches nothing.
 */
public class AESObfuscator {

    /**
     * This stub ignores its arguments; the library's class derives its AES key from them.
     */
    public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
    }
}
