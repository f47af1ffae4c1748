/*
 * Handles a click on one thumbnail: it reports that item's filter to the adapter's listener,
 * stores the row as selectedPosition, and rebinds every row so only this row shows the selected
 * label color.
 */
package com.belberel.naturephotoframes.fragments;

import android.view.View;

import editor.photo.filters.thumbnails.FilterItem;

class ThumbnailClickListener implements View.OnClickListener {
    final ThumbnailsAdapter adapter;
    final FilterItem item;
    final int position;

    ThumbnailClickListener(ThumbnailsAdapter adapter, FilterItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onFilterClicked(item.filter);
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
