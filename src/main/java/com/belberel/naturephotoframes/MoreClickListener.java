/*
 * Builds one store search query for the publisher name. That query serves both the market link and
 * the web fallback.
 */
package com.belberel.naturephotoframes;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store's list of the publisher's apps, or the web store's list when nothing handles the
 * market link.
 */
class MoreClickListener implements View.OnClickListener {
    final MainActivity activity;

    MoreClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Uri.encode escapes spaces and symbols in the name, so a space becomes %20 inside the
        // query.
        String query = "search?q=pub:" + Uri.encode(this.activity.getString(R.string.publisher_name));
        try {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + query)));
        } catch (ActivityNotFoundException e) {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/" + query)));
        }
    }
}
