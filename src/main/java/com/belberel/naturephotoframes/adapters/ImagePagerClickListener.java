/*
 * Handles a tap on a resource page of ImagePagerAdapter. Only when the pager's mode is 3 does it
 * cast the context to SecondActivity and report the page position. Otherwise the tap does nothing.
 */
package com.belberel.naturephotoframes.adapters;

import android.view.View;

import com.belberel.naturephotoframes.SecondActivity;

class ImagePagerClickListener implements View.OnClickListener {
    final ImagePagerAdapter pager;
    final int position;

    ImagePagerClickListener(ImagePagerAdapter imagePagerAdapter, int i) {
        this.pager = imagePagerAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        if (this.pager.mode == 3) {
            ((SecondActivity) this.pager.context).onPagerItemClicked(position);
        }
    }
}
