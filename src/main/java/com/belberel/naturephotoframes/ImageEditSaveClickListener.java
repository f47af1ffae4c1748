/*
 * Before the capture it hides the sticker menu and gallery and turns off edit mode on the selected
 * sticker and on stickerView, so the bitmap shows them out of edit mode. It captures totalLayout
 * at its current width and height.
 */
package com.belberel.naturephotoframes;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

/**
 * Saves the composed image, then opens Save1 and closes this editor; when the save fails, the
 * editor stays open.
 */
class ImageEditSaveClickListener implements View.OnClickListener {
    final ImageEditPage page;

    ImageEditSaveClickListener(ImageEditPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.recycleLayout.setVisibility(View.GONE);
        page.stickerMenuOpen = false;
        page.galleryView.setVisibility(View.GONE);
        if (page.selectedSticker != null) {
            page.selectedSticker.setInEdit(false);
        }

        if (page.stickerView != null) {
            page.stickerView.setInEdit(false);
        }
        Bitmap screenshot = page.captureView(page.totalLayout, page.totalLayout.getWidth(), page.totalLayout.getHeight());
        if (!page.saveBitmap(screenshot)) {
            Toast.makeText(page, R.string.save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // adCounter is static and shared with MainActivity. When it equals the adnumber resource
        // parsed as an int, setupAd runs and the counter restarts at 1; otherwise it only
        // increments. With adnumber 3, saves at counts 1 and 2 increment and the save at 3
        // triggers the ad.
        if (MainActivity.adCounter == Integer.parseInt(page.getString(R.string.adnumber))) {
            page.setupAd();
            Intent myIntent = new Intent(page, Save1.class);
            page.startActivity(myIntent);
            MainActivity.adCounter = 1;


        } else {
            MainActivity.adCounter++;
            Intent myIntent = new Intent(page, Save1.class);
            page.startActivity(myIntent);

        }
        // The transition override comes after startActivity and before finish, so opening Save1
        // uses the slide-left animations.
        page.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
        page.finish();
    }
}
