package com.belberel.naturephotoframes;

/**
 * Every callback is empty, so banner load errors are silently dropped.
 */
class BannerScreenAdListener implements com.facebook.ads.c_2 {
    final MainScreen screen;

    BannerScreenAdListener(MainScreen screen) {
        this.screen = screen;

    }

    @Override
    public void c(com.facebook.ads.Ad ad) {
    }

    @Override
    public void a(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
    }

    @Override
    public void e(com.facebook.ads.Ad ad) {
    }

    @Override
    public void d(com.facebook.ads.Ad ad) {
    }
}
