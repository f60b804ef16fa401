package com.android.vending.licensing;

import android.content.Context;

/**
 * Stand-in for the market licensing library's server-managed policy; the stand-in checker
 * refuses whatever the policy.
 */
public class ServerManagedPolicy {

    /**
     * Ignores both arguments, unlike the library's policy.
     */
    public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
    }
}
