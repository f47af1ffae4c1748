// Stand-in for the play-services constant that com.google.android.gms.ads.f.a_2 copies.
package c.c.b.b.c;

public final class re {
    public static final String a = "ads";
}
