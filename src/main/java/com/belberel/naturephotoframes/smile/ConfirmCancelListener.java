/*
 * Dismisses the owning ConfirmDialog's dialog on any click of the view it is attached to, and does
 * nothing else.
 */
package com.belberel.naturephotoframes.smile;

import android.view.View;

class ConfirmCancelListener implements View.OnClickListener {
    final ConfirmDialog owner;

    ConfirmCancelListener(ConfirmDialog owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Only closes the dialog; the activity that showed it stays.
        this.owner.dialog.dismiss();
    }
}
