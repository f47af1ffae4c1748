/*
 * Menu click handler that opens the rating dialog over MainActivity.
 */
package com.belberel.naturephotoframes;

import android.view.View;

import com.belberel.naturephotoframes.smile.RateDialog;

/**
 * Type 2 is neither 1 nor 3, so the dialog's close and remind only dismiss it.
 */
class RateClickListener implements View.OnClickListener {
    final MainActivity activity;

    RateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is built on every tap, and nothing is kept on the activity.
        new RateDialog(this.activity, 2).show();
    }
}
