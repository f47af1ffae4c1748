/*
 * Keeps an ordered list of stickers, draws them back to front, and turns touches into matrix
 * changes on the current one. ACTION_DOWN chooses the gesture: an icon corner of the current
 * sticker first, otherwise the topmost sticker under the finger. It then snapshots that sticker's
 * matrix, along with the pivot, distance and angle that later moves are measured against. Every
 * move rebuilds the matrix from that snapshot instead of adding to it. Icon actions call back into
 * the package methods that remove, flip or zoom the current sticker, and the listener must be set
 * before stickers are added or touched.
 */
package com.belberel.naturephotoframes.StickerClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.belberel.naturephotoframes.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds the text stickers over the picture. The current sticker gets a border and its icons. One
 * finger drags the sticker under it, two fingers zoom and turn it, a tap on an icon runs the
 * icon's action, and a double tap is reported to the listener. A touch that starts on no sticker
 * and no icon drops the selection and is left to the views below.
 */
public class StickerView extends View {

    public interface StickerEventListener {
        void onStickerAdded(StickerItem sticker);

        void onStickerClicked(StickerItem sticker);

        void onStickerDeleted(StickerItem sticker);

        void onStickerDragFinished(StickerItem sticker);

        void onStickerTouchedDown(StickerItem sticker);

        void onStickerZoomFinished(StickerItem sticker);

        void onStickerFlipped(StickerItem sticker);

        void onStickerDoubleTapped(StickerItem sticker);
    }

    /**
     * Gesture state from ACTION_DOWN to the end of the gesture: NONE ignores moves, DRAG moves,
     * ZOOM pinches, and ICON hands moves and the lift to the touched icon's action.
     */
    private static final int NONE = 0, DRAG = 1, ZOOM = 2, ICON = 3;

    /**
     * List order is stacking order: the last sticker is drawn on top and findSticker checks it
     * first.
     */
    final List<StickerItem> stickers = new ArrayList<>();
    private List<StickerIcon> icons;
    /**
     * The selected sticker; null means no border, no icons and no icon hit-testing.
     */
    StickerItem currentSticker;
    StickerEventListener stickerListener;
    private boolean locked, constrained;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconRadius;
    private final int touchSlop;
    /**
     * The current sticker's matrix as it was when the gesture or the pinch began; each move sets
     * the matrix to this plus the change so far, so small errors do not pile up over many events.
     */
    private final Matrix downMatrix = new Matrix();
    /**
     * Pivot for scaling and turning: the sticker's mapped centre for an icon gesture, the midpoint
     * of the two fingers for a pinch.
     */
    private final PointF midPoint = new PointF();
    /**
     * downX and downY are where the first finger landed; oldDistance and oldRotation are the
     * baseline that transform divides by and subtracts from.
     */
    private float downX, downY, oldDistance, oldRotation;
    private int mode = NONE;
    private StickerIcon currentIcon;
    /**
     * The sticker and event time of the last single click, kept so a second click can be
     * recognised.
     */
    private StickerItem lastClicked;
    private long lastClickTime;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 12 dp is both the drawn icon radius and the hit radius in findIcon, so the touch area
        // matches what is seen; at density 2 that is 24 px.
        iconRadius = 12 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setAlpha(160);
        borderPaint.setStrokeWidth(density);
        // The second argument is the gravity, an index 0 to 3 into the sticker's four mapped
        // corners, so the delete, flip and scale icons sit on different corners.
        StickerIcon deleteIcon = new StickerIcon(ContextCompat.getDrawable(context, R.drawable.sticker_ic_close_white_18dp), 0);
        deleteIcon.setIconAction(new DeleteIconAction());
        StickerIcon scaleIcon = new StickerIcon(ContextCompat.getDrawable(context, R.drawable.sticker_ic_scale_white_18dp), 3);
        scaleIcon.setIconAction(new ScaleIconAction());
        StickerIcon flipIcon = new StickerIcon(ContextCompat.getDrawable(context, R.drawable.sticker_ic_flip_white_18dp), 1);
        flipIcon.setIconAction(new FlipIconAction());
        setIcons(deleteIcon, scaleIcon, flipIcon);
    }

    public void setIcons(StickerIcon... icons) {
        // Icons are tested in this order, so where two overlap the earlier one wins.
        this.icons = Arrays.asList(icons);
        invalidate();
    }

    /**
     * A locked view ignores touches and draws no border or icons.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /**
     * Constrained: a dragged sticker's centre stays inside the view.
     */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setStickerListener(StickerEventListener stickerListener) {
        this.stickerListener = stickerListener;
    }

    /**
     * Adds the sticker and makes it the current one. The app only uses position 1: the sticker is
     * centred and scaled to half the view.
     */
    public void addSticker(StickerItem sticker, int position) {
        // Must run after layout and after setStickerListener: a view of width 0 gives a scale of
        // 0, and the listener is called without a check. Example: a 1000×800 view and a 400×100
        // sticker give min(2.5, 8) / 2 = 1.25.
        float scale = Math.min(getWidth() / (float) sticker.getWidth(), getHeight() / (float) sticker.getHeight()) / 2f;
        // First the sticker's box is placed in the middle of the view, then it is scaled about the
        // view's centre so it stays there.
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        sticker.matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        stickerListener.onStickerAdded(sticker);
        invalidate();
    }

    /**
     * Puts the sticker in the place of the current one, centred where it was, with its scale, turn
     * and flip. With no current sticker nothing happens.
     */
    public void replaceSticker(StickerItem sticker) {
        if (currentSticker == null) {
            return;
        }
        // The new sticker may be a different size, so the same matrix would put its centre
        // elsewhere; the difference is added back. Example: old centre (500, 400) and new centre
        // (520, 410) give a shift of (-20, -10).
        PointF oldCenter = currentSticker.getMappedCenter();
        sticker.matrix.set(currentSticker.matrix);
        sticker.flipped = currentSticker.flipped;
        PointF newCenter = sticker.getMappedCenter();
        sticker.matrix.postTranslate(oldCenter.x - newCenter.x, oldCenter.y - newCenter.y);
        // The same index is reused, so the replacement keeps the old sticker's place in the
        // stacking order.
        stickers.set(stickers.indexOf(currentSticker), sticker);
        currentSticker = sticker;
        invalidate();
    }

    /**
     * false drops the current selection, so no border or icons are drawn (for example into a saved
     * picture).
     */
    public void setInEdit(boolean inEdit) {
        if (!inEdit) {
            // true keeps whatever is selected and only redraws.
            currentSticker = null;
        }
        invalidate();
    }

    void removeCurrentSticker() {
        StickerItem removed = currentSticker;
        stickers.remove(removed);
        currentSticker = null;
        // Called after the list and the selection are cleared, so the listener already sees the
        // sticker gone.
        stickerListener.onStickerDeleted(removed);
        invalidate();
    }

    void flipCurrentSticker() {
        // Only the flag changes; the matrix is left untouched.
        currentSticker.flipped = !currentSticker.flipped;
        stickerListener.onStickerFlipped(currentSticker);
        invalidate();
    }

    /**
     * Scales and turns the current sticker about its centre by how far, and at what angle, the
     * finger is from the centre compared with where the icon was touched.
     */
    void zoomAndRotateCurrentSticker(MotionEvent event) {
        // Relies on the ICON setup from ACTION_DOWN. Example: icon touched 100 px from the centre
        // at 45°, finger now 150 px away at 90°, gives scale 1.5 and a 45° turn.
        transform(distance(midPoint.x, midPoint.y, event.getX(), event.getY()),
                rotation(midPoint.x, midPoint.y, event.getX(), event.getY()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (StickerItem sticker : stickers) {
            sticker.draw(canvas);
        }
        // Stickers are always drawn; the border and icons appear only for a selection in an
        // unlocked view.
        if (currentSticker == null || locked) {
            return;
        }
        float[] c = currentSticker.getMappedCorners();
        // Corners 0–1, 0–2, 1–3 and 2–3 are joined, so corners 0 and 3 are opposite each other.
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[0], c[1], c[4], c[5], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[4], c[5], c[6], c[7], borderPaint);
        for (StickerIcon icon : icons) {
            // gravity * 2 and gravity * 2 + 1 are that corner's x and y in the flat array.
            icon.draw(canvas, c[icon.gravity * 2], c[icon.gravity * 2 + 1], iconRadius);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            // false lets the touch pass to the views below.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Icons are only hit-tested around a current sticker, and an icon hit wins over
                // the sticker body beneath it.
                currentIcon = currentSticker == null ? null : findIcon(downX, downY);
                if (currentIcon != null) {
                    mode = ICON;
                    PointF center = currentSticker.getMappedCenter();
                    midPoint.set(center.x, center.y);
                    oldDistance = distance(center.x, center.y, downX, downY);
                    oldRotation = rotation(center.x, center.y, downX, downY);
                } else {
                    // A down on another sticker selects it; a down on empty space clears the
                    // selection.
                    currentSticker = findSticker(downX, downY);
                    invalidate();
                    if (currentSticker == null) {
                        mode = NONE;
                        // Returning false from ACTION_DOWN means the rest of this gesture is not
                        // delivered here.
                        return false;
                    }
                    mode = DRAG;
                    stickerListener.onStickerTouchedDown(currentSticker);
                }
                // Both ICON and DRAG gestures start from this snapshot.
                downMatrix.set(currentSticker.matrix);
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger starts a pinch only if it lands on the sticker being dragged;
                // otherwise the drag goes on with the first finger. Index 1 is the second pointer.
                if (mode == DRAG && currentSticker.contains(event.getX(1), event.getY(1))) {
                    mode = ZOOM;
                    midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    oldDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    oldRotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    // The snapshot is taken again so the pinch starts from wherever the drag left
                    // the sticker.
                    downMatrix.set(currentSticker.matrix);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    currentSticker.matrix.set(downMatrix);
                    // The total offset since the down is added to the snapshot.
                    currentSticker.matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                    if (constrained) {
                        PointF center = currentSticker.getMappedCenter();
                        // Pulls the centre back to the nearest point inside the view. Example: in
                        // a 400 px wide view, a centre at x = -30 moves by +30 and one at x = 420
                        // moves by -20.
                        currentSticker.matrix.postTranslate(Math.min(Math.max(center.x, 0), getWidth()) - center.x,
                                Math.min(Math.max(center.y, 0), getHeight()) - center.y);
                    }
                } else if (mode == ZOOM) {
                    // The scale is the ratio of the fingers' spacing now to their spacing when the
                    // pinch began, and the turn is the change in angle between them; both are
                    // about the first midpoint.
                    transform(distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1)),
                            rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1)));
                } else if (mode == ICON) {
                    currentIcon.iconAction.onActionMove(this, event);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == ZOOM) {
                    stickerListener.onStickerZoomFinished(currentSticker);
                }
                // Lifting either finger ends the gesture; the finger still down moves nothing
                // until a new ACTION_DOWN.
                mode = NONE;
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == ICON) {
                    currentIcon.iconAction.onActionUp(this, event);
                } else if (mode == DRAG) {
                    // Moving more than the touch slop on either axis counts as a drag; otherwise
                    // it is a click. Example: with a slop of 8 px, a move of (5, 6) is a click.
                    if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
                        stickerListener.onStickerDragFinished(currentSticker);
                    } else {
                        onStickerClick(event.getEventTime());
                    }
                }
                mode = NONE;
                invalidate();
                return true;
            default:
                // Any other action, such as ACTION_CANCEL, just resets the mode.
                mode = NONE;
                return true;
        }
    }

    /**
     * Two clicks on the same sticker within the double-tap timeout make a double tap.
     */
    private void onStickerClick(long time) {
        stickerListener.onStickerClicked(currentSticker);
        // Example: clicks at 1000 ms and 1200 ms on the same sticker with a 300 ms timeout make a
        // double tap; clearing lastClicked means a third click starts a new pair.
        if (lastClicked == currentSticker && time - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
            lastClicked = null;
            stickerListener.onStickerDoubleTapped(currentSticker);
        } else {
            lastClicked = currentSticker;
            lastClickTime = time;
        }
    }

    /**
     * Rebuilds the current matrix from downMatrix: it scales by distance / oldDistance, then turns
     * by rotation - oldRotation, both about midPoint.
     */
    private void transform(float distance, float rotation) {
        float scale = distance / oldDistance;
        currentSticker.matrix.set(downMatrix);
        currentSticker.matrix.postScale(scale, scale, midPoint.x, midPoint.y);
        currentSticker.matrix.postRotate(rotation - oldRotation, midPoint.x, midPoint.y);
    }

    private StickerIcon findIcon(float x, float y) {
        float[] c = currentSticker.getMappedCorners();
        for (StickerIcon icon : icons) {
            // A hit is a touch within iconRadius of the icon's corner.
            if (distance(c[icon.gravity * 2], c[icon.gravity * 2 + 1], x, y) <= iconRadius) {
                return icon;
            }
        }
        return null;
    }

    /**
     * The topmost sticker under the point.
     */
    private StickerItem findSticker(float x, float y) {
        // Searches back to front, so the sticker drawn on top is found first.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    private static float rotation(float x1, float y1, float x2, float y2) {
        // Gives degrees in the range -180 to 180. Only differences are used, so a jump from 179 to
        // -179 gives -358, which turns the same as +2.
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
