package com.belberel.naturephotoframes;

import android.view.MotionEvent;
import android.view.View;

class MidTopTouchListener implements View.OnTouchListener {
    final ImageEditPage page;

    MidTopTouchListener(ImageEditPage page) {
        this.page = page;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Moves fourImage3 using thirdMatrix and seventhMatrix, the same pair
        // TopRightTouchListener uses.
        this.page.handleTouch(v, event, this.page.fourImage3, this.page.thirdMatrix, this.page.seventhMatrix);
        return true;
    }
}
