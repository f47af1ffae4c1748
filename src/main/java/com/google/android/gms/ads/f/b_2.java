/*
 * Lays out an ad container that measures and centers only its first child. When that child is
 * missing or gone, it falls back to the ad size from field a. The listener, size and unit id
 * getters and setters all forward to field a.
 */
package com.google.android.gms.ads.f;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import c.c.b.b.c.Kn;
import c.c.b.b.c.te;
import c.c.b.b.c.yk;

import com.google.android.gms.ads.AdSize;

@yk
public final class b_2 extends ViewGroup
{
    private te a;
    
    protected b_2() {
        super(null);
    }
    
    public com.google.android.gms.ads.AdListener getAdListener() {
        return this.a.b();
    }
    
    public AdSize getAdSize() {
        return this.a.c();
    }
    
    public String getAdUnitId() {
        return this.a.e();
    }
    
    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        // Only child 0 is placed; any further children get no layout here.
        final View child = this.getChildAt(0);
        // A gone child takes no space and is not laid out.
        if (child != null && child.getVisibility() != View.GONE) {
            final int measuredWidth = child.getMeasuredWidth();
            final int measuredHeight = child.getMeasuredHeight();
            // Centers the child: with right minus left 320 and a 300 wide child, childLeft is 10.
            // A 321 span gives 10 too, leaving the odd pixel on the right, and a wider child gets
            // a negative offset.
            final int childLeft = (right - left - measuredWidth) / 2;
            final int childTop = (bottom - top - measuredHeight) / 2;
            child.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
        }
    }
    
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int width;
        int height;
        final View child = this.getChildAt(0);
        if (child != null && child.getVisibility() != View.GONE) {
            this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
            final int measuredWidth = child.getMeasuredWidth();
            final int measuredHeight = child.getMeasuredHeight();
            width = measuredWidth;
            height = measuredHeight;
        }
        else {
            // Without a visible child, the wanted size comes from the ad size converted to pixels
            // for this context.
            AdSize adSize = null;
            try {
                adSize = this.getAdSize();
            }
            catch (NullPointerException ex) {
                Kn.b("Unable to retrieve ad size.", ex);
            }
            if (adSize != null) {
                final Context context = this.getContext();
                final int adWidth = adSize.getWidthInPixels(context);
                final int adHeight = adSize.getHeightInPixels(context);
                width = adWidth;
                height = adHeight;
            }
            else {
                width = 0;
                height = 0;
            }
        }
        // The size is first raised to the suggested minimum, then resolveSize fits it to the spec:
        // EXACTLY uses the spec size, AT_MOST caps at it, and UNSPECIFIED keeps the wanted size.
        this.setMeasuredDimension(View.resolveSize(Math.max(width, this.getSuggestedMinimumWidth()), widthMeasureSpec), View.resolveSize(Math.max(height, this.getSuggestedMinimumHeight()), heightMeasureSpec));
    }
    
    public void setAdListener(final com.google.android.gms.ads.AdListener listener) {
        this.a.a(listener);
    }
    
    public void setAdSize(final AdSize adSize) {
        // Wraps the single size in a one element array before handing it to field a.
        this.a.a(new AdSize[] { adSize });
    }
    
    public void setAdUnitId(final String s) {
        this.a.a(s);
    }
}
