/*
 * On a click, dismisses the owning ConfirmDialog's dialog first, then finishes the activity held
 * as its context, so both the dialog and the screen go.
 */
package com.belberel.naturephotoframes.smile;

import android.app.Activity;
import android.view.View;

class ConfirmOkListener implements View.OnClickListener {
    final ConfirmDialog owner;

    ConfirmOkListener(ConfirmDialog owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.owner.dialog.dismiss();
        // The context must be the Activity that showed the dialog; it is left.
        ((Activity) this.owner.context).finish();
    }
}
