/*
 * Feeds the picker grid from the activity's live lists. The count and items come from imagePaths,
 * and each cell's overlay reflects selectedPaths at the moment the cell is drawn. A selection
 * change therefore needs notifyDataSetChanged to refresh the marks.
 */
package com.lanmelia.multiple_images_selector;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belberel.naturephotoframes.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lanmelia.multiple_images_selector.utilities.DraweeUtils;

import java.io.File;

/**
 * One thumbnail per image path; the selected ones show the checked overlay.
 */
class SelectorAdapter extends BaseAdapter {
    final ImagesSelectorActivity activity;

    SelectorAdapter(ImagesSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids; imagePaths is only appended to while loading and is not
        // reordered afterwards.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cells are recycled, which is why the overlay below is set to VISIBLE or GONE every time
        // rather than only when selected.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.selector_item, parent, false);
        }
        String path = activity.imagePaths.get(position);
        DraweeUtils.showThumb(Uri.fromFile(new File(path)), (SimpleDraweeView) convertView.findViewById(R.id.selector_thumb));
        convertView.findViewById(R.id.selector_checked).setVisibility(
                activity.selectedPaths.contains(path) ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
