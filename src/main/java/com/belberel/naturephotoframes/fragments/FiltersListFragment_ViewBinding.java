/*
 * Links FiltersListFragment's recyclerView field to the R.id.recycler_view view in the inflated
 * layout, for ButterKnife.bind to use.
 */
package com.belberel.naturephotoframes.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belberel.naturephotoframes.R;

public class FiltersListFragment_ViewBinding implements Unbinder {
  private FiltersListFragment target;

  public FiltersListFragment_ViewBinding(FiltersListFragment target, View source) {
    this.target = target;

    // The bind fails right away if the id is missing or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // This only drops the reference; the fragment's recyclerView field still holds its view.
    target = null;
  }
}
