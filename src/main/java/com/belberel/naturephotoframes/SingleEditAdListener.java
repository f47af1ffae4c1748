/*
 * Shows the interstitial as soon as it loads. Because onError is empty, a failed load shows
 * nothing and the page goes on.
 */
package com.belberel.naturephotoframes;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

/**
 * Only onAdLoaded reacts, showing the page's interstitialAd. Every other callback is empty.
 */
class SingleEditAdListener implements com.facebook.ads.InterstitialAdListener {
    final SingleEditPage page;

    SingleEditAdListener(SingleEditPage page) {
        this.page = page;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The page's interstitialAd field must already hold the ad that is loading.
        page.interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

}
