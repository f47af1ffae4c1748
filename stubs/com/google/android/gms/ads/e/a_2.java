// Stand-in for the play-services reward item type named by the first commit's reward callback.
package com.google.android.gms.ads.e;

public interface a_2 {
}
