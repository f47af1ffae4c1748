// Stand-in for the play-services ad view's state: the listener, sizes and unit id that
// com.google.android.gms.ads.f.b_2 sets and reads.
package c.c.b.b.c;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public final class te {
    private AdListener listener;
    private AdSize[] sizes;
    private String unitId;

    public AdListener b() {
        return listener;
    }

    public AdSize c() {
        return sizes == null ? null : sizes[0];
    }

    public String e() {
        return unitId;
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    public void a(AdSize[] sizes) {
        this.sizes = sizes;
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }
}
