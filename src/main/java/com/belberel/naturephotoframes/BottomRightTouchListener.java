package com.belberel.naturephotoframes;

import android.view.MotionEvent;
import android.view.View;

class BottomRightTouchListener implements View.OnTouchListener {
    final ImageEditPage page;

    BottomRightTouchListener(ImageEditPage page) {
        this.page = page;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Moves fourImage2 using secondMatrix and sixthMatrix, the same pair TopLeftTouchListener
        // uses.
        this.page.handleTouch(v, event, this.page.fourImage2, this.page.secondMatrix, this.page.sixthMatrix);
        return true;
    }
}
