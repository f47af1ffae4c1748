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
    private int mode = 0;

    public AppPrefs(Context context) {
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE. The file name and keys are written as literals below, so
        // editing the fields changes nothing stored.
        this.prefs = this.context.getSharedPreferences("Rosephotoframes", this.mode);
        this.editor = this.prefs.edit();
    }

    public void setNotificationLaunched(boolean isNotificationLaunch) {
        this.editor.putBoolean("notoficationlanch", isNotificationLaunch);
        this.editor.commit();
    }

    public boolean isRated() {
        // Defaults to true when the key was never written.
        return this.prefs.getBoolean("Rating", true);
    }

    public void setRated(boolean isRated) {
        this.editor.putBoolean("Rating", isRated);
        this.editor.commit();
    }

    public boolean isNotificationLaunched() {
        // Also defaults to true before the first write.
        return this.prefs.getBoolean("notoficationlanch", true);
    }
}
