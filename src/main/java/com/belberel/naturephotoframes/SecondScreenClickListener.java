/*
 * Handles the start layout: sets targetScreen to 2, for SecondActivity. Above KitKat the
 * permission result continues the navigation; otherwise showAdThenOpen runs immediately.
 */
package com.belberel.naturephotoframes;

import android.os.Build;
import android.view.View;

class SecondScreenClickListener implements View.OnClickListener {
    final MainActivity activity;

    SecondScreenClickListener(MainActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            this.activity.targetScreen = 2;
            this.activity.requestStoragePermission();
            return;
        }

        this.activity.targetScreen = 2;
        this.activity.showAdThenOpen();

    }
}
