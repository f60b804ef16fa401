/*
 * Replaces Activity's managed-dialog showing under Robolectric. The first showDialog for an id
 * calls the activity's onCreateDialog and caches the dialog. Every show, first or later, then
 * calls onPrepareDialog before showing it. Both callbacks are protected, so they are reached by
 * reflection on the real activity.
 */
package com.belberix.squibble;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.HashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Shows an activity's managed dialogs in a device's order: created once, then prepared before
 * every show. (Robolectric's own shadow prepares a dialog once, before creating it.)
 */
@Implements(Activity.class)
public class DeviceDialogs extends ShadowActivity {
    /**
     * Cached dialogs by id, one map per shadowed activity.
     */
    private final HashMap<Integer, Dialog> mDialogs = new HashMap<Integer, Dialog>();

    @Implementation
    @Override
    protected void showDialog(int id) {
        showDialog(id, null);
    }

    @Implementation
    @Override
    protected boolean showDialog(int id, Bundle args) {
        try {
            Dialog dialog = mDialogs.get(id);
            if (dialog == null) {
                Method create = Activity.class.getDeclaredMethod("onCreateDialog", int.class);
                create.setAccessible(true);
                dialog = (Dialog) create.invoke(realActivity, id);
                // A null dialog is not cached, so a later show tries onCreateDialog again.
                if (dialog == null) {
                    return false;
                }
                // Created before preparing, so an AlertDialog's buttons exist when onPrepareDialog
                // reaches them.
                dialog.create();
                mDialogs.put(id, dialog);
            }
            Method prepare = Activity.class.getDeclaredMethod("onPrepareDialog", int.class, Dialog.class);
            prepare.setAccessible(true);
            prepare.invoke(realActivity, id, dialog);
            dialog.show();
            return true;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
