/*
 * Lists a String array of quotes in a RecyclerView, one row per entry, and reports a tapped row's
 * position to TextFormat1 through TextFormatClickListener. The holder sizes and centres its app
 * block once, from the screen width, when it is created. Binding then hides that block and shows
 * the spacer, so a row displays only its quote text. The context field is read both by the inner
 * holder, for display metrics, and by the click listener, which casts it.
 */
package com.belberel.naturephotoframes.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belberel.naturephotoframes.R;

public class TextQuoteAdapter extends RecyclerView.Adapter<TextQuoteAdapter.TextQuoteViewHolder> {
    Context context;

    private String[] quotes;

    public TextQuoteAdapter(Context context, String[] quotes) {
        this.context = context;
        this.quotes = quotes;
    }

    @Override
    public int getItemCount() {
        return this.quotes.length;
    }

    @Override
    public void onBindViewHolder(TextQuoteViewHolder textQuoteViewHolder, int i) {
        textQuoteViewHolder.space.setVisibility(View.VISIBLE);
        textQuoteViewHolder.appLayout.setVisibility(View.GONE);
        textQuoteViewHolder.quoteText.setText(this.quotes[i]);
        // Set again on every bind so that a recycled row reports the position it now shows, not
        // the one it was created for.
        textQuoteViewHolder.quoteText.setOnClickListener(new TextFormatClickListener(this, i));
    }

    @Override
    public TextQuoteViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TextQuoteViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.quote_layout, null));
    }

    public class TextQuoteViewHolder extends RecyclerView.ViewHolder {
        TextView quoteText;
        TextView appName;
        LinearLayout space;
        ImageView appIcon;
        RelativeLayout appLayout;
        View divider;
        private final int screenWidth;

        public TextQuoteViewHolder(View view) {
            super(view);
            this.quoteText = (TextView) view.findViewById(R.id.text_quote);
            this.appName = (TextView) view.findViewById(R.id.app_name);
            this.space = (LinearLayout) view.findViewById(R.id.space);
            this.appIcon = (ImageView) view.findViewById(R.id.app_icon);
            this.appLayout = (RelativeLayout) view.findViewById(R.id.app_layout);
            this.divider = view.findViewById(R.id.view);
            // Read through the enclosing adapter's context, which is why the holder is an inner
            // class and needs the adapter instance to exist.
            this.screenWidth = TextQuoteAdapter.this.context.getResources().getDisplayMetrics().widthPixels;
            this.divider.setBackgroundColor(Color.BLACK);
            // At width 1080 px the app block is 216 x 270.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.screenWidth / 5, this.screenWidth / 4);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            this.appLayout.setLayoutParams(layoutParams);
        }
    }
}
