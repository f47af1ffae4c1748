/*
 * Handles the remind-me click with the same steps as the close handler: dismiss the owning
 * RateDialog, then code 1 calls MainActivity.closeActivity and code 3 calls
 * Save1.onRateDialogClosed; other codes only dismiss.
 */
package com.belberel.naturephotoframes.smile;

import android.view.View;

import com.belberel.naturephotoframes.MainActivity;
import com.belberel.naturephotoframes.Save1;

class RemindClickListener implements View.OnClickListener {
    final int action;
    final RateDialog owner;

    RemindClickListener(RateDialog owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.owner.dialog.dismiss();
        if (this.action == 1) {
            ((MainActivity) this.owner.context).closeActivity();
        } else if (this.action == 3) {
            ((Save1) this.owner.context).onRateDialogClosed();
        }
    }
}
