/*
 * Forwards every touch on its view to ImageEditPage.handleTouch; its matrix pair is the same one
 * ThreeImage1TouchListener passes for its own image.
 */
package com.belberel.naturephotoframes;

import android.view.MotionEvent;
import android.view.View;

/**
 * Feeds every touch to the page's handler with the first image and its matrices.
 */
class TwoImage1TouchListener implements View.OnTouchListener {
    final ImageEditPage page;

    TwoImage1TouchListener(ImageEditPage page) {
        this.page = page;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        page.handleTouch(v, event, page.twoImage1, page.firstMatrix, page.fifthMatrix);
        // Returning true consumes the event, so the view keeps receiving the rest of the gesture.
        return true;
    }
}
