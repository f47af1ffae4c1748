package com.belberel.naturephotoframes.fragments;

import editor.photo.filters.thumbnails.FilterItem;

import java.util.List;

/**
 * Posted to the UI thread by ThumbnailLoader with the items it built; refills the shared list.
 */
class UpdateListRunnable implements Runnable {
    final ThumbnailLoader loader;
    final List<FilterItem> items;

    UpdateListRunnable(ThumbnailLoader loader, List<FilterItem> items) {
        this.loader = loader;
        this.items = items;
    }

    @Override
    public void run() {
        loader.fragment.filters.clear();
        loader.fragment.filters.addAll(items);
        loader.fragment.adapter.notifyDataSetChanged();
    }
}
