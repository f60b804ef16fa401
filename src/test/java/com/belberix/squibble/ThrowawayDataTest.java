package com.belberix.squibble;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import com.belberix.common.Environment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

// THROWAWAY (data check, deleted after use)
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThrowawayDataTest {
    static final float P = 409.5f, M = 432;
    static final String D = "/tmp/shots/data/";

    void answer(Host h, int button) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        h.focus(true);
        h.run(0.6);
    }

    Host toMap() throws Exception {
        Host h = Host.launch();
        h.reach(Game.SCREEN_SPLASH);
        h.run(1.2);
        h.tap(400, 240);
        h.reach(Game.SCREEN_MENU);
        MenuScreen m = (MenuScreen) h.game().mScreen;
        h.runUntil("main panel", 5, () -> m.mMainButtonPanel.isReady());
        h.tap(M + 100, 140);
        h.run(0.6);
        h.tap(P + 100, 150);
        h.run(0.1);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(1)).setText("Ann");
        answer(h, DialogInterface.BUTTON_POSITIVE);
        h.tap(P + 100, 150);
        h.tap(P + 250, 330);
        h.reach(Game.SCREEN_STORY);
        h.tap(20, 460);
        h.reach(Game.SCREEN_WORLD_MAP);
        return h;
    }

    static Player player() {
        return (Player) Environment.sInstance.mLevel.mEntityIds.get("player");
    }

    static String where() {
        Player p = player();
        return String.format("body=(%.0f,%.0f) hands=%s/%s health=%d state=%d items=%d/%d",
                p.mBodyHolder.px * 80, p.mBodyHolder.py * 80, hand(p.mHands[0]), hand(p.mHands[1]),
                p.mHealth, p.getState(), Environment.sInstance.mLevel.mItemsCollected,
                Environment.sInstance.mLevel.mTotalItems);
    }

    static String hand(Hand h) {
        return h.isActive() ? String.format("(%.0f,%.0f)", (h.mTarget.px + h.mRelativeOffset.x) * 80,
                (h.mTarget.py + h.mRelativeOffset.y) * 80) : "-";
    }

    static int state(String id) {
        return ((WorldMapNode) Environment.sInstance.mLevel.mEntityIds.get(id)).getState();
    }

    @Test
    public void mapHowtoAndLevels() throws Exception {
        Host h = toMap();
        Game g = h.game();
        h.run(0.5);
        h.savePng(D + "map.png");
        assertEquals(1, state("lab_1"));
        assertEquals(0, state("lab_2"));
        assertEquals(0, state("dock_5"));
        // HUD play -> how-to
        h.tap(730, 50);
        h.reach(Game.SCREEN_HOW_TO);
        HowToScreen hs = (HowToScreen) g.mScreen;
        int last = -1;
        for (int i = 0; i < 2500 && g.mCurrentScreen == Game.SCREEN_HOW_TO; i++) {
            if (hs.mStep != last) {
                last = hs.mStep;
                System.out.println("HOWTO step " + last + " " + where());
                if (last >= 6) h.savePng(D + "howto_" + last + ".png");
            }
            if (hs.mStep == 18 && i % 10 == 0) System.out.println("  drag " + where() + " dragging=" + player().mDragging);
            if (hs.mStep == 19 && i % 5 == 0) System.out.println("  after " + where());
            h.frame();
        }
        h.reach(Game.SCREEN_GAME);
        assertEquals("lab_1", Environment.sInstance.mLevel.mName);
        h.run(0.5);
        System.out.println("LAB1 start " + where());
        h.savePng(D + "lab_1.png");
        // grab the right wall at the player's height: pulled through the droplets into the exit
        h.tap(780, 416);
        for (int i = 0; i < 60; i++) { h.frame(); if (i % 6 == 0) System.out.println("  pull " + where()); }
        h.savePng(D + "lab_1_won.png");
        h.reach(Game.SCREEN_WORLD_MAP);
        h.run(3);
        h.savePng(D + "map_after_lab_1.png");
        assertEquals(2, state("lab_1"));
        assertEquals(1, state("lab_2"));
        h.close();
    }
}
