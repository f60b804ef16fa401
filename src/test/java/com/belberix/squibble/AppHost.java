package com.belberix.squibble;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): runs the app with Robolectric as its host for app.seconds
 * seconds (GameActivity, or PaidGameActivity with app.paid=true) and writes the last frame it
 * drew to app.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    @Test
    public void run() throws Exception {
        Host host = new Host(Boolean.getBoolean("app.paid") ? PaidGameActivity.class : GameActivity.class);
        host.run(Double.parseDouble(System.getProperty("app.seconds", "5")));
        host.savePng(System.getProperty("app.png", "frame.png"));
        host.close();
    }
}
