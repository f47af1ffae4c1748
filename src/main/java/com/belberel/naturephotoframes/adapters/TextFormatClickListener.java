/*
 * Handles a tap on a TextQuoteAdapter row by casting the adapter's context to TextFormat1 and
 * passing the row position to onQuoteClicked, so the context must be that activity.
 */
package com.belberel.naturephotoframes.adapters;

import android.view.View;

import com.belberel.naturephotoframes.TextFormat1;

class TextFormatClickListener implements View.OnClickListener {
    final TextQuoteAdapter adapter;
    final int position;

    TextFormatClickListener(TextQuoteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((TextFormat1) this.adapter.context).onQuoteClicked(position);
    }
}
