package com.belberel.naturephotoframes.adapters;

import android.view.View;

import com.belberel.naturephotoframes.SelectionCallback;

/**
 * Background tap: mode 4 maps to onStepTwo. The context must implement SelectionCallback, or the
 * cast throws.
 */
class TextStyleBackgroundClickListener implements View.OnClickListener {
    final TextStyleAdapter adapter;
    final int position;

    TextStyleBackgroundClickListener(TextStyleAdapter textStyleAdapter, int i) {
        this.adapter = textStyleAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener = (SelectionCallback) this.adapter.context;
        this.adapter.listener.onStepTwo(position);
    }
}
