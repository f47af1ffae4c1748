/*
 * Subclasses supply only the size and content drawing. This class derives drawing, corners, centre
 * and hit test from one matrix, so all of them agree on where the sticker is.
 */
package com.belberel.naturephotoframes.StickerClasses;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * Base of a sticker on a StickerView: its matrix (view coordinates), its size and its mirror flag.
 */
public abstract class StickerItem {
    final Matrix matrix = new Matrix();
    /**
     * The mirror is applied only while drawing, apart from matrix. Corners, centre and hit test
     * ignore it.
     */
    boolean flipped;

    abstract int getWidth();

    abstract int getHeight();

    /**
     * Draws the sticker in its own coordinates, 0..width by 0..height.
     */
    abstract void drawContent(Canvas canvas);

    void draw(Canvas canvas) {
        // save and restore keep the matrix and the flip from leaking into whatever is drawn after.
        canvas.save();
        canvas.concat(matrix);
        if (flipped) {
            // Mirrors about the content's vertical centre line. For width 200, x = 0 maps to 200,
            // so the content stays in the same box.
            canvas.scale(-1f, 1f, getWidth() / 2f, getHeight() / 2f);
        }
        drawContent(canvas);
        canvas.restore();
    }

    /**
     * Corners in view coordinates: top-left, top-right, bottom-left, bottom-right (x, y pairs).
     */
    float[] getMappedCorners() {
        float[] pts = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(pts);
        return pts;
    }

    PointF getMappedCenter() {
        // The content centre, mapped through matrix, follows any move, scale or turn.
        float[] pt = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(pt);
        return new PointF(pt[0], pt[1]);
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // The inverse maps the view point into content coordinates, so the plain bounds test also
        // works on rotated stickers.
        matrix.invert(inverse);
        float[] pt = {x, y};
        inverse.mapPoints(pt);
        return pt[0] >= 0 && pt[1] >= 0 && pt[0] <= getWidth() && pt[1] <= getHeight();
    }
}
