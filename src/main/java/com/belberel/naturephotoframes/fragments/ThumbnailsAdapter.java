/*
 * Shows each FilterItem as a thumbnail with its name, and colors the label at selectedPosition
 * differently from the others. It reads the list it was given directly, so refills of that list
 * appear after notifyDataSetChanged. Each bind attaches a new ThumbnailClickListener, which
 * reaches back into listener and selectedPosition.
 */
package com.belberel.naturephotoframes.fragments;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import editor.photo.filters.thumbnails.FilterItem;

import com.belberel.naturephotoframes.R;
import com.zomato.photofilters.imageprocessors.Filter;

import java.util.List;

public class ThumbnailsAdapter extends RecyclerView.Adapter<ThumbnailsAdapter.MyViewHolder> {

    private Context context;
    private List<FilterItem> filters;
    OnFilterClickListener listener;
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    int selectedPosition = 0;

    public ThumbnailsAdapter(Context context, List<FilterItem> filters, OnFilterClickListener listener) {
        this.context = context;
        this.filters = filters;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final FilterItem p = filters.get(position);
        holder.thumbnail.setImageBitmap(p.bitmap);
        // A new click listener is made on every bind, because a recycled holder may now show a
        // different item and position.
        holder.thumbnail.setOnClickListener(new ThumbnailClickListener(this, p, position));
        holder.filterName.setText(p.name);

        // The color has to be set in both branches, because a recycled holder keeps the color of
        // the row it showed before.
        if(selectedPosition == position) {
            holder.filterName.setTextColor(ContextCompat.getColor(context, R.color.filter_label_selected));
        }else {
            holder.filterName.setTextColor(ContextCompat.getColor(context, R.color.filter_label_normal));
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.thumbnail_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView filterName;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static interface OnFilterClickListener {
        void onFilterClicked(Filter imageFilter);
    }

}
