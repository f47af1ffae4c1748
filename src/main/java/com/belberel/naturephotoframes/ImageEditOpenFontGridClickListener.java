/*
 * Font grid opener. It takes the same steps as the colour, shadow and texture openers, but the
 * adapter is fed page.fontFiles rather than a FrameData array.
 */
package com.belberel.naturephotoframes;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.belberel.naturephotoframes.adapters.TextStyleAdapter;

/**
 * Opens the style grid in mode 1 over the font files, in five columns, hiding the text row.
 */
class ImageEditOpenFontGridClickListener implements View.OnClickListener {
    final ImageEditPage page;

    ImageEditOpenFontGridClickListener(ImageEditPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.textOptionsLayout.setVisibility(View.VISIBLE);
        page.textStyleRecycler.setLayoutManager(new GridLayoutManager(page, 5));
        // A new adapter is built on every click.
        page.styleAdapter = new TextStyleAdapter(page, page.fontFiles, 1, 2);
        page.textStyleRecycler.setAdapter(page.styleAdapter);
        // The text row is hidden last, after the grid is ready. The align button swaps the two
        // rows back.
        page.textLayout.setVisibility(View.GONE);
    }
}
