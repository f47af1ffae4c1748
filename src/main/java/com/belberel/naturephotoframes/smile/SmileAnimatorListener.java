/*
 * Lifecycle listener for a SmileRating animation: at start, when a smiley is selected, it passes
 * that smiley's value to setFaceSmile, and at end it calls finishAnimation. Cancel and repeat do
 * nothing.
 */
package com.belberel.naturephotoframes.smile;

import android.animation.Animator;

class SmileAnimatorListener implements Animator.AnimatorListener {
    final SmileRating rating;

    SmileAnimatorListener(SmileRating rating) {
        this.rating = rating;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        // -1 marks no selection; indexing smileys with it would throw.
        if (-1 != this.rating.selectedIndex) {
            this.rating.setFaceSmile(this.rating.smileys.get(this.rating.selectedIndex).value);
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        this.rating.finishAnimation();
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }
}
