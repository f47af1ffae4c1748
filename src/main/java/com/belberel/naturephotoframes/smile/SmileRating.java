/*
 * Draws five faces side by side, one per equal cell of the width; each is a filled circle with two
 * eye rings and a curved mouth whose bend comes from the face's value. A lift picks the cell under
 * the finger and starts a fresh 250 ms animator from 0 to 1. selectedIndex marks the face drawn
 * large and opaque, with faceSmile as its mouth, while the other faces stay smaller and faded with
 * their own values.
 */
package com.belberel.naturephotoframes.smile;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belberel.naturephotoframes.R;

import java.util.Arrays;
import java.util.List;

/**
 * The rate dialog's row of smileys. A tap selects one and animates it larger; the animator's
 * listeners (SmileAnimatorListener, SmileAnimatorUpdateListener) drive the fields below.
 */
public class SmileRating extends View {
    /** One face of the row; value is its mouth, from -1 (frown) to 1 (full smile). */
    static class Smiley {
        final float value;

        Smiley(float value) {
            this.value = value;
        }
    }

    final List<Smiley> smileys = Arrays.asList(new Smiley(-1f), new Smiley(-0.5f), new Smiley(0f), new Smiley(0.5f), new Smiley(1f));
    /**
     * -1 means nothing is selected, so no face is drawn enlarged.
     */
    int selectedIndex = -1;
    boolean selectionAnimating;
    /**
     * Growth of the selected face from 0 to 1; at 1 its radius is 1.2 times the base.
     */
    float selectionFraction;
    private float faceSmile;
    private ValueAnimator animator;
    private final Paint facePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mouth = new Path();

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.facePaint.setColor(getResources().getColor(R.color.smile_face));
        this.linePaint.setColor(getResources().getColor(R.color.smile_line));
        this.linePaint.setStyle(Paint.Style.STROKE);
        // 3 dp stroke for the eyes and the mouth.
        this.linePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /** Sets the selected face's smile. */
    void setFaceSmile(float smile) {
        this.faceSmile = smile;
        invalidate();
    }

    void finishAnimation() {
        this.selectionAnimating = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift selects; getWidth() > 0 keeps the division below away from a view that has
        // not been laid out.
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            // Example: width 500 and x = 330 give 330 × 5 / 500 = 3.3, so face 3. A lift at x =
            // 510 gives 5 and is clamped to 4; one at x = -10 gives -0.1, which the cast makes 0.
            int index = (int) (event.getX() * this.smileys.size() / getWidth());
            select(Math.max(0, Math.min(index, this.smileys.size() - 1)));
        }
        // Consuming every event, the down included, keeps the gesture coming so that the ACTION_UP
        // arrives.
        return true;
    }

    private void select(int index) {
        // A quick second tap cancels the running animation, so only the new one drives the fields.
        if (this.animator != null) {
            this.animator.cancel();
        }
        this.selectedIndex = index;
        this.selectionAnimating = true;
        // A new animator is made for each selection, each with its own listeners.
        this.animator = ValueAnimator.ofFloat(0f, 1f);
        this.animator.setDuration(250);
        this.animator.addUpdateListener(new SmileAnimatorUpdateListener(this));
        this.animator.addListener(new SmileAnimatorListener(this));
        this.animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) this.smileys.size();
        // 0.38 of the smaller of cell width and height leaves room for the selected face's growth:
        // 0.38 × 1.2 = 0.456, still under half the cell.
        float radius = Math.min(cell, getHeight()) * 0.38f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < this.smileys.size(); i++) {
            boolean selected = i == this.selectedIndex;
            float r = selected ? radius * (1f + 0.2f * this.selectionFraction) : radius * 0.9f;
            float smile = selected ? this.faceSmile : this.smileys.get(i).value;
            float cx = cell * (i + 0.5f);
            // Unselected faces are drawn at about half opacity.
            this.facePaint.setAlpha(selected ? 255 : 120);
            canvas.drawCircle(cx, cy, r, this.facePaint);
            canvas.drawCircle(cx - r * 0.35f, cy - r * 0.25f, r * 0.08f, this.linePaint);
            canvas.drawCircle(cx + r * 0.35f, cy - r * 0.25f, r * 0.08f, this.linePaint);
            this.mouth.reset();
            this.mouth.moveTo(cx - r * 0.45f, cy + r * 0.35f);
            // The control point sits 0.4 × smile × r below the mouth's ends. Example: smile 1 puts
            // it at 0.75r, which bends the curve downward into a smile; smile -1 puts it at
            // -0.05r, above the ends, which makes a frown.
            this.mouth.quadTo(cx, cy + r * (0.35f + 0.4f * smile), cx + r * 0.45f, cy + r * 0.35f);
            canvas.drawPath(this.mouth, this.linePaint);
        }
    }
}
