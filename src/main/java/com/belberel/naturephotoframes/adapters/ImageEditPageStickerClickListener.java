/*
 * Holds the adapter and the grid position it was made for; on a click it passes that position to
 * the ImageEditPage found as the adapter's context.
 */
package com.belberel.naturephotoframes.adapters;

import android.view.View;

import com.belberel.naturephotoframes.ImageEditPage;

/**
 * Mode 5 grid tap: calls addLoveSticker(position); the adapter's context must be an ImageEditPage,
 * or the cast throws.
 */
class ImageEditPageStickerClickListener implements View.OnClickListener {
    final ImageGridAdapter adapter;
    final int position;

    ImageEditPageStickerClickListener(ImageGridAdapter imageGridAdapter, int i) {
        this.adapter = imageGridAdapter;
        // Fixed when the listener is made; a rebound view needs a new listener to report a new
        // row.
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        ((ImageEditPage) this.adapter.context).addLoveSticker(position);
    }
}
