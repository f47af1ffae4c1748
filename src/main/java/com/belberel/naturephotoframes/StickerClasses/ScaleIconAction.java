/*
 * Sends each move to StickerView.zoomAndRotateCurrentSticker. On release it reports the view's
 * current sticker to stickerListener as done zooming.
 */
package com.belberel.naturephotoframes.StickerClasses;

import android.view.MotionEvent;

/**
 * Dragging the icon zooms and turns the current sticker about its centre.
 */
public class ScaleIconAction implements IconAction {
    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
        view.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        // This assumes stickerListener is set, because the call is unguarded.
        view.stickerListener.onStickerZoomFinished(view.currentSticker);
    }
}
