/*
 * ViewPager that ignores touch input, so pages change only from code, and whose page scroll runs
 * 350 ms with deceleration. Both constructors call initScroller, which swaps the pager's private
 * scroller for a FixedScroller; FixedScroller overrides the five-argument startScroll to replace
 * the requested duration.
 */
package com.belberel.naturephotoframes.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class NonSwipeableViewPager extends ViewPager {
    public NonSwipeableViewPager(Context context) {
        super(context);
        initScroller();
    }

    public NonSwipeableViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initScroller();
    }

    @Override // android.support.v4.view.ViewPager
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning false from both touch hooks means swipes are neither intercepted from children
        // nor consumed by the pager.
        return false;
    }

    @Override // android.support.v4.view.ViewPager
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    private void initScroller() {
        try {
            // Swaps ViewPager's field "mScroller" for a FixedScroller through reflection. If that fails,
            // the exception is printed and the default scroller stays.
            Field declaredField = ViewPager.class.getDeclaredField("mScroller");
            declaredField.setAccessible(true);
            declaredField.set(this, new FixedScroller(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class FixedScroller extends Scroller {
        public FixedScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override // android.widget.Scroller
        public void startScroll(int i, int i2, int i3, int i4, int i5) {
            // The caller's duration argument is dropped, so every scroll started through this
            // method lasts 350 ms.
            super.startScroll(i, i2, i3, i4, 350);
        }
    }
}
