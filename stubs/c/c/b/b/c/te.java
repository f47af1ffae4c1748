// Stand-in for the play-services ad view's state: the listener, sizes and unit id that
// com.google.android.gms.ads.f.b_2 sets and reads.
package c.c.b.b.c;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.e_2;

public final class te {
    private a_2 listener;
    private e_2[] sizes;
    private String unitId;

    public a_2 b() {
        return listener;
    }

    public e_2 c() {
        return sizes == null ? null : sizes[0];
    }

    public String e() {
        return unitId;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(e_2[] sizes) {
        this.sizes = sizes;
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }
}
