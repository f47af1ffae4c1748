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
    public void c(com.facebook.ads.a_2 ad) {
    }

    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.b_2 adError) {
    }

    @Override
    public void e(com.facebook.ads.a_2 ad) {
    }

    @Override
    public void d(com.facebook.ads.a_2 ad) {
    }
}
