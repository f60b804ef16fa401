package com.belberix.squibble;

import android.os.Bundle;

import com.belberix.build.BuildVars;
import com.belberix.common.Globals;

/**
 * The paid flavour of the game, whose licence is checked at start.
 */
public class PaidGameActivity extends MainActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so MainActivity's setup already sees the paid flavour and can
        // check the licence.
        Globals.DEBUG_BUILD = BuildVars.DEBUG_BUILD;
        Globals.PAID_BUILD = true;
        super.onCreate(savedInstanceState);
    }
}
