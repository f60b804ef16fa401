package com.belberix.squibble;

import android.os.Bundle;

import com.belberix.build.BuildVars;
import com.belberix.common.Globals;

/**
 * The launcher activity: the free flavour of the game.
 */
public class GameActivity extends MainActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so MainActivity's setup already sees the free flavour.
        Globals.DEBUG_BUILD = BuildVars.DEBUG_BUILD;
        Globals.PAID_BUILD = false;
        super.onCreate(savedInstanceState);
    }
}
