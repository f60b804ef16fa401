/*
 * Shows a centred waiting message until the license check reports ready, then acts on the result
 * once. update polls License each frame. The first time the license is ready, update initialises
 * Globals and either advances to the next screen or shows dialog 5. handleMessage then turns that
 * dialog's button result into advancing or quitting. mDoneChecking stops the check from running
 * again on later frames.
 */
package com.belberix.squibble;

import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.belberix.common.Environment;
import com.belberix.common.Environment.Message;
import com.belberix.common.Globals;
import com.belberix.common.License;

/**
 * Initial screen that prompts user to wait while the application verifies its license.
 */
public class CheckingLicenseScreen extends Screen {

    protected boolean mDoneChecking;
    protected Paint mPaint;
    
    protected static final float TITLE_X = -85.0f;
    protected static final float TITLE_Y = 0.0f;

    @Override
    public void draw(Canvas canvas) {

        Environment env = Environment.sInstance;
        canvas.save();
        canvas.setMatrix(null);
        // Moving the origin to the screen centre makes TITLE_X and TITLE_Y offsets from the
        // centre.
        canvas.translate(env.mScreenWidth / 2.0f, env.mScreenHeight / 2.0f);
        canvas.drawText(env.mContext.getString(R.string.checking_license), TITLE_X, TITLE_Y,
            mPaint);
        canvas.restore();
    }
    
    @Override
    public boolean handleMessage(Message msg) {

        // Any other message or button leaves this false, so the caller sees that the message was
        // not consumed.
        boolean didHandle = false;

        // Message type 2 is a dialog result; dialog 5 is the license dialog.
        if (msg.what == 2 && msg.arg1 == 5) {

            if (msg.arg2 == DialogInterface.BUTTON1) {

                Environment env = Environment.sInstance;
                env.mGame.nextScreen();
                didHandle = true;
            }
            else if (msg.arg2 == DialogInterface.BUTTON2) {

                Environment env = Environment.sInstance;
                env.quit();
                didHandle = true;
            }
        }

        return didHandle;
    }
    
    @Override
    public void init() {

        mDoneChecking = false;
        mPaint = new Paint();
        mPaint.setColor(0xffffffff);
        mPaint.setTextSize(18);
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mPaint.setAntiAlias(true);
    }
    
    @Override
    public void update(float dt) {

        License license = License.instance();
        
        if (!mDoneChecking && license.ready()) {
            
            // This is set before acting, so a later frame never reaches Globals.init or the dialog
            // a second time.
            mDoneChecking = true;
            Globals.init();
            final Environment env = Environment.sInstance;
            int status = license.getStatus();
            
            // Status 1 goes straight on. Every other status shows dialog 5, whose buttons are
            // answered in handleMessage.
            if (status == 1) {
                env.mGame.nextScreen();
            }
            else {
                env.showDialog(5);
            }
        }
    }
}
