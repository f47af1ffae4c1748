/*
 * Touch handler for the second slot of this layout. Each event goes straight to
 * ImageEditPage.handleTouch along with that slot's view and its two matrices.
 */
package com.belberel.naturephotoframes;

import android.view.MotionEvent;
import android.view.View;

class AltImage2TouchListener implements View.OnTouchListener {
    /**
     * Editor whose altImage2 and matrices are read on each event.
     */
    final ImageEditPage page;

    AltImage2TouchListener(ImageEditPage page) {
        this.page = page;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Moves altImage2 using secondMatrix and sixthMatrix. Returning true keeps the whole
        // gesture coming here.
        this.page.handleTouch(v, event, this.page.altImage2, this.page.secondMatrix, this.page.sixthMatrix);
        return true;
    }
}
