/*
 * On a click, casts the adapter's context to SelectionCallback, stores it in the adapter's
 * listener field, and passes it the fixed row position as the chosen shadow colour.
 */
package com.belberel.naturephotoframes.adapters;

import android.view.View;

import com.belberel.naturephotoframes.SelectionCallback;

/**
 * Shadow colour tap: mode 4 maps to onShadowColorSelected. The context must implement
 * SelectionCallback, or the cast throws.
 */
class TextStyleShadowClickListener implements View.OnClickListener {
    final TextStyleAdapter adapter;
    final int position;

    TextStyleShadowClickListener(TextStyleAdapter textStyleAdapter, int i) {
        this.adapter = textStyleAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // The adapter's listener is assigned here on every click rather than read, so any earlier
        // value is replaced.
        this.adapter.listener = (SelectionCallback) this.adapter.context;
        this.adapter.listener.onShadowColorSelected(position);
    }
}
