/*
 * Interstitial callback bound to one ImageEditPage. The load callback reads that page's
 * interstitialAd field, so the page must have assigned it before loading finishes.
 */
package com.belberel.naturephotoframes;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

/**
 * Shows ImageEditPage's interstitial once it has loaded. Every other callback is empty.
 */
class AdLoadListener implements com.facebook.ads.InterstitialAdListener {
    final ImageEditPage page;

    AdLoadListener(ImageEditPage page) {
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
        // The ad is shown the moment it is ready, with no further trigger from the page.
        page.interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

}
