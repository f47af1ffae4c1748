/*
 * Receives banner ad events for MainScreen. All four callbacks are empty, so a failed or clicked
 * banner changes nothing, and the screen reference goes unused here.
 */
package com.belberel.naturephotoframes;

class BannerScreenAdListener implements com.facebook.ads.AdListener {
    final MainScreen screen;

    BannerScreenAdListener(MainScreen screen) {
        this.screen = screen;

    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
    }
}
