/*
 * Ignores drag moves entirely. Its only effect comes on release, through
 * StickerView.removeCurrentSticker.
 */
package com.belberel.naturephotoframes.StickerClasses;

import android.view.MotionEvent;

/**
 * Removes the current sticker when its icon is let go.
 */
public class DeleteIconAction implements IconAction {
    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.removeCurrentSticker();
    }
}
