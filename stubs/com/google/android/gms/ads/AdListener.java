// Stand-in for the play-services ad listener type that the ad view com.google.android.gms.ads.f.b_2
// reads and sets.
package com.google.android.gms.ads;

/**
 * Unlike the play-services class, this stub has no callbacks such as onAdLoaded.
 */
public abstract class AdListener {
}
