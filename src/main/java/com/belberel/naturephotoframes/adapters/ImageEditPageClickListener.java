/*
 * Handles a tap on one ImageGridAdapter cell by casting the adapter's context to ImageEditPage and
 * passing the cell's bound position to showFrame.
 */
package com.belberel.naturephotoframes.adapters;

import android.view.View;

import com.belberel.naturephotoframes.ImageEditPage;

class ImageEditPageClickListener implements View.OnClickListener {
    final ImageGridAdapter adapter;
    final int position;

    ImageEditPageClickListener(ImageGridAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        ((ImageEditPage) this.adapter.context).showFrame(position);
    }
}
