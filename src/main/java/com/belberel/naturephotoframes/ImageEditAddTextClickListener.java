/*
 * Handles the add-text click by hiding the sticker menu, main bar and gallery, then sliding the
 * expanded layout in. It then places a new text sticker on stickerView with the placeholder text
 * at size 14. The sticker takes its typeface, shader, color, alignment and shadow from the page's
 * current style fields, so it matches the last style the user chose.
 */
package com.belberel.naturephotoframes;

import android.view.View;

import com.belberel.naturephotoframes.StickerClasses.TextSticker;

class ImageEditAddTextClickListener implements View.OnClickListener {
    final ImageEditPage page;

    ImageEditAddTextClickListener(ImageEditPage page) {
        this.page = page;

    }

    @Override
    public void onClick(View v) {
        page.recycleLayout.setVisibility(View.GONE);
        page.stickerMenuOpen = false;
        page.mainLayout.setVisibility(View.GONE);
        page.galleryView.setVisibility(View.GONE);
        page.expandedLayout.setVisibility(View.VISIBLE);
        page.mainLayout.startAnimation(page.slideDownAnim);
        page.expandedLayout.startAnimation(page.slideUpAnim);
        page.stickerView.setVisibility(View.VISIBLE);
        // defaultText is reset on every click, so each new sticker starts with the same
        // placeholder whatever was typed before.
        page.defaultText = "Double Tap Here";
        TextSticker sticker = new TextSticker(page.getApplicationContext());
        sticker.setText(page.defaultText);
        sticker.setTextSize(14);
        sticker.setTypeface(page.currentTypeface);
        sticker.setShader(page.currentShader);
        sticker.setTextColor(page.textColor);
        sticker.setTextAlign(page.alignment);
        sticker.setShadow(page.shadowRadius, page.shadowColor);
        // refreshLayout() runs after every setter and before the sticker is added.
        sticker.refreshLayout();
        page.stickerView.addSticker(sticker, 1);

    }
}
