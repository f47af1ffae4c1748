package com.belberel.naturephotoframes;

import android.view.View;

/**
 * Reverses the grid openers: the text row shows again and the options grid hides.
 */
class ImageEditClosePanelClickListener implements View.OnClickListener {
    final ImageEditPage page;

    ImageEditClosePanelClickListener(ImageEditPage page) {
        this.page = page;

    }

    @Override
    public void onClick(View v) {
        page.textLayout.setVisibility(View.VISIBLE);
        page.textOptionsLayout.setVisibility(View.GONE);

    }
}
