/*
 * Touch handler for the second slot of the four-photo layout. Every event is handed to
 * ImageEditPage.handleTouch, which moves the view.
 */
package com.belberel.naturephotoframes;

import android.view.MotionEvent;
import android.view.View;

class FourImage2TouchListener implements View.OnTouchListener {
    /**
     * Editor whose fourImage2 and matrices are read on each event.
     */
    final ImageEditPage page;

    FourImage2TouchListener(ImageEditPage page) {
        this.page = page;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Moves fourImage2 using secondMatrix and sixthMatrix, the same pair
        // ThreeImage2TouchListener uses.
        this.page.handleTouch(v, event, this.page.fourImage2, this.page.secondMatrix, this.page.sixthMatrix);
        // Returning true keeps the whole gesture coming here.
        return true;
    }
}
