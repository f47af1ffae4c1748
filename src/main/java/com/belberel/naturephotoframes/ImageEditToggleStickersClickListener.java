/*
 * Counterpart of the gallery toggle. stickerMenuOpen decides whether the panel closes or opens.
 * Opening refills stickerRecycler through the shared stickerAdapter with loveStickerIds in mode 5.
 */
package com.belberel.naturephotoframes;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

/**
 * Opens or closes the sticker grid; the gallery panel is always hidden first.
 */
class ImageEditToggleStickersClickListener implements View.OnClickListener {
    final ImageEditPage page;

    ImageEditToggleStickersClickListener(ImageEditPage page) {
        this.page = page;

    }

    @Override
    public void onClick(View v) {
        page.galleryView.setVisibility(View.GONE);
        // This flag is the only record of the panel's state. The gallery toggle sets it false when
        // it hides recycleLayout.
        if (page.stickerMenuOpen) {
            page.recycleLayout.setVisibility(View.GONE);
            // The view is hidden first, then the slide-down animation plays on it.
            page.recycleLayout.startAnimation(page.slideDownAnim);
            page.stickerMenuOpen = false;
        } else {
            page.recycleLayout.setVisibility(View.VISIBLE);
            // Layout manager and adapter are set again on every open, as a four-column grid.
            page.stickerRecycler.setLayoutManager(new GridLayoutManager(page, 4));
            // Images and mode are set before setAdapter, so the grid binds with the sticker list
            // from its first layout.
            page.stickerAdapter.setImagesAndMode(page.loveStickerIds, 5);
            page.stickerRecycler.setAdapter(page.stickerAdapter);

            // Set last, after the panel is filled.
            page.stickerMenuOpen = true;
        }
    }
}
