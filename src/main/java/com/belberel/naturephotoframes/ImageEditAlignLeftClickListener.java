/*
 * ALIGN_NORMAL aligns to the text's start edge, which is the left for left-to-right text, then
 * calls updateTextSticker.
 */
package com.belberel.naturephotoframes;

import android.text.Layout;
import android.view.View;

class ImageEditAlignLeftClickListener implements View.OnClickListener {
    final ImageEditPage page;

    ImageEditAlignLeftClickListener(ImageEditPage page) {
        this.page = page;

    }

    @Override
    public void onClick(View v) {

        page.alignment = Layout.Alignment.ALIGN_NORMAL;
        page.updateTextSticker();

    }
}
