/*
 * Starts the app through Host and plays the player's first steps by tapping fixed points of the
 * 800x480 screen, pressing keys and answering dialogs. It then checks Game's screen fields, the
 * profiles, the music players and the activity. Tests that relaunch close the running Host and
 * build another in the same field, so only what the app saved, such as mute or a profile file,
 * carries over. One test builds the activity without Host.
 */
package com.belberix.squibble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.belberix.common.Environment;
import com.belberix.common.Globals;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Jobs 1 to 7 and 12, as a player starts and uses the app: splash, licence, menu, mute,
 * profiles, skill select, purchase and quit, and focus.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    // menu.svg's buttons on the 800x480 screen
    static final float PLAY_X = 615, PLAY_Y = 145, PURCHASE_Y = 235, QUIT_Y = 325;
    static final float MUTE_X = 32, MUTE_Y = 448;
    // the player and skill select panels: three slots, delete buttons, back and start
    static final float SLOT_X = 560, DELETE_X = 722, BACK_X = 494, START_X = 677, BOTTOM_Y = 335;
    /**
     * Slot centres from top to bottom, 94 px apart; the skill panel's three choices are tapped at
     * the same points.
     */
    static final float[] SLOT_Y = {54, 148, 242};

    Host host;

    @After
    public void close() {
        if (host != null) {
            host.close();
        }
    }

    static Profile profile(int slot) {
        return (Profile) ProfileManager.instance().mProfiles[slot];
    }

    /** From the menu, Play and a new profile named in the first slot: the skill panel shows. */
    static void newProfile(Host host, String name) {
        // Each half-second run lets the panel a tap opens show before the next tap.
        host.tap(PLAY_X, PLAY_Y);
        host.run(0.5);
        host.tap(SLOT_X, SLOT_Y[0]);
        // dialog() waits for the name dialog and takes window focus from the game; answer gives it
        // back. The name field has view id 1.
        AlertDialog dialog = host.dialog();
        ((EditText) dialog.findViewById(1)).setText(name);
        host.answer(dialog, AlertDialog.BUTTON_POSITIVE);
        host.run(0.5);
    }

    @Test
    public void splashGivesWayToTheMenuAfterTwoSeconds() throws Exception {
        host = Host.launch();
        host.run(2.5);
        // The target, which a tap changes at once in aTapSkipsTheSplash, is still the splash after
        // 2.5 s of frames.
        assertEquals(Game.SCREEN_SPLASH, host.game().mTargetScreen);
        host.reach(Game.SCREEN_MENU);
        // The free flavour plays in free mode.
        assertTrue(Globals.freeMode());
    }

    @Test
    public void closingBeforeAnyLandscapeSurfaceEndsTheGameThread() throws Exception {
        // Built without Host, so MainView never gets surfaceChanged and no game surface exists.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        Environment env = Environment.sInstance;
        assertNotNull(env);
        // the activity's destroy stops the game thread and waits for it to end
        Thread stop = new Thread(env::stopThread);
        stop.start();
        stop.join(5000);
        assertFalse(stop.isAlive());
        controller.pause().stop().destroy();
        // Destroying the activity clears the shared Environment.
        assertNull(Environment.sInstance);
    }

    @Test
    public void aTapSkipsTheSplash() throws Exception {
        host = Host.launch();
        host.reach(Game.SCREEN_SPLASH);
        host.tap(400, 240);
        assertEquals(Game.SCREEN_MENU, host.game().mTargetScreen);
    }

    @Test
    public void paidFlavourRefusedPlaysFreeOrExits() throws Exception {
        host = new Host(PaidGameActivity.class);
        host.reach(Game.SCREEN_CHECKING_LICENSE);
        AlertDialog dialog = host.dialog();
        // In this run the paid licence check fails and the dialog shows the licence error text.
        assertEquals(host.activity.getString(R.string.license_error),
                shadowOf(dialog).getMessage().toString());
        // Positive goes on in free mode.
        host.answer(dialog, AlertDialog.BUTTON_POSITIVE);
        host.reach(Game.SCREEN_MENU);
        assertTrue(Globals.freeMode());
        // Closed here because the field is about to take a new Host.
        host.close();

        host = new Host(PaidGameActivity.class);
        host.reach(Game.SCREEN_CHECKING_LICENSE);
        // Negative finishes the activity instead.
        host.answer(host.dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(host.activity.isFinishing());
    }

    @Test
    public void muteIsRememberedByTheNextLaunch() throws Exception {
        host = Host.launch();
        host.reach(Game.SCREEN_MENU);
        // Index 0 is the first MediaPlayer of this launch, since each Host keeps its own list.
        assertTrue(host.players.get(0).isPlaying());
        host.tap(MUTE_X, MUTE_Y);
        assertTrue(Environment.sInstance.isMuted());
        assertFalse(host.players.get(0).isPlaying());
        // The next launch must come up muted from the saved setting, and unmuting starts its music
        // again.
        host.close();

        host = Host.launch();
        host.reach(Game.SCREEN_MENU);
        assertTrue(Environment.sInstance.isMuted());
        assertFalse(host.players.get(0).isPlaying());
        host.tap(MUTE_X, MUTE_Y);
        assertFalse(Environment.sInstance.isMuted());
        assertTrue(host.players.get(0).isPlaying());
    }

    @Test
    public void profilesAreNamedDeletedAndKept() throws Exception {
        host = Host.launch();
        host.reach(Game.SCREEN_MENU);
        host.tap(PLAY_X, PLAY_Y);
        host.run(0.5);
        host.tap(SLOT_X, SLOT_Y[0]);
        AlertDialog dialog = host.dialog();
        // Positive stays disabled until a name is typed.
        assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        // Cancel leaves the slot empty
        host.answer(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertNull(profile(0).mName);
        host.tap(SLOT_X, SLOT_Y[0]);
        dialog = host.dialog();
        ((EditText) dialog.findViewById(1)).setText("Ann");
        assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        host.answer(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Ann", profile(0).mName);
        // Saving makes the slot current and writes profile_0 to the app's files directory.
        assertEquals(0, ProfileManager.instance().getCurrentProfile());
        assertTrue(new File(host.activity.getFilesDir(), "profile_0").exists());
        host.run(0.5);
        // Back returns to player select, where the slot's delete button asks first; Negative keeps
        // Ann.
        host.tap(BACK_X, BOTTOM_Y);
        host.run(0.5);
        host.tap(DELETE_X, SLOT_Y[0]);
        host.answer(host.dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Ann", profile(0).mName);
        host.close();

        // The relaunch reads Ann back from the saved file.
        host = Host.launch();
        host.reach(Game.SCREEN_MENU);
        assertEquals("Ann", profile(0).mName);
        host.tap(PLAY_X, PLAY_Y);
        host.run(0.5);
        host.tap(DELETE_X, SLOT_Y[0]);
        // Positive deletes; the third launch shows the deletion was saved too.
        host.answer(host.dialog(), AlertDialog.BUTTON_POSITIVE);
        assertNull(profile(0).mName);
        host.close();

        host = Host.launch();
        host.reach(Game.SCREEN_MENU);
        assertNull(profile(0).mName);
    }

    @Test
    public void skillSelectStartsANewProfileWithTheIntroStory() throws Exception {
        host = Host.launch();
        host.reach(Game.SCREEN_MENU);
        newProfile(host, "Bo");
        // Back returns to player select, and a used slot opens the skill panel again
        host.tap(BACK_X, BOTTOM_Y);
        host.run(0.5);
        host.tap(SLOT_X, SLOT_Y[0]);
        host.run(0.5);
        // The third slot's point picks hard on the skill panel.
        host.tap(SLOT_X, SLOT_Y[2]);
        assertEquals(Game.SKILL_HARD, host.game().mSkill);
        // Start on a profile with no levels leads to the intro story, passed to it through
        // Screen.sSharedArgs.
        host.tap(START_X, BOTTOM_Y);
        host.reach(Game.SCREEN_STORY);
        assertEquals(StoryScreen.STORY_INTRO, Screen.sSharedArgs);
    }

    @Test
    public void purchaseOpensTheMarketAndQuitFinishes() throws Exception {
        host = Host.launch();
        host.reach(Game.SCREEN_MENU);
        // Purchase and Quit share Play's x; Purchase starts a VIEW intent with a market URI and
        // Quit finishes the activity.
        host.tap(PLAY_X, PURCHASE_Y);
        Intent market = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market", market.getData().getScheme());
        host.tap(PLAY_X, QUIT_Y);
        assertTrue(host.activity.isFinishing());
    }

    @Test
    public void losingFocusStopsUpdatesAndMusic() throws Exception {
        host = Host.launch();
        host.reach(Game.SCREEN_SPLASH);
        // With focus lost, 3 s pass without the splash switching and the music stops; regaining
        // focus resumes the music, and then the splash gives way.
        host.focus(false);
        host.run(3);
        assertEquals(Game.SCREEN_SPLASH, host.game().mTargetScreen);
        assertFalse(host.players.get(0).isPlaying());
        host.focus(true);
        assertTrue(host.players.get(0).isPlaying());
        host.reach(Game.SCREEN_MENU);
    }
}
