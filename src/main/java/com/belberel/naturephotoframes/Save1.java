/*
 * Reads the app folder once, sorts it and hands the array to ImagePagerAdapter in mode 2. On back,
 * when AppPrefs reports rated, the activity closes only through the dialog calling
 * onRateDialogClosed.
 */
package com.belberel.naturephotoframes;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;

import com.belberel.naturephotoframes.adapters.ImagePagerAdapter;
import com.belberel.naturephotoframes.smile.AppPrefs;
import com.belberel.naturephotoframes.smile.RateDialog;

import java.io.File;
import java.util.Arrays;

/**
 * Pages through the pictures saved in <external storage>/<app_name>/, newest first.
 */
public class Save1 extends Activity {
    /**
     * Pages shown by the pager. After onCreate this is never null, only possibly empty.
     */
    File[] files;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save1);
        File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        // listFiles is null when the folder is missing; the pager is then empty.
        this.files = folder.listFiles();
        if (this.files == null) {
            this.files = new File[0];
        }
        // Newest first, so a picture just saved is the first page.
        Arrays.sort(this.files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        ((ViewPager) findViewById(R.id.savepager)).setAdapter(new ImagePagerAdapter(this, this.files, 2));
    }

    /**
     * Called by RateDialog type 3 after its close or remind button.
     */
    public void onRateDialogClosed() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Same rule as MainActivity: AppPrefs.isRated() stays true until the rate button was used.
        if (!new AppPrefs(this).isRated()) {
            finish();
        } else {
            // The dialog stays over this screen, and finishing waits for its callback.
            new RateDialog(this, 3).show();
        }
    }
}
