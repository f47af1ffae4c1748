/*
 * Copies the field's whole contents into TextFormat1.text after every change, leaving the before
 * and during callbacks empty.
 */
package com.belberel.naturephotoframes;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the stored text in step with the field as it is typed, so the confirm check sees it.
 */
class TextFormatTextWatcher implements TextWatcher {
    final TextFormat1 activity;

    TextFormatTextWatcher(TextFormat1 activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each edit, including the activity's own setText calls.
        activity.text = s.toString();
    }
}
