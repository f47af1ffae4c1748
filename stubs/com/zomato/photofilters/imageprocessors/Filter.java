// Stand-in for Zomato's photofilters Filter (library not served): a named filter built from
// brightness, contrast, saturation and a colour overlay; the per-pixel arithmetic is done by the
// native library NativeImageProcessor (stubs/jni/NativeImageProcessor.c), which the app loads.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public class Filter {
    private final String name;
    private final int brightness;
    private final float contrast;
    private final float saturation;
    private final int overlayColor;

    /** The "Normal" filter: no change. */
    public Filter() {
        this("", 0, 1f, 1f, 0);
    }

    /**
     * brightness is added to each channel, contrast (1 no change) stretches the channels about 128,
     * saturation (1 no change, 0 grey) scales the distance from the pixel's grey, and overlayColor
     * is blended over each pixel with its own alpha (0 none).
     */
    public Filter(String name, int brightness, float contrast, float saturation, int overlayColor) {
        this.name = name;
        this.brightness = brightness;
        this.contrast = contrast;
        this.saturation = saturation;
        this.overlayColor = overlayColor;
    }

    public String getName() {
        return name;
    }

    /** Applies the filter to the bitmap's pixels, in place when it is mutable, and returns it. */
    public Bitmap processFilter(Bitmap bitmap) {
        // Unlike the library, which returns a null bitmap unchanged, this stub throws on null.
        Bitmap out = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = out.getWidth();
        int height = out.getHeight();
        int[] pixels = new int[width * height];
        out.getPixels(pixels, 0, width, 0, 0, width, height);
        if (brightness != 0) doBrightness(pixels, brightness);
        if (contrast != 1f) doContrast(pixels, contrast);
        if (saturation != 1f) doSaturation(pixels, saturation);
        if ((overlayColor >>> 24) != 0) doColorOverlay(pixels, overlayColor);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    private static native void doBrightness(int[] pixels, int value);

    private static native void doContrast(int[] pixels, float value);

    private static native void doSaturation(int[] pixels, float value);

    private static native void doColorOverlay(int[] pixels, int argb);
}
