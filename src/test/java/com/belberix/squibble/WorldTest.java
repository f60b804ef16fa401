/*
 * Plays the game past the menu through Host's taps and keys. savedProfile writes a slot-0 profile
 * file before launch, and start() picks that slot and the first skill and presses Start. The
 * helpers then read the live level from Environment.sInstance to find entities by id, map their
 * world position to screen pixels and tap them. Levels are won or lost by tapping a wall at a
 * fixed point. Each wait goes through runUntil with a named timeout, so a stuck game fails with a
 * reason.
 */
package com.belberix.squibble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.belberix.common.Environment;
import com.belberix.common.Globals;
import com.belberix.common.Level;
import com.belberix.common.entity.Entity;

import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Jobs 7 to 11, played through the host's taps: story, world map, how-to, levels, the back
 * dialog and the zoom.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorldTest {
    // a tap on a level's right-hand wall pulls the player over the droplets into the exit; one on
    // lab_1's left wall pulls it onto the spikes
    static final float EXIT_WALL_X = 780, EXIT_WALL_Y = 416, SPIKES_WALL_X = 10, SPIKES_WALL_Y = 380;
    /**
     * Screen points of the HUD's Play button and of the story's skip corner.
     */
    static final float HUD_PLAY_X = 730, HUD_PLAY_Y = 50, SKIP_X = 20, SKIP_Y = 460;

    Host host;

    @After
    public void close() {
        if (host != null) {
            host.close();
        }
    }

    /** A saved profile in the first slot that has completed these levels. */
    static void savedProfile(String... levels) throws Exception {
        // Each listed level is stored complete with 1.0f and true, which the map shows as 100%
        // with both trophies. With no levels the profile has only a name, so Start leads to the
        // intro story.
        Profile profile = new Profile();
        profile.mName = "Ann";
        for (String level : levels) {
            profile.setLevelComplete(level, 1.0f, true);
        }
        JSONObject json = new JSONObject();
        profile.save(json);
        // Written under the name the app saves slot 0 to, and before start() so the launch reads
        // it; mode 0 is private and replaces any earlier file.
        try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("profile_0", 0)) {
            out.write(json.toString().getBytes());
        }
    }

    /** Menu, Play, the first slot, easy, Start. */
    void start() throws Exception {
        host = Host.launch();
        host.reach(Game.SCREEN_MENU);
        host.tap(StartTest.PLAY_X, StartTest.PLAY_Y);
        host.run(0.5);
        // The first tap picks slot 0 and opens the skill panel; the second, at the same point,
        // picks the first skill. Callers then reach the map or the story.
        host.tap(StartTest.SLOT_X, StartTest.SLOT_Y[0]);
        host.run(0.5);
        host.tap(StartTest.SLOT_X, StartTest.SLOT_Y[0]);
        host.tap(StartTest.START_X, StartTest.BOTTOM_Y);
    }

    static Level level() {
        return Environment.sInstance.mLevel;
    }

    /**
     * These read the running game, so call them once the screen is reached; player() only works
     * while a level's GameScreen is current.
     */
    static int state(String node) {
        return ((WorldMapNode) level().mEntityIds.get(node)).getState();
    }

    static Player player() {
        return ((GameScreen) Environment.sInstance.mScreen).mPlayer;
    }

    /** Taps an entity of the map where it shows on the screen. */
    void tap(String id) {
        Entity entity = (Entity) level().mEntityIds.get(id);
        // Centre of the entity's box in world units, which mapPoints turns in place into screen
        // pixels with the camera's matrix. An entity at (100, 200) sized 40x60 gives (120, 230)
        // before mapping.
        float[] point = {entity.mPos.x + entity.mWidth / 2, entity.mPos.y + entity.mHeight / 2};
        Environment.sInstance.mCamera.mView.mapPoints(point);
        host.tap(point[0], point[1]);
    }

    /** Taps a node and waits until the map's player has walked there. */
    void walkTo(String node) {
        WorldMapPlayer walker = (WorldMapPlayer) level().mEntityIds.get("player");
        tap(node);
        assertTrue(walker.mInMotion);
        // Up to 20 s for the walk, then half a second more before the caller looks.
        host.runUntil("the walk to " + node, 20, () -> !walker.mInMotion);
        host.run(0.5);
    }

    /** Grabs the exit wall and waits for the map, or the outro after dock_5. */
    void win(int next) {
        host.run(0.5);
        host.tap(EXIT_WALL_X, EXIT_WALL_Y);
        // Up to 10 s for the win; the items count then shows the pull went over the droplets.
        host.runUntil("the win", 10, () -> player().getState() == Player.STATE_WON);
        assertTrue(level().mItemsCollected > 0);
        host.reach(next);
    }

    /** With lab_1 done, a walk on the map to lab_2 and its HUD Play. */
    void playLabTwo() throws Exception {
        savedProfile("lab_1");
        start();
        // With lab_1 saved, Start leads to the map rather than the story.
        host.reach(Game.SCREEN_WORLD_MAP);
        walkTo("lab_2");
        host.tap(HUD_PLAY_X, HUD_PLAY_Y);
        // The HUD's Play starts the level now selected on the map.
        host.reach(Game.SCREEN_GAME);
        assertEquals("lab_2", level().mName);
    }

    @Test
    public void mapShowsProgressWalksScrollsAndGoesBack() throws Exception {
        savedProfile("lab_1");
        start();
        host.reach(Game.SCREEN_WORLD_MAP);
        // lab_1 is saved complete, lab_2 is unlocked by it, and dock_5 still waits for lab_2.
        assertEquals(WorldMapNode.STATE_COMPLETE, state("lab_1"));
        assertEquals(WorldMapNode.STATE_UNLOCKED, state("lab_2"));
        assertEquals(WorldMapNode.STATE_LOCKED, state("dock_5"));
        WorldMapHud hud = (WorldMapHud) level().mEntityIds.get("hud");
        // At first the HUD shows lab_1's saved values.
        assertEquals("100%", hud.mScore);
        assertTrue(hud.mScoreTrophy.mVisible);
        assertTrue(hud.mHealthTrophy.mVisible);

        walkTo("lab_2");
        // Once the player stands on lab_2 the HUD switches to it: title, 0% and no score trophy.
        assertEquals(Globals.sLevelNames.get("lab_2"), hud.mTitle);
        assertEquals("0%", hud.mScore);
        assertFalse(hud.mScoreTrophy.mVisible);

        // a locked node can't be walked to
        float before = Environment.sInstance.mCamera.mCenter.x;
        tap("dock_5");
        assertFalse(((WorldMapPlayer) level().mEntityIds.get("player")).mInMotion);

        // dragging the map scrolls the view
        host.touch(MotionEvent.ACTION_DOWN, 600, 300);
        host.touch(MotionEvent.ACTION_MOVE, 500, 300);
        host.touch(MotionEvent.ACTION_MOVE, 400, 300);
        host.touch(MotionEvent.ACTION_UP, 400, 300);
        host.run(1);
        assertTrue(Environment.sInstance.mCamera.mCenter.x > before + 100);

        // the map has its own mute button
        host.tap(StartTest.MUTE_X, StartTest.MUTE_Y);
        assertTrue(Environment.sInstance.isMuted());

        host.key(KeyEvent.KEYCODE_BACK);
        host.reach(Game.SCREEN_MENU);
    }

    @Test
    public void bonusButtonsSwitchMaps() throws Exception {
        savedProfile("lab_1");
        start();
        host.reach(Game.SCREEN_WORLD_MAP);
        // The forward button loads the bonus map, named in Screen.sSharedArgs3, and the back
        // button loads the main map again, known by its lab_1 node.
        tap("bonus_button_forward");
        host.reach(Game.SCREEN_WORLD_MAP);
        assertEquals("bonus_map", Screen.sSharedArgs3);
        assertEquals(WorldMapNode.STATE_UNLOCKED, state("bonus_1"));
        tap("bonus_button_back");
        host.reach(Game.SCREEN_WORLD_MAP);
        assertNotNull(level().mEntityIds.get("lab_1"));
    }

    @Test
    public void introStoryHowToThenFirstLevelWhereDeathRestarts() throws Exception {
        savedProfile();
        start();
        host.reach(Game.SCREEN_STORY);
        StoryScreen story = (StoryScreen) host.game().mScreen;
        // Waits for the first story frame to rest; a tap then starts the crossfade to the second,
        // and the bottom-left skip goes to the map.
        host.runUntil("the first frame", 5, () -> story.mState == StoryScreen.STATE_WAIT);
        host.tap(400, 240);
        assertEquals(1, story.mIndex);
        assertEquals(StoryScreen.STATE_CROSSFADE, story.mState);
        host.tap(SKIP_X, SKIP_Y);
        host.reach(Game.SCREEN_WORLD_MAP);

        // For this new profile, HUD Play leads to the how-to screen, which plays through step 19
        // before the level loads.
        host.tap(HUD_PLAY_X, HUD_PLAY_Y);
        host.reach(Game.SCREEN_HOW_TO);
        host.runUntil("the how-to's launch", 40, () -> ((HowToScreen) host.game().mScreen).mStep >= 19);
        host.runUntil("the level", 20, () -> host.game().mState == Game.STATE_LOADING);
        // a level loads behind the loading screen and a tip
        assertNotNull(host.game().mTip);
        host.reach(Game.SCREEN_GAME);
        assertEquals("lab_1", level().mName);

        // Kept to tell a restart apart: it loads a new Level for the same name, counts one more
        // attempt and refills health.
        Level first = level();
        int attempts = GameScreen.sLevelAttempts;
        int health = player().mHealth;
        host.run(0.5);
        // The pull onto lab_1's spikes must first hurt, then kill.
        host.tap(SPIKES_WALL_X, SPIKES_WALL_Y);
        host.runUntil("a hurt", 5, () -> player().mHealth < health);
        host.runUntil("death", 20, () -> player().getState() == Player.STATE_DEAD);
        host.runUntil("the restart", 20, () -> level() != first && host.game().mState == Game.STATE_RUNNING);
        assertEquals("lab_1", level().mName);
        assertEquals(attempts + 1, GameScreen.sLevelAttempts);
        assertEquals(player().mMaxHealth, player().mHealth);
    }

    @Test
    public void exitSavesTheLevelAndUnlocksTheNext() throws Exception {
        playLabTwo();
        win(Game.SCREEN_WORLD_MAP);

        // The saved record for lab_2 has a score and perfect health; lab_2 turns complete and
        // dock_5 unlocked.
        Profile.CompletedLevel done = ((Profile) ProfileManager.instance().getProfile()).mLevels.get("lab_2");
        assertTrue(done.mScore > 0);
        assertTrue(done.mPerfectHealth);
        assertEquals(WorldMapNode.STATE_COMPLETE, state("lab_2"));
        assertEquals(WorldMapNode.STATE_UNLOCKED, state("dock_5"));
        // the player walks on to the newly unlocked node by itself
        WorldMapPlayer walker = (WorldMapPlayer) level().mEntityIds.get("player");
        // mNode1 is compared by identity with dock_5's entity in the current level.
        host.runUntil("the walk on", 20, () -> walker.mLocation.mNode1 == level().mEntityIds.get("dock_5"));
    }

    @Test
    public void backDialogAnswersAndMenuKeyZoom() throws Exception {
        playLabTwo();
        GameScreen screen = (GameScreen) host.game().mScreen;

        // Menu zooms out and pauses the physics; a second Menu undoes both, given a second to
        // finish.
        host.key(KeyEvent.KEYCODE_MENU);
        host.run(0.5);
        assertTrue(screen.mZoom);
        assertTrue(Environment.sInstance.mPhysics.mPaused);
        host.key(KeyEvent.KEYCODE_MENU);
        host.run(1);
        assertFalse(screen.mZoom);
        assertFalse(Environment.sInstance.mPhysics.mPaused);

        host.key(KeyEvent.KEYCODE_BACK);
        AlertDialog dialog = host.dialog();
        // Back opens this dialog; Neutral resumes the same GameScreen, Negative restarts the level
        // with a new one, and Positive returns to the map.
        assertEquals(host.activity.getString(R.string.return_to_world_map), shadowOf(dialog).getMessage().toString());
        host.answer(dialog, AlertDialog.BUTTON_NEUTRAL);
        assertEquals(Game.STATE_RUNNING, host.game().mState);
        assertEquals(screen, host.game().mScreen);

        host.key(KeyEvent.KEYCODE_BACK);
        host.answer(host.dialog(), AlertDialog.BUTTON_NEGATIVE);
        host.reach(Game.SCREEN_GAME);
        assertNotSame(screen, host.game().mScreen);

        host.key(KeyEvent.KEYCODE_BACK);
        host.answer(host.dialog(), AlertDialog.BUTTON_POSITIVE);
        host.reach(Game.SCREEN_WORLD_MAP);
    }

    @Test
    public void dockFiveEndsWithTheOutroThenTheMenu() throws Exception {
        // lab_2 is saved too, so dock_5 is unlocked.
        savedProfile("lab_1", "lab_2");
        start();
        host.reach(Game.SCREEN_WORLD_MAP);
        // scroll until dock_5 shows, then walk there over lab_2
        host.touch(MotionEvent.ACTION_DOWN, 700, 300);
        host.touch(MotionEvent.ACTION_MOVE, 400, 300);
        host.touch(MotionEvent.ACTION_MOVE, 100, 300);
        host.touch(MotionEvent.ACTION_UP, 100, 300);
        host.run(1);
        walkTo("dock_5");
        host.tap(HUD_PLAY_X, HUD_PLAY_Y);
        host.reach(Game.SCREEN_GAME);
        assertEquals("dock_5", level().mName);
        // Winning dock_5 leads to the outro story instead of the map; its two frames are tapped
        // through once each is at rest, then the menu follows.
        win(Game.SCREEN_STORY);
        assertEquals(StoryScreen.STORY_OUTRO, Screen.sSharedArgs);
        StoryScreen story = (StoryScreen) host.game().mScreen;
        host.runUntil("the first frame", 5, () -> story.mState == StoryScreen.STATE_WAIT);
        host.tap(400, 240);
        host.runUntil("the second frame", 5, () -> story.mState == StoryScreen.STATE_WAIT);
        host.tap(400, 240);
        host.reach(Game.SCREEN_MENU);
    }
}
