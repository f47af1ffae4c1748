// Stand-in for the Audience Network SDK's banner view (the SDK is not served). No ad network
// exists here: loadAd() answers through the listener's error callback with no fill, and the
// banner stays an empty view.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdView extends LinearLayout implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * This calls onError before returning, unlike the SDK, which loads the ad over the network.
     */
    public void loadAd() {
        if (listener != null) {
            listener.onError(this, AdError.NO_FILL);
        }
    }

    public void destroy() {
        listener = null;
    }
}
