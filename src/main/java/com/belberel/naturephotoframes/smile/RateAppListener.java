/*
 * On the submit click, dismisses the rate dialog, stores the rating flag as false through
 * AppPrefs, and opens this app's store page: first through a market: URI, and if no activity
 * handles that, through the Play Store web URL.
 */
package com.belberel.naturephotoframes.smile;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateAppListener implements View.OnClickListener {
    final RateDialog owner;

    RateAppListener(RateDialog owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.owner.dialog.dismiss();
        new AppPrefs(this.owner.context).setRated(false);
        try {
            Uri uri = Uri.parse("market://details?id=" + this.owner.context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store page off the back stack, and NEW_DOCUMENT with
            // MULTIPLE_TASK opens it as a separate task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                this.owner.context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                this.owner.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.owner.context.getPackageName())));
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
