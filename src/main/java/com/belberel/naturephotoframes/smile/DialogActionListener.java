/*
 * Handles the rate dialog's close click: it dismisses the owning RateDialog, then code 1 calls
 * MainActivity.closeActivity, code 3 calls Save1.onRateDialogClosed, and any other code only
 * dismisses.
 */
package com.belberel.naturephotoframes.smile;

import android.view.View;

import com.belberel.naturephotoframes.MainActivity;
import com.belberel.naturephotoframes.Save1;

class DialogActionListener implements View.OnClickListener {
    final int action;
    final RateDialog owner;

    DialogActionListener(RateDialog owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.owner.dialog.dismiss();
        // Each branch casts the dialog's context, so code 1 needs a MainActivity host and code 3 a
        // Save1 host.
        if (this.action == 1) {
            ((MainActivity) this.owner.context).closeActivity();
        } else if (this.action == 3) {
            ((Save1) this.owner.context).onRateDialogClosed();
        }
    }
}
