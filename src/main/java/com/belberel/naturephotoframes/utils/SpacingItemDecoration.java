/*
 * RecyclerView decoration adding horizontal gaps: every item gets the spacing on its right except
 * the last, which gets it on its left instead.
 */
package com.belberel.naturephotoframes.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override // android.support.v7.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // E.g. with 5 items and spacing 8, positions 0 to 3 get right 8 and left 0, while position
        // 4 gets left 8 and right 0.
        if (recyclerView.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            rect.left = this.spacing;
            rect.right = 0;
            return;
        }
        rect.right = this.spacing;
        rect.left = 0;
    }
}
