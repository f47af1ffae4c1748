// Stand-in for the Audience Network SDK's ad listener (the SDK is not served): onError on a
// failed load, onAdLoaded once loaded, onAdClicked and onLoggingImpression for clicks and
// impressions.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
