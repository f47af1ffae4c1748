// Stand-in for the Audience Network SDK's interstitial ad (the SDK is not served). No ad network
// exists here: b() (load) answers through the listener's error callback with no fill, and c()
// (show) shows nothing.
package com.facebook.ads;

import android.content.Context;

public class l implements Ad {
    private o listener;

    public l(Context context, String placementId) {
    }

    public void a(o listener) {
        this.listener = listener;
    }

    public void b() {
        if (listener != null) {
            listener.a(this, AdError.NO_FILL);
        }
    }

    public boolean c() {
        return false;
    }

    public void a() {
        listener = null;
    }
}
