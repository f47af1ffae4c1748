/*
 * Forwards every touch on its view to the shared ImageEditPage.handleTouch, adding which image and
 * which two page matrices that handler should work on.
 */
package com.belberel.naturephotoframes;

import android.view.MotionEvent;
import android.view.View;

class ThreeImage1TouchListener implements View.OnTouchListener {
    final ImageEditPage page;

    ThreeImage1TouchListener(ImageEditPage page) {
        this.page = page;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Moves threeImage1 using firstMatrix and fifthMatrix. Returning true keeps the whole
        // gesture coming here.
        this.page.handleTouch(v, event, this.page.threeImage1, this.page.firstMatrix, this.page.fifthMatrix);
        return true;
    }
}
