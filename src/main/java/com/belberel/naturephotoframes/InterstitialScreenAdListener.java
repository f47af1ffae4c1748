package com.belberel.naturephotoframes;

/**
 * Only the loaded callback acts. The two-argument a, which carries an error, is ignored, so a
 * failed load shows nothing.
 */
class InterstitialScreenAdListener implements com.facebook.ads.o {
    final MainScreen screen;

    InterstitialScreenAdListener(MainScreen screen) {
        this.screen = screen;

    }

    @Override
    public void a(com.facebook.ads.Ad ad) {
    }

    @Override
    public void a(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
    }

    @Override
    public void b(com.facebook.ads.Ad ad) {
    }

    @Override
    public void e(com.facebook.ads.Ad ad) {
    }

    // shows the interstitial once it has loaded
    @Override
    public void c(com.facebook.ads.Ad ad) {
        this.screen.interstitialAd.c();
    }

    @Override
    public void d(com.facebook.ads.Ad ad) {
    }
}
