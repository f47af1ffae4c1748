/*
 * Per-frame listener for a SmileRating animator with two modes chosen by the rating's
 * selectionAnimating flag: in selection mode it stores the animated fraction and redraws,
 * otherwise it passes the animated Float value to setFaceSmile.
 */
package com.belberel.naturephotoframes.smile;

import android.animation.ValueAnimator;

class SmileAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SmileRating rating;

    SmileAnimatorUpdateListener(SmileRating rating) {
        this.rating = rating;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (this.rating.selectionAnimating) {
            this.rating.selectionFraction = valueAnimator.getAnimatedFraction();
            // No smiley selected: run the fraction backwards
            if (-1 == this.rating.selectedIndex) {
                // E.g. at fraction 0.25 with no selection, selectionFraction becomes 0.75.
                this.rating.selectionFraction = 1.0f - this.rating.selectionFraction;
            }
            this.rating.invalidate();
            return;
        }
        this.rating.setFaceSmile((Float) valueAnimator.getAnimatedValue());
    }
}
