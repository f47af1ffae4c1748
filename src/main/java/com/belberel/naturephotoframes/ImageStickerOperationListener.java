/*
 * Per-sticker callback. It edits ImageEditPage's stickerViews list, totalLayout and
 * selectedSticker directly, so removal and selection stay consistent on the page.
 */
package com.belberel.naturephotoframes;

import com.belberel.naturephotoframes.StickerClasses.ImageSticker;

/**
 * Binds one image sticker to the collage editor so it can remove itself or take the selection.
 */
class ImageStickerOperationListener implements ImageSticker.ImageStickerListener {
    final ImageEditPage page;
    /**
     * Sticker that removeSticker drops. selectSticker uses its argument instead.
     */
    final ImageSticker sticker;

    ImageStickerOperationListener(ImageEditPage page, ImageSticker sticker) {
        this.page = page;
        this.sticker = sticker;
    }

    /**
     * Drops the sticker from both the list and the layout so the two stay in step.
     */
    @Override
    public void removeSticker() {
        page.stickerViews.remove(sticker);
        page.totalLayout.removeView(sticker);
    }

    /**
     * The previous sticker leaves edit mode first, so only the newly chosen one stays in edit.
     */
    @Override
    public void selectSticker(ImageSticker sticker) {
        // This assumes page.selectedSticker is already set. A null here would throw before the new
        // sticker is selected.
        page.selectedSticker.setInEdit(false);
        page.selectedSticker = sticker;
        page.selectedSticker.setInEdit(true);
    }
}
