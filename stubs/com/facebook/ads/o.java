// Stand-in for the Audience Network SDK's interstitial listener (the SDK is not served): the ad
// listener plus a(ad) and b(ad) for the interstitial being shown and dismissed.
package com.facebook.ads;

public interface o extends c_2 {
    void a(Ad ad);

    void b(Ad ad);
}
