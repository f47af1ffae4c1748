// Stand-in for the Audience Network SDK's banner size (the SDK is not served); BANNER_HEIGHT_50
// is the 50 dp high banner that fills the width.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
