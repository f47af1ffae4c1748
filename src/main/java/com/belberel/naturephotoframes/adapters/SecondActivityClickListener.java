/*
 * Handles taps for ImageGridAdapter mode 6 by casting the adapter's context to SecondActivity and
 * reporting the tapped cell's position through onGridItemClicked, so any other context type makes
 * the cast throw.
 */
package com.belberel.naturephotoframes.adapters;

import android.view.View;

import com.belberel.naturephotoframes.SecondActivity;

class SecondActivityClickListener implements View.OnClickListener {
    final ImageGridAdapter adapter;
    final int position;

    SecondActivityClickListener(ImageGridAdapter imageGridAdapter, int i) {
        this.adapter = imageGridAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        ((SecondActivity) this.adapter.context).onGridItemClicked(position);
    }
}
