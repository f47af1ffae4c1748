// Stand-in for the play-services reward item type that the reward callback (b_2 here) names.
package com.google.android.gms.ads.e;

public interface a_2 {
}
