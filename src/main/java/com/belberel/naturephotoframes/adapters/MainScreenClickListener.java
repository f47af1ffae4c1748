/*
 * Handles taps for ImageGridAdapter's fallback modes by casting the context to MainScreen and
 * calling startImageSelection with the cell position and the adapter's mode at tap time.
 */
package com.belberel.naturephotoframes.adapters;

import android.view.View;

import com.belberel.naturephotoframes.MainScreen;

class MainScreenClickListener implements View.OnClickListener {
    final ImageGridAdapter adapter;
    final int position;

    MainScreenClickListener(ImageGridAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        ((MainScreen) this.adapter.context).startImageSelection(position, this.adapter.mode);
    }
}
