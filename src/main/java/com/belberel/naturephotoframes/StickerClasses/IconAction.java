/*
 * Implemented by DeleteIconAction, FlipIconAction and ScaleIconAction. Each receives the
 * StickerView so it can act on that view's current sticker.
 */
package com.belberel.naturephotoframes.StickerClasses;

import android.view.MotionEvent;

/**
 * What a StickerIcon does to the current sticker while its icon is dragged and when it is let go.
 */
public interface IconAction {
    void onActionMove(StickerView view, MotionEvent event);

    void onActionUp(StickerView view, MotionEvent event);
}
