/*
 * frameposition carries the chosen frame index across the photo picker round trip.
 * onPagerItemClicked must run before onActivityResult for the right index to reach SingleEditPage.
 * Pager and grid share the frameImages array, so a grid index equals a pager page.
 */
package com.belberel.naturephotoframes;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belberel.naturephotoframes.adapters.ImageGridAdapter;
import com.belberel.naturephotoframes.adapters.ImagePagerAdapter;
import com.belberel.naturephotoframes.utils.NonSwipeableViewPager;

/**
 * Chooses the single-photo frame: a grid tap shows that frame in the pager, a tap on the pager's
 * frame asks for a photo, and the picked photo opens SingleEditPage under that frame.
 */
public class SecondActivity extends AppCompatActivity {
    /**
     * Identifies the picker result. Results with any other code are ignored.
     */
    private static final int PICK_PHOTO_REQUEST_CODE = 3021;
    NonSwipeableViewPager framePager;
    /**
     * Set only by onPagerItemClicked and read when the picked photo returns. It is 0 until then.
     */
    int frameposition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.secondactivity);
        int[] frames = new FrameData().frameImages;
        framePager = (NonSwipeableViewPager) findViewById(R.id.framepager);
        // Mode 3 sends pager taps to onPagerItemClicked, mode 6 sends grid taps to onGridItemClicked.
        framePager.setAdapter(new ImagePagerAdapter(this, frames, 3));
        RecyclerView frameGrid = (RecyclerView) findViewById(R.id.framegrid);
        // The column count equals the frame count, so all frames sit in one row. Four frames give
        // four columns.
        frameGrid.setLayoutManager(new GridLayoutManager(this, frames.length));
        frameGrid.setAdapter(new ImageGridAdapter(this, frames, 6));
    }

    public void onGridItemClicked(int position) {
        // The grid position maps straight to the pager page, because both adapters got the same
        // array.
        framePager.setCurrentItem(position);
    }

    public void onPagerItemClicked(int position) {
        frameposition = position;
        // The user chooses from the media store images, and the result comes back under
        // PICK_PHOTO_REQUEST_CODE.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick brings no photo, and this screen stays as it is.
        if (requestCode == PICK_PHOTO_REQUEST_CODE && resultCode == RESULT_OK) {
            Intent editIntent = new Intent(this, SingleEditPage.class);
            // The picked content URI travels as a string under photopath, and position gives the
            // frame index.
            editIntent.putExtra("photopath", data.getData().toString());
            editIntent.putExtra("position", frameposition);
            startActivity(editIntent);
        }
    }
}
