/*
 * Receives StickerView events for ImageEditPage. Only two events act: an add is logged under the
 * page's TAG, and a double tap opens the text editor. The editor is started for a result with
 * request code 102. TextFormat1's confirm and back buttons answer with result codes 102 and 103.
 */
package com.belberel.naturephotoframes;

import android.content.Intent;
import android.util.Log;

import com.belberel.naturephotoframes.StickerClasses.StickerView;

class ImageEditStickerListener implements StickerView.StickerEventListener {
    final ImageEditPage page;

    ImageEditStickerListener(ImageEditPage page) {
        this.page = page;
    }

    @Override
    public void onStickerFlipped(com.belberel.naturephotoframes.StickerClasses.StickerItem st) {
    }

    @Override
    public void onStickerAdded(com.belberel.naturephotoframes.StickerClasses.StickerItem st) {
        Log.d(ImageEditPage.TAG, "onStickerAdded");
    }

    @Override
    public void onStickerZoomFinished(com.belberel.naturephotoframes.StickerClasses.StickerItem st) {
    }

    @Override
    public void onStickerDragFinished(com.belberel.naturephotoframes.StickerClasses.StickerItem st) {
    }

    @Override
    public void onStickerTouchedDown(com.belberel.naturephotoframes.StickerClasses.StickerItem st) {
    }

    @Override
    public void onStickerClicked(com.belberel.naturephotoframes.StickerClasses.StickerItem st) {
    }

    @Override
    public void onStickerDeleted(com.belberel.naturephotoframes.StickerClasses.StickerItem st) {
    }


    @Override
    public void onStickerDoubleTapped(com.belberel.naturephotoframes.StickerClasses.StickerItem st) {
        // Unlike the single-image listener, no photopath extra is sent here.
        Intent myIntent = new Intent(page, TextFormat1.class);
        page.startActivityForResult(myIntent, 102);
        // Called right after startActivityForResult so the slide animation applies to TextFormat1
        // opening.
        page.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);

    }
}
