/*
 * ALIGN_OPPOSITE aligns to the text's end edge, which is the right for left-to-right text, then
 * calls updateTextSticker.
 */
package com.belberel.naturephotoframes;

import android.text.Layout;
import android.view.View;

class ImageEditAlignRightClickListener implements View.OnClickListener {
    final ImageEditPage page;

    ImageEditAlignRightClickListener(ImageEditPage page) {
        this.page = page;

    }

    @Override
    public void onClick(View v) {

        page.alignment = Layout.Alignment.ALIGN_OPPOSITE;
        page.updateTextSticker();

    }
}
