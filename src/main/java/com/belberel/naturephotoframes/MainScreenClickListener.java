/*
 * Handles the collage layout: sets targetScreen to 4. Above KitKat it asks for storage permission
 * and the permission result navigates; otherwise showAdThenOpen runs at once.
 */
package com.belberel.naturephotoframes;

import android.os.Build;
import android.view.View;

class MainScreenClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainScreenClickListener(MainActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            this.activity.targetScreen = 4;
            this.activity.requestStoragePermission();
            return;
        }
        this.activity.targetScreen = 4;
        this.activity.showAdThenOpen();

    }
}
