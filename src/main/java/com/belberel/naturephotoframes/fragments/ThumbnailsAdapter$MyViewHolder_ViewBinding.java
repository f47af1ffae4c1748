/*
 * Fills a MyViewHolder's thumbnail image and filterName label from its row view, so both are set
 * once ButterKnife.bind runs in the holder constructor, before onBindViewHolder uses them.
 */
package com.belberel.naturephotoframes.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belberel.naturephotoframes.R;

public class ThumbnailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ThumbnailsAdapter.MyViewHolder target;

  public ThumbnailsAdapter$MyViewHolder_ViewBinding(ThumbnailsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id or the view there is of another
    // type.
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.filterName = Utils.findRequiredViewAsType(source, R.id.filter_name, "field 'filterName'", TextView.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
