/*
 * Click handler that dismisses the dialog passed to its constructor and does nothing else;
 * ExitConfirmDialog attaches it to its frmNo frame.
 */
package com.belberel.naturephotoframes.smile;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final Dialog dialog;
    final ExitConfirmDialog owner;

    DismissClickListener(ExitConfirmDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
