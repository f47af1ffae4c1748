/*
 * Ends the picker with RESULT_OK. It puts the activity's own selectedPaths list, in the order it
 * was built, into the result intent and then finishes.
 */
package com.lanmelia.multiple_images_selector;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Returns RESULT_OK with the selected file paths in "selector_results".
 */
class SelectorDoneClickListener implements View.OnClickListener {
    final ImagesSelectorActivity activity;

    SelectorDoneClickListener(ImagesSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        data.putStringArrayListExtra("selector_results", activity.selectedPaths);
        // setResult has to come before finish for the caller to receive this result.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
