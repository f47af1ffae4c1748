/*
 * Forwards every touch on its view to the shared ImageEditPage.handleTouch, together with one
 * image field of the page and a pair of page matrices, so a single handler serves each photo slot.
 */
package com.belberel.naturephotoframes;

import android.view.MotionEvent;
import android.view.View;

class ThreeImage3TouchListener implements View.OnTouchListener {
    final ImageEditPage page;

    ThreeImage3TouchListener(ImageEditPage page) {
        this.page = page;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Moves threeImage3 using thirdMatrix and seventhMatrix, the same pair
        // FourImage3TouchListener uses.
        this.page.handleTouch(v, event, this.page.threeImage3, this.page.thirdMatrix, this.page.seventhMatrix);
        // Returning true consumes ACTION_DOWN, so this view keeps getting the rest of the gesture.
        return true;
    }
}
