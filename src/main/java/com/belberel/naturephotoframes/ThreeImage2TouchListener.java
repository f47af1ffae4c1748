/*
 * Forwards every touch on its view to the shared ImageEditPage.handleTouch, together with one
 * image field of the page and a pair of page matrices, so a single handler serves each photo slot.
 */
package com.belberel.naturephotoframes;

import android.view.MotionEvent;
import android.view.View;

class ThreeImage2TouchListener implements View.OnTouchListener {
    final ImageEditPage page;

    ThreeImage2TouchListener(ImageEditPage page) {
        this.page = page;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Moves threeImage2 using secondMatrix and sixthMatrix, the same pair
        // FourImage2TouchListener uses.
        this.page.handleTouch(v, event, this.page.threeImage2, this.page.secondMatrix, this.page.sixthMatrix);
        // Returning true consumes ACTION_DOWN, so this view keeps getting the rest of the gesture.
        return true;
    }
}
