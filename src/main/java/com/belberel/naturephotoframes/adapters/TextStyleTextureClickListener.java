package com.belberel.naturephotoframes.adapters;

import android.view.View;

import com.belberel.naturephotoframes.SelectionCallback;

/**
 * Texture tap: mode 3 maps to onTextureSelected. The context must implement SelectionCallback,
 * or the cast throws.
 */
class TextStyleTextureClickListener implements View.OnClickListener {
    final TextStyleAdapter adapter;
    final int position;

    TextStyleTextureClickListener(TextStyleAdapter textStyleAdapter, int i) {
        this.adapter = textStyleAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener = (SelectionCallback) this.adapter.context;
        this.adapter.listener.onTextureSelected(position);
    }
}
