/*
 * Touch handler for the third slot of the four-photo layout. It delegates every event to
 * ImageEditPage.handleTouch along with the slot's view.
 */
package com.belberel.naturephotoframes;

import android.view.MotionEvent;
import android.view.View;

class FourImage3TouchListener implements View.OnTouchListener {
    /**
     * Editor whose fourImage3 and matrices are read on each event.
     */
    final ImageEditPage page;

    FourImage3TouchListener(ImageEditPage page) {
        this.page = page;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Moves fourImage3 using thirdMatrix and seventhMatrix, the same pair
        // ThreeImage3TouchListener uses.
        this.page.handleTouch(v, event, this.page.fourImage3, this.page.thirdMatrix, this.page.seventhMatrix);
        // Returning true keeps the rest of the gesture on this view.
        return true;
    }
}
