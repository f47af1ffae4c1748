/*
 * Static accessors placed in the StickerClasses package, so tests can read package-level fields of
 * StickerView, StickerItem, TextSticker and ImageSticker. Every method returns the live object or
 * value with no copy, so a returned Matrix changes as the sticker moves.
 */
package com.belberel.naturephotoframes.StickerClasses;

import android.graphics.Matrix;

/**
 * Lets the tests read sticker state that the app itself never reads.
 */
public class StickerState {
    public static StickerItem current(StickerView v) {
        return v.currentSticker;
    }

    public static int count(StickerView v) {
        return v.stickers.size();
    }

    public static String text(StickerItem s) {
        // The cast throws ClassCastException for any sticker that is not a TextSticker.
        return ((TextSticker) s).text;
    }

    public static boolean flipped(StickerItem s) {
        return s.flipped;
    }

    public static int width(StickerItem s) {
        return s.getWidth();
    }

    public static Matrix matrix(StickerItem s) {
        return s.matrix;
    }

    public static Matrix matrix(ImageSticker s) {
        return s.matrix;
    }

    /**
     * The point at these fractions of the sticker's width and height, in view coordinates.
     */
    public static float[] point(StickerItem s, float fx, float fy) {
        // Scales the fractions by the sticker's own size, then maps them through its matrix. For
        // example, (0.5, 0.5) on a 100x40 sticker is local (50,20), moved to wherever the sticker
        // now sits.
        float[] p = {fx * s.getWidth(), fy * s.getHeight()};
        s.matrix.mapPoints(p);
        return p;
    }
}
