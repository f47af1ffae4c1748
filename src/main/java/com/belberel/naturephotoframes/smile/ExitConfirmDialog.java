/*
 * Creates and shows a new title-less dialog from R.layout.viewdialog on each show call, wiring its
 * frmNo frame to dismiss that dialog and its frmOk frame to an ExitConfirmOkListener given the
 * context.
 */
package com.belberel.naturephotoframes.smile;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.FrameLayout;

import com.belberel.naturephotoframes.R;

public class ExitConfirmDialog {
    private Context context;

    public void show(Context context) {
        this.context = context;
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelling is turned off before the dialog is shown, so back presses and outside touches
        // never close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.viewdialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((FrameLayout) dialog.findViewById(R.id.frmNo)).setOnClickListener(new DismissClickListener(this, dialog));
        ((FrameLayout) dialog.findViewById(R.id.frmOk)).setOnClickListener(new ExitConfirmOkListener(this, context));
        dialog.show();
    }
}
