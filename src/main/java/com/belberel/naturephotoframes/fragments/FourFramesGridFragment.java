/*
 * Builds a new view each time the fragment creates one: it inflates the shared fragment layout,
 * finds its RecyclerView, gives it a grid layout manager, and then sets an adapter. A fresh
 * FrameData is made on every call.
 */
package com.belberel.naturephotoframes.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belberel.naturephotoframes.FrameData;
import com.belberel.naturephotoframes.R;
import com.belberel.naturephotoframes.adapters.ImageGridAdapter;

/**
 * Shows the four-photo frames (fourFrames) from FrameData in a two-column grid.
 */
public class FourFramesGridFragment extends Fragment {

    RecyclerView recyclerView;
    ImageGridAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container.
        View v = inflater.inflate(R.layout.fragmentlayout, container, false);
        recyclerView = (RecyclerView)v.findViewById(R.id.recycleview);
        // The second argument is the span count, so each row holds two cells.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(),2);
        recyclerView.setLayoutManager(mLayoutManager);
        // The 4 goes to ImageGridAdapter as is; the three- and two-photo grids are the same
        // except for their list and 3 or 2.
        adapter = new ImageGridAdapter(getContext(),new FrameData().fourFrames,4);
        recyclerView.setAdapter(adapter);
        return v;
    }
}
