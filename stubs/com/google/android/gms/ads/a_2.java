// Stand-in for the play-services ad listener type that the first commit's ad view reads and sets.
package com.google.android.gms.ads;

public abstract class a_2 {
}
