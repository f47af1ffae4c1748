package com.belberel.naturephotoframes;

/**
 * Only the loaded callback acts. onError is ignored, so a failed load shows nothing.
 */
class InterstitialAdListener implements com.facebook.ads.InterstitialAdListener {
    final MainActivity activity;

    InterstitialAdListener(MainActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
    }

    @Override
    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {
    }

    // shows the interstitial once it has loaded
    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        this.activity.interstitialAd.show();
    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
    }
}
