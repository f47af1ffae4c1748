/*
 * Touch handler for the third slot of this layout. Every event is forwarded to
 * ImageEditPage.handleTouch together with altImage3 and its matrix pair.
 */
package com.belberel.naturephotoframes;

import android.view.MotionEvent;
import android.view.View;

class AltImage3TouchListener implements View.OnTouchListener {
    /**
     * Editor whose altImage3 and matrices are read on each event.
     */
    final ImageEditPage page;

    AltImage3TouchListener(ImageEditPage page) {
        this.page = page;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Moves altImage3 using thirdMatrix and seventhMatrix. Returning true keeps the whole
        // gesture coming here.
        this.page.handleTouch(v, event, this.page.altImage3, this.page.thirdMatrix, this.page.seventhMatrix);
        return true;
    }
}
