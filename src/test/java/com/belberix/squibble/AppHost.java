package com.belberix.squibble;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): runs the app with Robolectric as its host (GameActivity, or
 * PaidGameActivity with app.paid=true), plays the player's input in app.input, lets the game run
 * for app.seconds seconds and writes the last frame it drew to app.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    @Test
    public void run() throws Exception {
        // Boolean.getBoolean is true only when the property app.paid is set to "true", in any
        // case; otherwise the free GameActivity runs.
        Host host = new Host(Boolean.getBoolean("app.paid") ? PaidGameActivity.class : GameActivity.class);
        AlertDialog dialog = null;
        // steps such as "wait 4; tap 615 145; drag 600 300 400 300; key BACK; type Ann; answer -1"
        for (String step : System.getProperty("app.input", "").split(";")) {
            // An empty app.input gives one empty word. That word, like any unknown command,
            // matches no case and is skipped.
            String[] words = step.trim().split("\\s+");
            switch (words[0]) {
                case "wait":
                    host.run(Double.parseDouble(words[1]));
                    break;
                case "tap":
                    host.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
                    break;
                case "drag":
                    host.touch(MotionEvent.ACTION_DOWN, Float.parseFloat(words[1]), Float.parseFloat(words[2]));
                    host.touch(MotionEvent.ACTION_MOVE, Float.parseFloat(words[3]), Float.parseFloat(words[4]));
                    host.touch(MotionEvent.ACTION_UP, Float.parseFloat(words[3]), Float.parseFloat(words[4]));
                    break;
                case "key":
                    // Key names are given without their prefix, as in "key BACK" for KEYCODE_BACK.
                    host.key(KeyEvent.keyCodeFromString("KEYCODE_" + words[1]));
                    break;
                case "type":
                    // The dialog is kept so that a following "answer" clicks the one the name was
                    // typed into. Its text field is looked up by id 1.
                    dialog = host.dialog();
                    ((EditText) dialog.findViewById(1)).setText(words[1]);
                    break;
                case "answer":
                    // -1, -2 and -3 are AlertDialog's positive, negative and neutral buttons. With
                    // no dialog still showing from "type", this waits up to 5 s for a new one.
                    host.answer(dialog != null && dialog.isShowing() ? dialog : host.dialog(), Integer.parseInt(words[1]));
                    dialog = null;
                    break;
            }
        }
        // This runs after all the steps; it defaults to 5 s.
        host.run(Double.parseDouble(System.getProperty("app.seconds", "5")));
        host.savePng(System.getProperty("app.png", "frame.png"));
        host.close();
    }
}
