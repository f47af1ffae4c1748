package com.belberel.naturephotoframes.adapters;

import android.view.View;

import com.belberel.naturephotoframes.SelectionCallback;

/**
 * Font tap: mode 1 maps to onFontSelected. The context must implement SelectionCallback,
 * or the cast throws.
 */
class TextStyleFontClickListener implements View.OnClickListener {
    final TextStyleAdapter adapter;
    final int position;

    TextStyleFontClickListener(TextStyleAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener = (SelectionCallback) this.adapter.context;
        this.adapter.listener.onFontSelected(this.position);
    }
}
