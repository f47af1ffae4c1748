/*
 * Forwards every touch on its view to the page's shared handleTouch; it shares its matrix pair
 * with ThreeImage2TouchListener and differs only in the image passed.
 */
package com.belberel.naturephotoframes;

import android.view.MotionEvent;
import android.view.View;

class TwoImage2TouchListener implements View.OnTouchListener {
    final ImageEditPage page;

    TwoImage2TouchListener(ImageEditPage page) {
        this.page = page;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Moves twoImage2 using secondMatrix and sixthMatrix. Returning true keeps the whole
        // gesture coming here.
        this.page.handleTouch(v, event, this.page.twoImage2, this.page.secondMatrix, this.page.sixthMatrix);
        return true;
    }
}
