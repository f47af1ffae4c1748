/*
 * Wraps one private SharedPreferences file holding two boolean flags, a rating flag and a
 * notification-launch flag, behind getters and setters. The constructor opens the file and one
 * editor that every setter reuses; each setter writes its key and commits it at once.
 */
package com.belberel.naturephotoframes.smile;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;
    Context context;
    public final String prefsName = "Rosephotoframes";
    public final String ratingKey = "Rating";
    private final String notificationKey = "notoficationlanch";
    public final String productAppKey = "PRODUCT_APP";
    private int mode = Context.MODE_PRIVATE;

    public AppPrefs(Context context) {
        this.context = context;
        this.prefs = this.context.getSharedPreferences(prefsName, this.mode);
        this.editor = this.prefs.edit();
    }

    public void setNotificationLaunched(boolean isNotificationLaunch) {
        this.editor.putBoolean(notificationKey, isNotificationLaunch);
        this.editor.commit();
    }

    public boolean isRated() {
        // An unset key reads as true, so isRated returns true on a fresh install until
        // setRated(false) has been stored.
        return this.prefs.getBoolean(ratingKey, true);
    }

    public void setRated(boolean isRated) {
        this.editor.putBoolean(ratingKey, isRated);
        this.editor.commit();
    }

    public boolean isNotificationLaunched() {
        return this.prefs.getBoolean(notificationKey, true);
    }
}
