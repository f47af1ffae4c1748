/*
 * Touch handler for the fourth slot. Events go to ImageEditPage.handleTouch with altImage4, and
 * FourImage4TouchListener shares the same pair of matrices.
 */
package com.belberel.naturephotoframes;

import android.view.MotionEvent;
import android.view.View;

class AltImage4TouchListener implements View.OnTouchListener {
    /**
     * Editor whose altImage4 and matrices are read on each event.
     */
    final ImageEditPage page;

    AltImage4TouchListener(ImageEditPage page) {
        this.page = page;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Moves altImage4 using fourthMatrix and eighthMatrix. Returning true keeps the whole
        // gesture coming here.
        this.page.handleTouch(v, event, this.page.altImage4, this.page.fourthMatrix, this.page.eighthMatrix);
        return true;
    }
}
