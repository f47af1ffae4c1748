/*
 * Sets the page's shared alignment field to centered and calls updateTextSticker; stickers added
 * later also read this field.
 */
package com.belberel.naturephotoframes;

import android.text.Layout;
import android.view.View;

class ImageEditAlignCenterClickListener implements View.OnClickListener {
    final ImageEditPage page;

    ImageEditAlignCenterClickListener(ImageEditPage page) {
        this.page = page;

    }

    @Override
    public void onClick(View v) {
        page.alignment = Layout.Alignment.ALIGN_CENTER;
        page.updateTextSticker();

    }
}
