/*
 * Handles a tap on a grid cell by adding or removing that cell's path in the activity's selection,
 * then redraws the grid and the done label.
 */
package com.lanmelia.multiple_images_selector;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.belberel.naturephotoframes.R;

/**
 * A tap toggles the photo. Past the maximum nothing more is selected and a toast says so.
 */
class SelectorItemClickListener implements AdapterView.OnItemClickListener {
    final ImagesSelectorActivity activity;

    SelectorItemClickListener(ImagesSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = activity.imagePaths.get(position);
        // Deselecting is always allowed, even at the limit. remove drops only the first copy, so a
        // path listed twice stays selected.
        if (activity.selectedPaths.contains(path)) {
            activity.selectedPaths.remove(path);
        } else if (activity.selectedPaths.size() >= activity.maxCount) {
            Toast.makeText(activity, activity.getString(R.string.selector_max_reached, activity.maxCount),
                    Toast.LENGTH_SHORT).show();
            return;
        } else {
            activity.selectedPaths.add(path);
        }
        activity.adapter.notifyDataSetChanged();
        activity.updateDoneButton();
    }
}
