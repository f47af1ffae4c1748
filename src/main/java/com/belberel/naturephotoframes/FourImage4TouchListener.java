/*
 * Touch handler for the fourth slot of the four-photo layout. It forwards events to
 * ImageEditPage.handleTouch and shares its matrix pair with AltImage4TouchListener.
 */
package com.belberel.naturephotoframes;

import android.view.MotionEvent;
import android.view.View;

class FourImage4TouchListener implements View.OnTouchListener {
    /**
     * Editor whose fourImage4 and matrices are read per event.
     */
    final ImageEditPage page;

    FourImage4TouchListener(ImageEditPage page) {
        this.page = page;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Moves fourImage4 using fourthMatrix and eighthMatrix. Returning true keeps the whole
        // gesture coming here.
        this.page.handleTouch(v, event, this.page.fourImage4, this.page.fourthMatrix, this.page.eighthMatrix);
        return true;
    }
}
