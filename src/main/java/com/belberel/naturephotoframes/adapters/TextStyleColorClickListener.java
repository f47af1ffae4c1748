package com.belberel.naturephotoframes.adapters;

import android.view.View;

import com.belberel.naturephotoframes.SelectionCallback;

/**
 * Colour tap: mode 2 maps to onTextColorSelected. The context must implement SelectionCallback,
 * or the cast throws.
 */
class TextStyleColorClickListener implements View.OnClickListener {
    final TextStyleAdapter adapter;
    final int position;

    TextStyleColorClickListener(TextStyleAdapter textStyleAdapter, int i) {
        this.adapter = textStyleAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener = (SelectionCallback) this.adapter.context;
        this.adapter.listener.onTextColorSelected(position);
    }
}
