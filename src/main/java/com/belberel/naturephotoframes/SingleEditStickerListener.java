/*
 * Logs each StickerView event for SingleEditPage under its TAG. Only a double tap does more: it
 * opens TextFormat1 for a result with request code 102, passing the page's photopath.
 */
package com.belberel.naturephotoframes;

import android.content.Intent;
import android.util.Log;

import com.belberel.naturephotoframes.StickerClasses.StickerItem;
import com.belberel.naturephotoframes.StickerClasses.StickerView;

class SingleEditStickerListener implements StickerView.StickerEventListener {
    final SingleEditPage page;

    SingleEditStickerListener(SingleEditPage page) {
        this.page = page;
    }

    @Override
    public void onStickerFlipped(StickerItem st) {
        Log.d(SingleEditPage.TAG, "onStickerFlipped");
    }

    @Override
    public void onStickerAdded(StickerItem st) {
        Log.d(SingleEditPage.TAG, "onStickerAdded");
    }

    @Override
    public void onStickerZoomFinished(StickerItem st) {
        Log.d(SingleEditPage.TAG, "onStickerZoomFinished");
    }

    @Override
    public void onStickerDragFinished(StickerItem st) {
        Log.d(SingleEditPage.TAG, "onStickerDragFinished");
    }

    @Override
    public void onStickerTouchedDown(StickerItem st) {
        Log.d(SingleEditPage.TAG, "onStickerTouchedDown");
    }

    @Override
    public void onStickerClicked(StickerItem st) {
        Log.d(SingleEditPage.TAG, "onStickerClicked");
    }

    @Override
    public void onStickerDeleted(StickerItem st) {
        Log.d(SingleEditPage.TAG, "onStickerDeleted");
    }

    @Override
    public void onStickerDoubleTapped(StickerItem st) {
        Intent i = new Intent(page, TextFormat1.class);
        // The key photopath is what TextFormat1 receives. Its confirm and back buttons answer with
        // result codes 102 and 103.
        i.putExtra("photopath", page.photopath);
        page.startActivityForResult(i, 102);
        // Placed after startActivityForResult so the slide-left animation applies to TextFormat1
        // opening.
        page.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }
}
