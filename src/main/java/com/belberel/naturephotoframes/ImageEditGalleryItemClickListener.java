/*
 * Gallery item click handler. It records the chosen index on ImageEditPage, has the page draw that
 * frame, then asks the gallery adapter to refresh.
 */
package com.belberel.naturephotoframes;

import android.view.View;
import android.widget.AdapterView;

/**
 * Shows the tapped gallery frame on the multi-image editor.
 */
class ImageEditGalleryItemClickListener implements AdapterView.OnItemClickListener {
    final ImageEditPage page;

    ImageEditGalleryItemClickListener(ImageEditPage page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position,
                            long id) {
        // The position is stored before showFrame and the adapter refresh.
        page.galleryPosition = position;
        // The stored field is passed on rather than the raw argument. Both hold the same value.
        page.showFrame(page.galleryPosition);
        page.galleryAdapter.refresh();
    }
}
