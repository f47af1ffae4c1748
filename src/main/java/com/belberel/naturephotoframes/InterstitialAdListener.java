package com.belberel.naturephotoframes;

/**
 * Only the loaded callback acts. The two-argument a, which carries an error, is ignored, so a
 * failed load shows nothing.
 */
class InterstitialAdListener implements com.facebook.ads.o {
    final MainActivity activity;

    InterstitialAdListener(MainActivity activity) {
        this.activity = activity;

    }

    @Override
    public void a(com.facebook.ads.a_2 ad) {
    }

    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.b_2 error) {
    }

    @Override
    public void b(com.facebook.ads.a_2 ad) {
    }

    @Override
    public void e(com.facebook.ads.a_2 ad) {
    }

    // shows the interstitial once it has loaded
    @Override
    public void c(com.facebook.ads.a_2 ad) {
        this.activity.interstitialAd.c();
    }

    @Override
    public void d(com.facebook.ads.a_2 ad) {
    }
}
