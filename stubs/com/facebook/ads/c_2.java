// Stand-in for the Audience Network SDK's ad listener (the SDK is not served), under the name the
// app calls: a(ad, error) on a failed load, c(ad) once loaded, d and e for clicks and impressions.
package com.facebook.ads;

public interface c_2 {
    void a(Ad ad, AdError error);

    void c(Ad ad);

    void d(Ad ad);

    void e(Ad ad);
}
