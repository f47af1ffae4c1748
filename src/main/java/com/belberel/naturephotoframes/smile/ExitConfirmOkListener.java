/*
 * Holds the dialog and the context it was shown from; a click hands control to
 * ImageEditPage.exitPage, so what happens to the page and the dialog is up to that method.
 */
package com.belberel.naturephotoframes.smile;

import android.content.Context;
import android.view.View;

import com.belberel.naturephotoframes.ImageEditPage;

class ExitConfirmOkListener implements View.OnClickListener {
    final Context context;
    final ExitConfirmDialog owner;

    ExitConfirmOkListener(ExitConfirmDialog owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    /**
     * Does not dismiss the dialog itself. The context must be an ImageEditPage, or the cast
     * throws.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ((ImageEditPage) this.context).exitPage();
    }
}
