/*
 * Pairs a handle drawable with a corner index and the IconAction to run. draw sizes the drawable
 * as a square centred on the given point.
 */
package com.belberel.naturephotoframes.StickerClasses;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A handle drawn at one corner of the current sticker. Gravity: 0 top-left, 1 top-right,
 * 2 bottom-left, 3 bottom-right.
 */
public class StickerIcon {
    final Drawable drawable;
    final int gravity;
    /**
     * Not final. It is set after construction through setIconAction and is null until then.
     */
    IconAction iconAction;

    public StickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    public void setIconAction(IconAction iconAction) {
        this.iconAction = iconAction;
    }

    void draw(Canvas canvas, float x, float y, float radius) {
        // Each side spans 2 * radius. At (100, 50) with radius 20, the drawable covers 80 to 120
        // by 30 to 70.
        drawable.setBounds((int) (x - radius), (int) (y - radius), (int) (x + radius), (int) (y + radius));
        drawable.draw(canvas);
    }
}
