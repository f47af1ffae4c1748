// Stand-in for the Audience Network SDK's banner size (the SDK is not served); c is the 50 dp
// high banner that fills the width.
package com.facebook.ads;

public class e_2 {
    public static final e_2 c = new e_2(-1, 50);

    public final int width;
    public final int height;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
