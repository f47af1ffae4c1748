/*
 * Leaves the text screen without confirming. It returns the current text under the key data,
 * unlike confirm's textdata key, with the same URI, value, ID and boolean extras, under result
 * code 103.
 */
package com.belberel.naturephotoframes;

import android.content.Intent;
import android.view.View;

class TextFormatBackClickListener implements View.OnClickListener {
    final TextFormat1 activity;

    TextFormatBackClickListener(TextFormat1 activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        Intent back = new Intent(activity, ImageEditPage.class);
        back.putExtra("data", activity.text);
        back.setData(activity.dataUri);
        back.putExtra("value", activity.value);
        back.putExtra("ID", activity.id);
        back.putExtra("boolean", activity.flag);
        activity.setResult(103, back);
        activity.finish();
    }
}
