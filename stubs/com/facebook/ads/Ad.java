// Stand-in for the Audience Network SDK's ad type (the SDK is not served): the interstitial and
// banner stand-ins are Ads, handed to the app's listeners.
package com.facebook.ads;

public interface Ad {
}
