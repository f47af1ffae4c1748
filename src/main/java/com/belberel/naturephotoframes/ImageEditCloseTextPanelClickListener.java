/*
 * Changes only the visibility and animations of ImageEditPage's panels. Text that was already
 * placed is left untouched.
 */
package com.belberel.naturephotoframes;

import android.view.View;

/**
 * Hides the text panels and brings the main panel back with a slide-up animation.
 */
class ImageEditCloseTextPanelClickListener implements View.OnClickListener {
    final ImageEditPage page;

    ImageEditCloseTextPanelClickListener(ImageEditPage page) {
        this.page = page;

    }

    @Override
    public void onClick(View v) {
        page.expandedLayout.setVisibility(View.GONE);
        page.textOptionsLayout.setVisibility(View.GONE);
        page.textLayout.setVisibility(View.GONE);
        page.expandedLayout.startAnimation(page.slideDownAnim);
        // The main layout is made visible before its animation starts, so the slide-up is drawn.
        page.mainLayout.setVisibility(View.VISIBLE);
        page.mainLayout.startAnimation(page.slideUpAnim);

    }
}
