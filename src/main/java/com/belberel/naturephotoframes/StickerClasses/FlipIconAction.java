/*
 * Ignores drag moves. On release it asks the StickerView to flip its current sticker, which
 * toggles a mirror rather than changing the matrix.
 */
package com.belberel.naturephotoframes.StickerClasses;

import android.view.MotionEvent;

/**
 * Mirrors the current sticker left to right when its icon is let go.
 */
public class FlipIconAction implements IconAction {
    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.flipCurrentSticker();
    }
}
