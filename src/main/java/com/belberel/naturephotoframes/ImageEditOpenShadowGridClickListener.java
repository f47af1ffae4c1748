/*
 * Shadow grid opener. It follows the same steps as the colour grid and replaces whatever grid
 * adapter page.styleAdapter held before.
 */
package com.belberel.naturephotoframes;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.belberel.naturephotoframes.adapters.TextStyleAdapter;

/**
 * Opens the style grid in mode 4 over the frame colors, in five columns, hiding the text row.
 */
class ImageEditOpenShadowGridClickListener implements View.OnClickListener {
    final ImageEditPage page;

    ImageEditOpenShadowGridClickListener(ImageEditPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // The options row opens before its recycler is filled. ImageEditShowAlignClickListener
        // closes it.
        page.textOptionsLayout.setVisibility(View.VISIBLE);
        page.textStyleRecycler.setLayoutManager(new GridLayoutManager(page, 5));
        // The text colour grid uses the same colors; only the mode number differs.
        page.styleAdapter = new TextStyleAdapter(page, page.frameData.colorCodes, 4, 2);
        page.textStyleRecycler.setAdapter(page.styleAdapter);
        // Only one of the text row and the options row stays visible.
        page.textLayout.setVisibility(View.GONE);
    }
}
