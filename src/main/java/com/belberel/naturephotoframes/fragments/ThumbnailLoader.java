package com.belberel.naturephotoframes.fragments;

import android.graphics.Bitmap;

import editor.photo.filters.FilterProvider;
import editor.photo.filters.thumbnails.FilterItem;
import editor.photo.filters.thumbnails.FilterStore;

import com.belberel.naturephotoframes.R;
import com.zomato.photofilters.imageprocessors.Filter;

import java.util.List;

// Builds the filter thumbnails off the UI thread, then hands them to the list on it.
class ThumbnailLoader implements Runnable {
    final Bitmap bitmap;
    final FiltersListFragment fragment;

    ThumbnailLoader(FiltersListFragment fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        Bitmap thumb = bitmap;
        if (thumb != null) {
            // Every item shares this one 100x100 copy; a 400x200 source is squashed to square, and
            // false skips smoothing.
            thumb = Bitmap.createScaledBitmap(thumb, 100, 100, false);
        }

        // Without a source image nothing is built and no refresh is posted.
        if (thumb == null)
            return;

        // The store is emptied first, so a repeated load does not duplicate entries.
        FilterStore.clearItems();
        // The first item gets no filter, only the thumbnail and the normal label.
        FilterItem noneFilterItem = new FilterItem();
        noneFilterItem.bitmap = thumb;
        noneFilterItem.name = fragment.getString(R.string.filter_normal);
        FilterStore.addItem(noneFilterItem);

        List<Filter> filters = FilterProvider.getFilters(fragment.getActivity());
        for (Filter filter : filters) {
            FilterItem item = new FilterItem();
            item.bitmap = thumb;
            item.filter = filter;
            item.name = filter.getName();
            FilterStore.addItem(item);
        }
        List<FilterItem> items = FilterStore.processItems(fragment.getActivity());
        System.out.println("hi" + items);
        // The new items replace the shown list on the UI thread, because the adapter binds from
        // that list there.
        fragment.getActivity().runOnUiThread(new UpdateListRunnable(this, items));
    }
}
