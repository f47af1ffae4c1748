package com.belberel.naturephotoframes;

import android.view.MotionEvent;
import android.view.View;

class TopLeftTouchListener implements View.OnTouchListener {
    final ImageEditPage page;

    TopLeftTouchListener(ImageEditPage page) {
        this.page = page;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Moves threeImage2 using secondMatrix and sixthMatrix, the same pair
        // BottomRightTouchListener uses.
        this.page.handleTouch(v, event, this.page.threeImage2, this.page.secondMatrix, this.page.sixthMatrix);
        // Returning true consumes ACTION_DOWN, so this view keeps getting the rest of the gesture.
        return true;
    }
}
