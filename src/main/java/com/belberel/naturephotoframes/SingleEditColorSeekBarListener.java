/*
 * Turns seek bar progress into a brightness color filter on mainImage, rebuilt on every change.
 * fromUser is ignored, so changes made in code also apply.
 */
package com.belberel.naturephotoframes;

import android.widget.SeekBar;

class SingleEditColorSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final SingleEditPage page;

    SingleEditColorSeekBarListener(SingleEditPage page) {
        this.page = page;

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        page.mainImage.setColorFilter(SingleEditPage.brightnessFilter(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
