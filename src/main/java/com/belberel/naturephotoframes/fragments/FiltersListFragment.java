/*
 * Shows a horizontal strip of filter thumbnails for one bitmap and passes the tapped filter on to
 * an outside listener. onCreateView binds the RecyclerView, creates an empty list with an adapter
 * over it, and then calls loadFilters. The ThumbnailLoader thread that loadFilters starts fills
 * that same list later, through UpdateListRunnable on the UI thread. Taps go from
 * ThumbnailClickListener to the adapter's listener, which is this fragment, and then to the
 * OnFilterSelectedListener set through setOnFilterSelectedListener.
 */
package com.belberel.naturephotoframes.fragments;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import editor.photo.filters.thumbnails.FilterItem;

import com.belberel.naturephotoframes.R;
import com.belberel.naturephotoframes.utils.SpacingItemDecoration;
import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class FiltersListFragment extends Fragment implements ThumbnailsAdapter.OnFilterClickListener {

    private int screenWidth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filters_list, container, false);
        // ButterKnife.bind finds FiltersListFragment_ViewBinding, which fills recyclerView; the
        // lines below that use recyclerView depend on this call coming first.
        ButterKnife.bind(this, view);
        // The adapter keeps this exact list, so UpdateListRunnable can refill it in place and the
        // adapter shows the change after notifyDataSetChanged.
        filters = new ArrayList<FilterItem>();
        adapter = new ThumbnailsAdapter(getActivity(), filters, this);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        screenWidth = width;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Turns 8dp into pixels for the gap between thumbnails; at a density of 2.0 this gives
        // 16px.
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new SpacingItemDecoration(space));
        // The strip is as wide as the screen and a quarter of that tall; on a 1080px-wide screen
        // it is 270px high.
        recyclerView.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, width / 4));
        recyclerView.setAdapter(adapter);
        // If the fragment was made through the no-argument constructor, bitmap is null and the
        // loader returns without adding any items.
        loadFilters(bitmap);
        return view;
    }

    /**
     * Each call starts a new background thread, whose items refill the shared filters list on the
     * UI thread.
     */
    public void loadFilters(Bitmap bitmap) {
        ThumbnailLoader loader = new ThumbnailLoader(this, bitmap);
        new Thread(loader).start();
    }

    @SuppressLint("ValidFragment")
    public void setOnFilterSelectedListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    RecyclerView recyclerView;
    ThumbnailsAdapter adapter;
    List<FilterItem> filters;
    private Bitmap bitmap = null;

    /**
     * The system recreates the fragment through this constructor; it holds no image then.
     */
    public FiltersListFragment() {
    }

    /**
     * The Bitmap is kept only in this field, so it does not survive when the system recreates the
     * fragment.
     */
    public FiltersListFragment(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static interface OnFilterSelectedListener {
        void onFilterSelected(Filter filter);
    }

    OnFilterSelectedListener listener;


    @Override
    public void onFilterClicked(Filter imageFilter) {
        // If no listener has been set, a tap still changes the highlighted row but is not reported
        // anywhere.
        if (listener != null) {
            listener.onFilterSelected(imageFilter);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
