// Stand-in for the Audience Network SDK's banner view (the SDK is not served). No ad network
// exists here: b() (load) answers through the listener's error callback with no fill, and the
// banner stays an empty view.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class h extends LinearLayout implements Ad {
    private c_2 listener;

    public h(Context context, String placementId, e_2 size) {
        super(context);
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void b() {
        if (listener != null) {
            listener.a(this, AdError.NO_FILL);
        }
    }

    public void a() {
        listener = null;
    }
}
