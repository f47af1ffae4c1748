/*
 * Confirms the edited text. If the stored text is empty, a toast shows and the screen stays open.
 * Otherwise the field's text goes back under textdata, with the data URI and the value, ID and
 * boolean extras.
 */
package com.belberel.naturephotoframes;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class TextFormatConfirmClickListener implements View.OnClickListener {
    final TextFormat1 activity;

    TextFormatConfirmClickListener(TextFormat1 activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        // The stored text follows the field through TextFormatTextWatcher.
        if (activity.text.length() == 0) {
            Toast.makeText(activity, "please Enter Text", Toast.LENGTH_SHORT).show();
        } else {
            activity.text = activity.inputText.getText().toString();
            System.out.println("dataof" + activity.text);
            Intent myIntent = new Intent(activity, ImageEditPage.class);
            myIntent.putExtra("textdata", activity.text);
            myIntent.setData(activity.dataUri);
            myIntent.putExtra("value", activity.value);
            myIntent.putExtra("ID", activity.id);
            myIntent.putExtra("boolean", activity.flag);
            // Result code 102 separates confirm from the back button's 103 in the caller's result
            // handling.
            activity.setResult(102, myIntent);
            activity.finish();
        }
    }
}
