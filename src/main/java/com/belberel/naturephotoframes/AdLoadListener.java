package com.belberel.naturephotoframes;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

/**
 * Shows ImageEditPage's interstitial once it has loaded. Every other callback is empty.
 */
class AdLoadListener implements com.facebook.ads.o {
    final ImageEditPage page;

    AdLoadListener(ImageEditPage page) {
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
