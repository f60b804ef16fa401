/*
 * Holds process-wide build flags, a key string, level lists and the free-or-paid mode. init loads
 * the level sets and names from text files and picks the mode. freeMode, paidMode and
 * isLevelIncluded assert that init has run.
 */
package com.belberix.common;

import android.util.Log;

import java.util.HashMap;
import java.util.Set;

import junit.framework.Assert;

public class Globals
{
    private final static String TAG = "Globals";

    public static boolean DEBUG_BUILD;
    public static boolean PAID_BUILD;

    // Keys
    public static String FLURRY_KEY;

    // Behaviours - these cannot be changed at runtime
    private final static int BEHAVIOUR_FREE = 0;
    private final static int BEHAVIOUR_PAID = 1;

    // Level specifics and sets
    public static Set sBonusLevels = null;
    public static Set sNewLevels = null;
    public static HashMap sLevelNames = null;

    /**
     * Holds either BEHAVIOUR_FREE or BEHAVIOUR_PAID once init has run.
     */
    private static int sBehaviour;
    
    private static boolean sInitialized = false;

    // Functions
    
    public static boolean freeMode()
    {
        Assert.assertTrue(sInitialized);

        return (sBehaviour == BEHAVIOUR_FREE);
    }

    /**
     * Each table loads only while it is still null, so repeated calls reuse it; the mode is
     * recomputed on every call.
     */
    public static void init()
    {
        if (sBonusLevels == null)
        {
            sBonusLevels = TextFile.asSet("bonus_levels.txt");
        }

        if (sNewLevels == null)
        {
            sNewLevels = TextFile.asSet("new_levels.txt");
        }

        if (sLevelNames == null)
        {
            sLevelNames = TextFile.asMap("level_names.txt", true);
        }

        // is this a paid build? if so, use license check to see...
        if (PAID_BUILD)
        {
            // The license check must already be finished when init runs. Paid mode needs both a
            // paid build and a license status of 1; any other status falls through to free mode.
            Assert.assertTrue(License.instance().ready());
            if (License.instance().getStatus() == 1)
            {
                Log.d(TAG, "Using PAID behaviour");
                sBehaviour = BEHAVIOUR_PAID;
                sInitialized = true;
                return; /* early exit! */
            }
        }

        // default to free behaviour
        Log.d(TAG, "Using FREE behaviour");
        sBehaviour = BEHAVIOUR_FREE;
        sInitialized = true;
    }

    /**
     * Relies on init having loaded sBonusLevels and matches the exact string passed.
     */
    public static boolean isBonusLevel(String fullFilename)
    {
        return sBonusLevels.contains(fullFilename);
    }

    /**
     * Every level counts as included once init has run.
     */
    public static boolean isLevelIncluded(String fullFilename)
    {
        Assert.assertTrue(sInitialized);

        return true;
    }

    public static boolean paidMode()
    {
        Assert.assertTrue(sInitialized);

        return (sBehaviour == BEHAVIOUR_PAID);
    }
}
