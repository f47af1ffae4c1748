package com.belberel.naturephotoframes;

import android.view.View;
import android.widget.AdapterView;

/**
 * Shows the tapped frame over the single photo.
 */
class SingleEditFrameClickListener implements AdapterView.OnItemClickListener {
    final SingleEditPage page;

    SingleEditFrameClickListener(SingleEditPage page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position,
                            long id) {
        // The position must index into frameImages. It is stored before the adapter refresh.
        page.frameposition = position;
        page.famousFramesImage.setImageResource(page.frameResources.frameImages[page.frameposition]);
        page.frameGalleryAdapter.refresh();
    }

}
