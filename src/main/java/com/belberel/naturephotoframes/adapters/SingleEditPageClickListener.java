/*
 * Handles taps for ImageGridAdapter mode 7 by casting the adapter's context to SingleEditPage and
 * passing the tapped cell's position to onStickerSelected, so the context must be that activity.
 */
package com.belberel.naturephotoframes.adapters;

import android.view.View;

import com.belberel.naturephotoframes.SingleEditPage;

class SingleEditPageClickListener implements View.OnClickListener {
    final ImageGridAdapter adapter;
    final int position;

    SingleEditPageClickListener(ImageGridAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        ((SingleEditPage) this.adapter.context).onStickerSelected(position);
    }
}
