/*
 * Shows the device's images in a grid and keeps the paths the user picks. onCreate reads the
 * limit, the minimum size and the starting selection from the intent, fills imagePaths from the
 * media query, and only then wires the grid and the done button. The adapter and both listeners
 * hold this activity and read or change its imagePaths and selectedPaths directly. Every change to
 * the selection must be followed by a grid refresh and updateDoneButton.
 */
package com.lanmelia.multiple_images_selector;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.GridView;

import com.belberel.naturephotoframes.R;

import java.util.ArrayList;

/**
 * The photo picker MainScreen starts with request code 732. It lists the device's images newest
 * first and allows at most "selector_max_image_number" of them; done returns the chosen file paths
 * in "selector_results", back returns RESULT_CANCELED. There is no camera cell.
 */
public class ImagesSelectorActivity extends Activity {
    /**
     * Filled once in loadImages, before the adapter exists; the adapter's count and items come
     * straight from this list.
     */
    ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Kept in selection order: the initial list first, then each accepted tap appended. The done
     * button returns this same list object.
     */
    ArrayList<String> selectedPaths;
    int maxCount;
    SelectorAdapter adapter;
    Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selector_activity);
        // Falls back to 9 when the caller passes no limit.
        maxCount = getIntent().getIntExtra("selector_max_image_number", 9);
        // An initial list longer than maxCount is kept as given; taps can then only remove paths
        // until it fits.
        selectedPaths = getIntent().getStringArrayListExtra("selector_initial_selected_list");
        if (selectedPaths == null) {
            selectedPaths = new ArrayList<>();
        }
        // Runs before the adapter is attached because nothing calls notifyDataSetChanged after
        // loading.
        loadImages(getIntent().getIntExtra("selector_min_image_size", 0));

        adapter = new SelectorAdapter(this);
        GridView grid = (GridView) findViewById(R.id.selector_grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new SelectorItemClickListener(this));
        doneButton = (Button) findViewById(R.id.selector_done);
        doneButton.setOnClickListener(new SelectorDoneClickListener(this));
        // Needs doneButton assigned above; shows the initial count, e.g. one preselected path with
        // a limit of two gives "Done (1/2)".
        updateDoneButton();
    }

    /**
     * Files smaller than minSize bytes are left out. Without a media provider the query gives
     * null and the grid stays empty.
     */
    private void loadImages(int minSize) {
        // The size bound is a selection argument, so with minSize 100000 a 100000-byte file is
        // kept and a 50-byte one is dropped; rows come newest first by date added.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media.SIZE + " >= ?",
                new String[]{String.valueOf(minSize)}, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        // Column 0 is DATA, the only column requested, so each row adds one file path.
        while (cursor.moveToNext()) {
            imagePaths.add(cursor.getString(0));
        }
        cursor.close();
    }

    void updateDoneButton() {
        doneButton.setText(getString(R.string.selector_done, selectedPaths.size(), maxCount));
    }
}
