/*
 * Flips ImageEditPage's galleryOpen flag and matches galleryView's visibility to it. It also
 * clears stickerMenuOpen and hides recycleLayout, mirroring ImageEditToggleStickersClickListener.
 */
package com.belberel.naturephotoframes;

import android.view.View;

/**
 * Toggles the gallery panel. The sticker menu is closed first, so both are never open at once.
 */
class ImageEditToggleGalleryClickListener implements View.OnClickListener {
    final ImageEditPage page;

    ImageEditToggleGalleryClickListener(ImageEditPage page) {
        this.page = page;

    }

    @Override
    public void onClick(View v) {
        page.recycleLayout.setVisibility(View.GONE);
        page.stickerMenuOpen = false;
        // The flag decides the branch, so it must track galleryView's visibility. Both are changed
        // together in each branch.
        if (page.galleryOpen) {
            page.galleryView.setVisibility(View.GONE);
            page.galleryOpen = false;
        } else {
            page.galleryView.setVisibility(View.VISIBLE);
            // The gallery is set up again on every open.
            page.setupGallery();
            page.galleryOpen = true;
        }
    }
}
