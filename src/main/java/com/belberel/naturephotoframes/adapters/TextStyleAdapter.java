/*
 * Fills one RecyclerView with text style choices, each cell a centred square sized from the screen
 * width, and reports a tapped cell's position to the context through SelectionCallback. Fonts come
 * from a String[] of asset paths and textures from an int[] of drawable ids, so modes 1 and 3 need
 * the matching constructor. Colour and shadow cells read hex codes from a new FrameData on each
 * count and bind. The font, colour and texture listeners cast the context and store it in the
 * shared listener field before calling it, so the context must implement SelectionCallback.
 */
package com.belberel.naturephotoframes.adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belberel.naturephotoframes.FrameData;
import com.belberel.naturephotoframes.R;
import com.belberel.naturephotoframes.SelectionCallback;

/**
 * One adapter for the text style pickers. Mode 1 shows fonts, 2 text colours, 3 textures and 4
 * shadow colours. Each mode sends taps to a different SelectionCallback method.
 */
public class TextStyleAdapter extends RecyclerView.Adapter<TextStyleAdapter.TextStyleViewHolder> {
    /**
     * Never set by the adapter itself; each tap handler assigns it from the context just before
     * calling it.
     */
    SelectionCallback listener;
    Context context;
    /**
     * A columns value of 1 gives cells one seventh of the screen width, and any other value gives
     * one fifth.
     */
    private int mode, columns;
    private String[] fonts;

    private int[] images;

    public TextStyleAdapter(Context context, int[] images, int mode, int columns) {
        this.context = context;
        this.images = images;
        this.mode = mode;
        this.columns = columns;
    }

    public TextStyleAdapter(Context context, String[] fonts, int mode, int columns) {
        this.context = context;
        this.fonts = fonts;
        this.mode = mode;
        this.columns = columns;
    }

    @Override
    public int getItemCount() {
        if (this.mode == 1) {
            return this.fonts.length;
        }
        if (this.mode == 2) {
            return this.fonts.length;
        }
        if (this.mode == 3) {
            return this.images.length;
        }
        // Any mode other than 1, 2 or 3 counts the colour codes, which is where mode 4 gets its
        // item count.
        return new FrameData().colorCodes.length;
    }

    @Override
    public void onBindViewHolder(TextStyleViewHolder textStyleViewHolder, int i) {
        RelativeLayout.LayoutParams layoutParams;
        // At 1080 px wide a columns value of 1 gives 1080/7, truncated to 154 by 154, and
        // otherwise 1080/5, or 216 by 216.
        if (this.columns == 1) {
            layoutParams = new RelativeLayout.LayoutParams(this.context.getResources().getDisplayMetrics().widthPixels / 7, this.context.getResources().getDisplayMetrics().widthPixels / 7);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(this.context.getResources().getDisplayMetrics().widthPixels / 5, this.context.getResources().getDisplayMetrics().widthPixels / 5);
        }
        // Both layouts share one params object.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        textStyleViewHolder.layoutOne.setLayoutParams(layoutParams);
        textStyleViewHolder.layoutTwo.setLayoutParams(layoutParams);
        if (this.mode == 1) {
            // Text modes show layoutTwo, and colour modes show layoutOne.
            textStyleViewHolder.layoutTwo.setVisibility(View.VISIBLE);
            textStyleViewHolder.layoutOne.setVisibility(View.GONE);
            // The path is resolved against the app's assets, and the typeface is loaded again on
            // every bind.
            textStyleViewHolder.label.setTypeface(Typeface.createFromAsset(this.context.getAssets(), this.fonts[i]));
            // Clears any texture shader a recycled label kept from mode 3, so the font preview
            // draws in plain colour.
            textStyleViewHolder.label.getPaint().setShader(null);
            textStyleViewHolder.label.setOnClickListener(new TextStyleFontClickListener(this, i));
        } else if (this.mode == 2) {
            textStyleViewHolder.layoutTwo.setVisibility(View.GONE);
            textStyleViewHolder.layoutOne.setVisibility(View.VISIBLE);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // each FrameData code must be a valid colour string.
            textStyleViewHolder.image.setBackgroundColor(Color.parseColor(new FrameData().colorCodes[i]));
            textStyleViewHolder.image.setOnClickListener(new TextStyleColorClickListener(this, i));
        } else if (this.mode == 3) {
            textStyleViewHolder.layoutTwo.setVisibility(View.VISIBLE);
            textStyleViewHolder.layoutOne.setVisibility(View.GONE);
            textStyleViewHolder.label.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // The drawable is decoded on every bind and tiled with REPEAT on both axes, so a
            // bitmap smaller than the label repeats across the text.
            textStyleViewHolder.label.getPaint().setShader(new BitmapShader(BitmapFactory.decodeResource(this.context.getResources(), this.images[i]), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            textStyleViewHolder.label.setOnClickListener(new TextStyleTextureClickListener(this, i));
        } else if (this.mode != 4) {
            Toast.makeText(this.context, "Choose One", Toast.LENGTH_SHORT).show();
        } else {
            textStyleViewHolder.layoutTwo.setVisibility(View.GONE);
            textStyleViewHolder.layoutOne.setVisibility(View.VISIBLE);
            textStyleViewHolder.image.setBackgroundColor(Color.parseColor(new FrameData().colorCodes[i]));
            textStyleViewHolder.image.setOnClickListener(new TextStyleShadowClickListener(this, i));
        }
    }

    @Override
    public TextStyleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TextStyleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.text_edit_layout, null));
    }

    /**
     * Both layouts are looked up once here, and each bind chooses which one is visible from the
     * adapter's mode.
     */
    public class TextStyleViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layoutOne, layoutTwo;
        ImageView image;
        TextView label;

        public TextStyleViewHolder(View view) {
            super(view);
            this.layoutOne = (RelativeLayout) view.findViewById(R.id.relative_one);
            this.layoutTwo = (RelativeLayout) view.findViewById(R.id.relative_two);
            this.image = (ImageView) view.findViewById(R.id.new_image);
            this.label = (TextView) view.findViewById(R.id.grid_item_label);
        }
    }
}
