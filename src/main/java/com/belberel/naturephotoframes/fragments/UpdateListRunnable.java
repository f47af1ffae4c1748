package com.belberel.naturephotoframes.fragments;

/**
 * Posted to the UI thread by ThumbnailLoader once the shared list is filled.
 */
class UpdateListRunnable implements Runnable {
    final ThumbnailLoader loader;

    UpdateListRunnable(ThumbnailLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.fragment.adapter.notifyDataSetChanged();
    }
}
