/*
 * Builds the saved-pictures screen, Save1, over files placed in the app-named folder under
 * external storage, and checks how it lists and pages them and how back behaves. savedPicture
 * writes empty files with chosen modification times before open starts the activity, so files must
 * exist before open is called. The back tests read the latest dialog from ShadowDialog and use the
 * activity's finishing flag to tell whether the screen left.
 */
package com.belberel.naturephotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;
import android.support.v4.view.ViewPager;

import com.belberel.naturephotoframes.smile.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SavedPicturesTest {
    /**
     * Makes the folder if needed and creates an empty file with the given time. createNewFile
     * returns false if the name already exists, so the assert also fails on a duplicate name
     * within one test.
     */
    private File savedPicture(String name, long modified) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name));
        dir.mkdirs();
        File f = new File(dir, name);
        assertTrue(f.createNewFile() && f.setLastModified(modified));
        return f;
    }

    private Save1 open() {
        // setup() runs create, start and resume, so the pager and its adapter already exist when
        // the test reads them.
        return Robolectric.buildActivity(Save1.class).setup().get();
    }

    @Test
    public void pagesThroughSavedPicturesNewestFirst() throws Exception {
        // names in neither date order nor its reverse, so only the dates give the order
        File middle = savedPicture("Image-1000.jpg", 2_000_000L);
        File newest = savedPicture("Image-3000.jpg", 3_000_000L);
        File oldest = savedPicture("Image-2000.jpg", 1_000_000L);
        Save1 s = open();
        ViewPager pager = s.findViewById(R.id.savepager);
        assertEquals(3, pager.getAdapter().getCount());
        // By name the order would be 1000, 2000, 3000. Newest first by time gives 3000, 1000,
        // 2000, so this checks that the files array is sorted by date alone.
        assertEquals(Arrays.asList(newest, middle, oldest), Arrays.asList(s.files));
        pager.setCurrentItem(1);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void missingFolderOpensEmpty() {
        // No file is created here, so the folder may not exist, and the adapter must still come up
        // with zero pages.
        ViewPager pager = open().findViewById(R.id.savepager);
        assertEquals(0, pager.getAdapter().getCount());
    }

    @Test
    public void backWhileNotRatedShowsRateDialogAndCloseOrRemindLeaves() {
        // Each button gets a fresh activity, because the first click already finishes the one
        // before.
        for (int id : new int[]{R.id.btnCacncel, R.id.remindme}) {
            Save1 s = open();
            s.onBackPressed();
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            assertFalse(s.isFinishing());
            d.findViewById(id).performClick();
            assertTrue(s.isFinishing());
        }
    }

    @Test
    public void backOnceRatedLeavesAtOnce() {
        Save1 s = open();
        // With this stored flag, onBackPressed is expected to finish straight away and never build
        // a dialog, unlike the test above where nothing was stored.
        new AppPrefs(s).setRated(false);
        s.onBackPressed();
        assertTrue(s.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
