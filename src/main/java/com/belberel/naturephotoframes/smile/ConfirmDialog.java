/*
 * Builds a title-less dialog from R.layout.alertdialog with a transparent window background, finds
 * its close image and its ok and cancel texts, and gives each its own listener that receives this
 * wrapper. show() displays the dialog and only then turns off cancelling by back press or outside
 * touch.
 */
package com.belberel.naturephotoframes.smile;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.belberel.naturephotoframes.R;

public class ConfirmDialog {
    Dialog dialog;
    Context context;
    private TextView okButton, cancelText;
    public ImageView cancelButton;

    public ConfirmDialog(Context context) {
        this.context = context;
        dialog = new Dialog(this.context);
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of the next line.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alertdialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        cancelButton = (ImageView) dialog.findViewById(R.id.btnCacncel);
        cancelText = (TextView) dialog.findViewById(R.id.cancel);
        okButton = (TextView) dialog.findViewById(R.id.ok);
        cancelButton.setOnClickListener(new ConfirmCloseListener(this));
        okButton.setOnClickListener(new ConfirmOkListener(this));
        cancelText.setOnClickListener(new ConfirmCancelListener(this));

    }

    public void show() {
        dialog.show();
        dialog.setCancelable(false);
    }
}
