// Stand-in for the play-services logger: b(message, throwable) logs a warning.
package c.c.b.b.c;

import android.util.Log;

public final class Kn {
    public static void b(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
