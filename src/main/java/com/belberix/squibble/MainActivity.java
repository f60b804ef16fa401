package com.belberix.squibble;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.flurry.android.FlurryAgent;
import com.belberix.common.Environment;
import com.belberix.common.EnvironmentArgs;
import com.belberix.common.Globals;
import com.belberix.common.License;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Base activity that owns the Handler and hands it to the shared Environment, so that game code on
 * other threads can ask for dialogs and adverts. Dialog ids 1 to 5 are used both as showDialog ids
 * and as the first argument to Environment.dialogResult, so the two sets must stay in step.
 */
public abstract class MainActivity extends Activity implements Handler.Callback {
    public static final String TAG = "MainActivity";

    protected EnvironmentArgs mArgs;
    protected Handler mHandler;
    protected MainView mView;
    
    /**
     * Does nothing here; a subclass may override it to hide an advert when message 5 arrives.
     */
    public void hideAd() {
	
    }

    /**
     * Does nothing here; a subclass may override it. The gravity comes from msg.arg1 of message 4.
     */
    public void showAd(int gravity) {
    	
    }

    
    /**
     * Dialog 1 has three buttons. "which" is the AlertDialog button constant, so the game receives
     * positive for yes, neutral for no and negative for retry.
     */
    protected Dialog createBackDialog() {
        final Environment env = Environment.sInstance;
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                env.dialogResult(Game.DIALOG_BACK, which, null);
            }
        };
        Log.d(TAG, "Showing confirm dialog");
        return new AlertDialog.Builder(env.mContext).setMessage(R.string.return_to_world_map).setPositiveButton(R.string.yes, listener)
                .setNeutralButton(R.string.no, listener).setNegativeButton(R.string.retry, listener).create();
    }
    
    /**
     * Dialog 2 passes the positive or negative button constant through to the game unchanged.
     */
    protected Dialog createConfirmDeleteDialog() {
        final Environment env = Environment.sInstance;
        DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                env.dialogResult(Game.DIALOG_CONFIRM_DELETE, which, null);
            }
        };
        return new AlertDialog.Builder(env.mContext).setMessage(R.string.confirm_delete).setPositiveButton(R.string.yes, l)
                .setNegativeButton(R.string.no, l).create();
    }
    
    /**
     * Dialog 3 asks for a name of at most 10 characters. The positive button sends the text and
     * the negative button sends null. It cannot be cancelled, so only OK or Cancel closes it.
     */
    protected Dialog createEnterNameDialog() {
        final Environment env = Environment.sInstance;
        LinearLayout layout = new LinearLayout(env.mContext);
        layout.setPadding(10, 10, 10, 10);
        final EditText edittext = new EditText(env.mContext);
        edittext.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
        // This id lets the click listener and onPrepareDialog find the field again through
        // findViewById(1). Any change must be made in all three places.
        edittext.setId(1);
        
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                case AlertDialog.BUTTON_POSITIVE:
                    AlertDialog ad = (AlertDialog) dialog;
                    EditText nameField = (EditText) ad.findViewById(1);
                    env.dialogResult(Game.DIALOG_ENTER_NAME, which, nameField.getText().toString());
                    break;
                    
                case AlertDialog.BUTTON_NEGATIVE:
                    env.dialogResult(Game.DIALOG_ENTER_NAME, which, null);
                    break;
                }
            }
        };
        
        // The dialog is final because the TextWatcher below uses it to enable or disable OK.
        final AlertDialog dialog = new AlertDialog.Builder(env.mContext).setTitle(R.string.enter_name).setView(layout).setCancelable(false)
                .create();
        
        edittext.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        edittext.setSingleLine();
        edittext.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps OK disabled while the field is empty, so an empty name is never sent with
                // the positive button.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(s.length() > 0);
            }
        });
        layout.addView(edittext);
        // The buttons are added after create() because the watcher needs the AlertDialog instance
        // that already exists.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, env.mContext.getString(R.string.ok), listener);
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, env.mContext.getString(R.string.cancel), listener);
        return dialog;
    }
    
    /**
     * Dialog 5 cannot be cancelled, so the game always receives either the play or the exit
     * choice.
     */
    protected Dialog createLicenseErrorDialog() {
        final Environment env = Environment.sInstance;
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                env.dialogResult(5, which, null);
            }
        };
        return new AlertDialog.Builder(env.mContext).setMessage(R.string.license_error).setCancelable(false)
                .setPositiveButton(R.string.license_error_play, listener).setNegativeButton(R.string.license_error_exit, listener).create();
    }
    
    /**
     * Dialog 4 lists every root asset ending in ".svg", with the 4-character extension removed.
     * For example, "intro.svg" is shown as "intro". "which" is the list index, so the game
     * receives the name that matches the chosen row. If listing fails, null is returned.
     */
    protected Dialog createWarpDialog() {        
        final Environment env = Environment.sInstance;
        AlertDialog dialog;
        AssetManager mgr = getAssets();
        try {
            String files[] = mgr.list("");
            ArrayList<String>list = new ArrayList<String>(10);
            for (String s : files) {
                if (s.endsWith(".svg")) {
                    list.add(s.substring(0, s.length() - 4));
                }
            }
            final String[] svgFiles = list.toArray(new String[list.size()]);
            
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    env.dialogResult(Game.DIALOG_WARP, which, new String(svgFiles[which]));
                }
            };
            
            dialog = new AlertDialog.Builder(env.mContext).setTitle("Pick a level").setItems(svgFiles, listener).create();
        } catch (IOException e) {
            Log.e("tag", e.getMessage());
            dialog = null;
        }
        return dialog;
    }
        
    /**
     * Message handler, runs on the UI thread.  Responds to messages from the game thread.
     * 
     * @param msg the message received
     */
    @Override
    public boolean handleMessage(Message msg) {
        // MESSAGE_SHOW_DIALOG shows the dialog whose id is in arg1, MESSAGE_SHOW_AD shows an advert
        // with gravity arg1, and MESSAGE_HIDE_AD hides the advert. Any other code returns false,
        // so the message is left unhandled.
        if (msg.what == Environment.MESSAGE_SHOW_DIALOG) {
            Log.d(TAG, "Activity got message, MESSAGE_SHOW_DIALOG");
            showDialog(msg.arg1);
            return true;
        } else if (msg.what == Environment.MESSAGE_SHOW_AD) {
            Log.d(TAG, "Showing advert");
            showAd(msg.arg1);
            return true;
        } else if (msg.what == Environment.MESSAGE_HIDE_AD) {
            Log.d(TAG, "Hiding advert");
            hideAd();
            return true;
        }
        return false;
    }
    
    /**
     * Called when the device configuration changes while this activity is running. Note that this will only be called if you have
     * explicitly declared that you application can handle the changes itself by setting the android:configChanges attribute in its
     * manifest.
     * 
     * This method is called before the resources are updated, so if you are using some resources to load your UI you must get the new
     * ones here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.d(TAG, "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }
    
    /**
     * Called when the activity is first created. Here we normally initialize our UI, and instantiate our Environment
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate()");
        // The window feature must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main);
        
        License lic = License.create(this);
        // Licence checking only happens in paid builds. The License object is still created in
        // every build because onDestroy always calls License.destroy().
        if (Globals.PAID_BUILD) {
            lic.check();
        }
        
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // The view is taken from the inflated layout. It must exist before Environment.create,
        // since surface callbacks only forward once sInstance is set.
        mView = (MainView)findViewById(R.id.main_view);
        
        mHandler = new Handler(this);
        mArgs = new EnvironmentArgs();
        mArgs.activity = this;
        mArgs.context = this;
        mArgs.handler = mHandler;
        mArgs.game = new Game();
        mArgs.res = getResources();
        // Everything the Environment needs, including the Handler that posts back to handleMessage
        // on the UI thread, must be filled in before this call.
        Environment.create(mArgs);
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
        Log.d(TAG, "Activity.onCreateDialog...  delegating...");
        Dialog dialog;
        switch (id) {
        case Game.DIALOG_ENTER_NAME:
            dialog = createEnterNameDialog();
            break;
        
        case Game.DIALOG_CONFIRM_DELETE:
            dialog = createConfirmDeleteDialog();
            break;
        
        case 5:
            dialog = createLicenseErrorDialog();
            break;
        
        case Game.DIALOG_BACK:
            dialog = createBackDialog();
            break;
            
        case Game.DIALOG_WARP:
            dialog = createWarpDialog();
            break;
            
        default:
            dialog = super.onCreateDialog(id);
        }
        return dialog;
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false hides the menu. This happens when no Environment exists yet or when the
        // game refuses the menu.
        if (Environment.sInstance == null || !Environment.sInstance.mGame.onCreateOptionsMenu(menu)) {
            return false;
        }
        return super.onCreateOptionsMenu(menu);
    }
    
    /**
     * Called just before the activity is destroyed. Free up all Android resources.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy()");
        Log.d(TAG, "calling Environment.destroy()");
        if (Environment.sInstance != null) {
            Environment.sInstance.destroy();
        } else {
            Log.d(TAG, "No environment instance to notify!");
        }
        // Always called, even when no Environment exists.
        License.destroy();
    }
    
    /**
     * Called as part of the activity lifecycle when an activity is going into the background, but has not (yet) been killed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause()");
    }
    
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        // Dialogs are cached and reused, so the name field is cleared each time the enter name
        // dialog is shown. Clearing it also triggers the watcher, which disables OK again.
        if (id == Game.DIALOG_ENTER_NAME) {
            EditText nameField = (EditText) ((AlertDialog) dialog).findViewById(1);
            nameField.setText("");
        }
    }
    
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Follows the same rule as onCreateOptionsMenu: the menu is hidden when there is no
        // Environment or the game says no.
        if (Environment.sInstance == null || !Environment.sInstance.mGame.onPrepareOptionsMenu(menu)) {
            return false;
        }
        return super.onPrepareOptionsMenu(menu);
    }
    
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "onRestart()");
    }
    
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.d(TAG, "onRestoreInstanceState()");
    }
    
    /**
     * Called after {@link #onRestoreInstanceState}, {@link #onRestart}, or {@link #onPause}, for your game Activity to start
     * interacting with the user.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume()");
    }
    
    /**
     * To be safe, you should write your Environment in a way that it can terminate and restart its threads at any time.
     * <p>
     * onSaveInstanceState() does get called before onStop(), but it does NOT get called when the activity is exited by the user pressing
     * the Back key.
     * 
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState()");
    }
    
    /**
     * Called when the activity becomes visible. Starts the analytics session.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "onStart()");
        // Analytics sessions are paired with onStop, so each visible period is one session.
        FlurryAgent.onStartSession(this, Globals.FLURRY_KEY);
    }
    
    /**
     * Informs the game Activity that it is no longer visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop()");
        FlurryAgent.onEndSession(this);
    }    
}
