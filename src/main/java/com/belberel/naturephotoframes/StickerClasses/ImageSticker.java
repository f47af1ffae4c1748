/*
 * Holds the sticker's placement in one Matrix from bitmap pixels to view coordinates, and drawing,
 * handle positions and hit tests all derive from it. ACTION_DOWN picks a mode and snapshots the
 * matrix into downMatrix. Every ACTION_MOVE rebuilds the matrix from that snapshot, so changes
 * never pile up across moves. setImageResource must run before the first layout and draw, and a
 * listener must be set before any touch.
 */
package com.belberel.naturephotoframes.StickerClasses;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;

import com.belberel.naturephotoframes.R;

/**
 * One image sticker, laid MATCH_PARENT over the picture and first shown centred at a third of its
 * width. Touching the image selects it and drags it. While in edit it has a border, a delete
 * handle (top-left) and a resize handle (bottom-right) that scales and turns it. Touches outside
 * the image and its handles are not consumed, so the views below keep their gestures.
 */
public class ImageSticker extends View {

    public interface ImageStickerListener {
        void removeSticker();

        void selectSticker(ImageSticker sticker);
    }

    /**
     * Gesture modes chosen on ACTION_DOWN. NONE also marks a touch this view turned down.
     */
    private static final int NONE = 0, DRAG = 1, RESIZE = 2;

    private Bitmap bitmap;
    final Matrix matrix = new Matrix();
    /**
     * Copy of matrix taken at ACTION_DOWN. Each move applies its full offset, scale or turn to
     * this copy rather than to the running matrix.
     */
    private final Matrix downMatrix = new Matrix();
    private boolean inEdit;
    private ImageStickerListener listener;
    private final Drawable deleteHandle, resizeHandle;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Hit radius and half-size of each handle, 12 dp. For example, that is 36 px at density 3.
     */
    private final float handleRadius;
    private int mode = NONE;
    /**
     * downX and downY are the touch point at DRAG start. centerX and centerY are the sticker
     * centre at RESIZE start. oldDistance and oldRotation are the finger's distance and angle from
     * that centre at that moment.
     */
    private float downX, downY, centerX, centerY, oldDistance, oldRotation;

    public ImageSticker(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;
        borderPaint.setColor(Color.WHITE);
        // The border is 1 dp wide.
        borderPaint.setStrokeWidth(density);
        deleteHandle = ContextCompat.getDrawable(context, R.drawable.sticker_ic_close_white_18dp);
        resizeHandle = ContextCompat.getDrawable(context, R.drawable.sticker_ic_scale_white_18dp);
    }

    public void setImageResource(int resId) {
        // Replaces the bitmap only and leaves the matrix as it is. The initial fit from
        // onSizeChanged applies only to the bitmap present at first layout.
        bitmap = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(ImageStickerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first layout, from 0x0, sets the initial placement, so later size changes keep
        // the user's moves.
        if (oldw == 0 && oldh == 0) {
            // The scale makes the bitmap a third of the view width. A 900 px view and a 600 px
            // bitmap give 0.5, so the bitmap is drawn 300 px wide.
            float scale = w / 3f / bitmap.getWidth();
            matrix.setScale(scale, scale);
            // Centres the scaled bitmap. With that 300 px width, the x offset is (900 - 300) / 2 =
            // 300.
            matrix.postTranslate((w - bitmap.getWidth() * scale) / 2, (h - bitmap.getHeight() * scale) / 2);
        }
    }

    /**
     * Corners in view coordinates: top-left, top-right, bottom-left, bottom-right (x, y pairs).
     */
    private float[] corners() {
        // Bitmap corners in its own pixels, then mapped. The pairs are indices (0,1), (2,3), (4,5)
        // and (6,7).
        float[] pts = {0, 0, bitmap.getWidth(), 0, 0, bitmap.getHeight(), bitmap.getWidth(), bitmap.getHeight()};
        matrix.mapPoints(pts);
        return pts;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, null);
        // Outside edit mode only the image is drawn, and the handles cannot be hit either, because
        // onTouchEvent checks inEdit.
        if (!inEdit) {
            return;
        }
        float[] c = corners();
        // The four edges come from the mapped corners, so the border follows rotation and scale.
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[0], c[1], c[4], c[5], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[4], c[5], c[6], c[7], borderPaint);
        int r = (int) handleRadius;
        // The delete handle is a square of side 2r centred on the top-left corner, the same spot
        // its hit circle tests.
        deleteHandle.setBounds((int) c[0] - r, (int) c[1] - r, (int) c[0] + r, (int) c[1] + r);
        deleteHandle.draw(canvas);
        // The resize handle sits on the bottom-right corner, c[6], c[7].
        resizeHandle.setBounds((int) c[6] - r, (int) c[7] - r, (int) c[6] + r, (int) c[7] + r);
        resizeHandle.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Handles are tested before the image. A tap on a handle that overlaps the image
                // acts on the handle.
                float[] c = corners();
                if (inEdit && Math.hypot(x - c[0], y - c[1]) <= handleRadius) {
                    listener.removeSticker();
                    return true;
                }
                // The snapshot serves both RESIZE and DRAG, and both rebuild from it on every
                // move.
                downMatrix.set(matrix);
                if (inEdit && Math.hypot(x - c[6], y - c[7]) <= handleRadius) {
                    mode = RESIZE;
                    // The midpoint of the top-left to bottom-right diagonal stays the bitmap
                    // centre under any rotation or scale.
                    centerX = (c[0] + c[6]) / 2;
                    centerY = (c[1] + c[7]) / 2;
                    // Starting distance and angle. Each move divides by the first and subtracts
                    // the second.
                    oldDistance = (float) Math.hypot(x - centerX, y - centerY);
                    oldRotation = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
                    return true;
                }
                Matrix inverse = new Matrix();
                matrix.invert(inverse);
                float[] pt = {x, y};
                // Maps the touch back into bitmap pixels. A point inside the rotated image's
                // bounding box, but outside the image itself, counts as a miss.
                inverse.mapPoints(pt);
                if (pt[0] < 0 || pt[1] < 0 || pt[0] > bitmap.getWidth() || pt[1] > bitmap.getHeight()) {
                    mode = NONE;
                    // Returning false on DOWN means no further events of this gesture come here,
                    // so the views below get them.
                    return false;
                }
                mode = DRAG;
                downX = x;
                downY = y;
                // Selection and edit mode are left to the listener.
                listener.selectSticker(this);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(downMatrix);
                    matrix.postTranslate(x - downX, y - downY);
                } else if (mode == RESIZE) {
                    // The scale is the current distance from the centre over the starting one.
                    // Starting at 100 px and now at 150 px gives 1.5.
                    float scale = (float) Math.hypot(x - centerX, y - centerY) / oldDistance;
                    matrix.set(downMatrix);
                    matrix.postScale(scale, scale, centerX, centerY);
                    // Rotation is the change in the finger's angle. Moving from 0 to 90 degrees
                    // turns the sticker 90 degrees about the same centre.
                    matrix.postRotate((float) Math.toDegrees(Math.atan2(y - centerY, x - centerX)) - oldRotation, centerX, centerY);
                }
                invalidate();
                return true;
            default:
                // UP, CANCEL and every other action end the gesture, and the matrix keeps its last
                // value.
                mode = NONE;
                return true;
        }
    }
}
