/*
 * Callback bound to one ImageSticker. Removal drops that sticker from the page's stickers list and
 * from mainLayout. Selection moves edit mode from activeSticker to the tapped sticker.
 */
package com.belberel.naturephotoframes;

import com.belberel.naturephotoframes.StickerClasses.ImageSticker;

class SingleEditImageStickerListener implements ImageSticker.ImageStickerListener {
    final SingleEditPage editPage;
    final ImageSticker sticker;

    SingleEditImageStickerListener(SingleEditPage editPage, ImageSticker sticker) {
        this.editPage = editPage;
        this.sticker = sticker;
    }

    @Override
    public void removeSticker() {
        editPage.stickers.remove(sticker);
        editPage.mainLayout.removeView(sticker);
    }

    @Override
    public void selectSticker(ImageSticker sticker) {
        // activeSticker must be set before the first selection, or this call dereferences null.
        editPage.activeSticker.setInEdit(false);
        editPage.activeSticker = sticker;
        editPage.activeSticker.setInEdit(true);
    }
}
