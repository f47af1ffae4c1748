package com.belberel.naturephotoframes;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

/**
 * Only c reacts, calling c on the page's interstitialAd. Every other callback is empty.
 */
class SingleEditAdListener implements com.facebook.ads.o {
    final SingleEditPage page;

    SingleEditAdListener(SingleEditPage page) {
        this.page = page;
    }

    @Override
    public void a(Ad ad) {
    }

    @Override
    public void a(Ad ad, AdError error) {
    }

    @Override
    public void b(Ad ad) {
    }

    @Override
    public void c(Ad ad) {
        page.interstitialAd.c();
    }

    @Override
    public void d(Ad ad) {
    }

    @Override
    public void e(Ad ad) {
    }

}
