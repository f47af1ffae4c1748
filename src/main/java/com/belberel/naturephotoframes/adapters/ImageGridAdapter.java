/*
 * Shows an int array of drawable resource ids in a RecyclerView grid, one ImageView per entry, and
 * picks each cell's tap handler by an integer mode. Mode 1 goes to ImageEditPage, 5 to the sticker
 * handler, 6 to SecondActivity and 7 to SingleEditPage, and any other value goes to MainScreen.
 * Each handler casts the shared context field, so the context must be the activity that matches
 * the mode. setImagesAndMode swaps both fields together, and the caller refreshes the list
 * afterwards.
 */
package com.belberel.naturephotoframes.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belberel.naturephotoframes.R;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageGridViewHolder> {
    Context context;
    private int[] images;
    /**
     * Read at bind time and also by MainScreenClickListener, which forwards it to
     * startImageSelection, so changing it affects only cells bound afterwards.
     */
    int mode;

    public ImageGridAdapter(Context context, int[] images, int i) {
        this.context = context;
        this.images = images;
        this.mode = i;
    }

    @Override
    public int getItemCount() {
        return this.images.length;
    }

    @Override
    public void onBindViewHolder(ImageGridViewHolder imageGridViewHolder, int i) {
        // Holders are recycled, so every bind sets a new listener carrying the new position, and
        // this replaces the one left from the cell's earlier row.
        imageGridViewHolder.image.setImageResource(this.images[i]);
        if (this.mode == 1) {
            imageGridViewHolder.image.setOnClickListener(new ImageEditPageClickListener(this, i));
        } else if (this.mode == 5) {
            imageGridViewHolder.image.setOnClickListener(new ImageEditPageStickerClickListener(this, i));
        } else if (this.mode == 6) {
            imageGridViewHolder.image.setOnClickListener(new SecondActivityClickListener(this, i));
        } else if (this.mode == 7) {
            // Only mode 7 resizes the cell container, centred in its parent: at 1080 px wide that
            // is 1080/5 by 1080/6, or 216 by 180.
            int widthPixels = this.context.getResources().getDisplayMetrics().widthPixels;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(widthPixels / 5, widthPixels / 6);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            imageGridViewHolder.container.setLayoutParams(layoutParams);
            imageGridViewHolder.image.setOnClickListener(new SingleEditPageClickListener(this, i));
        } else {
            imageGridViewHolder.image.setOnClickListener(new MainScreenClickListener(this, i));
        }
    }

    public void setImagesAndMode(int[] images, int i) {
        this.images = images;
        this.mode = i;
    }

    @Override
    public ImageGridViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ImageGridViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.collguelayout, null));
    }

    public class ImageGridViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        RelativeLayout container;

        public ImageGridViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.img);
            this.container = (RelativeLayout) view.findViewById(R.id.relativelayout);
        }
    }
}
