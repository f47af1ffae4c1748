/*
 * Undoes the four grid openers by swapping the two rows back. page.styleAdapter and the recycler
 * are left as they were.
 */
package com.belberel.naturephotoframes;

import android.view.View;

/**
 * Shows the alignment row again and hides the style grid that the grid openers show.
 */
class ImageEditShowAlignClickListener implements View.OnClickListener {
    final ImageEditPage page;

    ImageEditShowAlignClickListener(ImageEditPage page) {
        this.page = page;

    }

    @Override
    public void onClick(View v) {
        page.textLayout.setVisibility(View.VISIBLE);
        page.textOptionsLayout.setVisibility(View.GONE);

    }
}
