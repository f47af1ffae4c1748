// Stand-in for the Audience Network SDK's interstitial listener (the SDK is not served): the ad
// listener plus the interstitial being shown and dismissed.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
