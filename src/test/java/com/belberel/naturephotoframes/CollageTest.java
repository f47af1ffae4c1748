/*
 * Drives the collage flow end to end under Robolectric. MainScreen's tabs open the picker, the
 * picker's result opens ImageEditPage, and the editor's drag, pinch, swap, frame, sticker, save
 * and back actions are checked. makePhotos writes four solid-colour PNGs of distinct widths before
 * each test. The helpers tell which photo or frame a view shows from drawable widths and top-left
 * pixels. The last two tests run ImagesSelectorActivity against an SQLite-backed content provider
 * registered under the media authority.
 */
package com.belberel.naturephotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belberel.naturephotoframes.StickerClasses.ImageSticker;
import com.lanmelia.multiple_images_selector.ImagesSelectorActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * NATIVE graphics mode gives real bitmap decoding and drawing, which the pixel and width checks
 * below rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    // Photo i is (200 + 10 i) px wide, so a slot's drawable width tells which photo it shows.
    private final ArrayList<String> photos = new ArrayList<>();
    /**
     * Supplies the frame resource arrays for each photo count, used to predict which frame a view
     * should show.
     */
    private final FrameData data = new FrameData();

    @Before
    public void makePhotos() throws Exception {
        // Photo i is filled with colours[i], so the saved collage can be sampled for red where
        // photo 0 lies.
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        for (int i = 0; i < 4; i++) {
            Bitmap b = Bitmap.createBitmap(200 + 10 * i, 200, Bitmap.Config.ARGB_8888);
            b.eraseColor(colours[i]);
            File f = folder.newFile("photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            photos.add(f.getPath());
        }
    }

    /**
     * Advances the main looper by 100 ms so posted layout and click work runs before asserting.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Opens the editor directly with the first count photos. whichactivity carries the count and
     * position picks the frame; editor(2, 1) shows frame 1 of the two-photo list.
     */
    private ImageEditPage editor(int count, int position) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ImageEditPage.class)
                .putExtra("whichactivity", count).putExtra("position", position)
                .putStringArrayListExtra("array_list", new ArrayList<>(photos.subList(0, count)));
        // visible() attaches the window, so the slots have real sizes before the touch and save
        // tests use them.
        ImageEditPage page = Robolectric.buildActivity(ImageEditPage.class, i).setup().visible().get();
        idle();
        return page;
    }

    private static String order(ImageView... slots) {
        StringBuilder s = new StringBuilder();
        // Maps each slot's drawable width back to its photo index, e.g. widths 200, 210, 220 give
        // "012".
        for (ImageView v : slots) s.append((v.getDrawable().getIntrinsicWidth() - 200) / 10);
        return s.toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static int framePixel(ImageView frame) {
        // Samples the top-left pixel of the frame's bitmap, to compare with the same pixel of a
        // frame resource.
        return ((BitmapDrawable) frame.getDrawable()).getBitmap().getPixel(0, 0);
    }

    private int frameColour(int resId) {
        // Decodes the resource afresh so the expected colour does not depend on any view.
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), resId).getPixel(0, 0);
    }

    private static MotionEvent touch(int action, float... xy) {
        return Touches.event(action, 0, xy);
    }

    @Test
    public void eachTabShowsItsFramesAndOpensThePickerForThatCount() {
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().visible().get();
        idle();
        int[][] lists = {data.twoFrames, data.threeFrames, data.fourFrames};
        TabLayout tabs = screen.findViewById(R.id.tabs);
        // Tab t holds collages for t + 2 photos, and tapping its second frame must ask the picker
        // for exactly that many.
        for (int tab = 0; tab < 3; tab++) {
            assertEquals((tab + 2) + " Collages", tabs.getTabAt(tab).getText().toString());
            // Switching tabs and idling lets the pager create that fragment's view before it is
            // read.
            screen.viewPager.setCurrentItem(tab);
            idle();
            RecyclerView grid = ((Fragment) screen.pagerAdapter.getItem(tab)).getView().findViewById(R.id.recycleview);
            assertEquals(lists[tab].length, grid.getAdapter().getItemCount());
            ImageView cell = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img);
            assertEquals(frameColour(lists[tab][1]), framePixel(cell));
            cell.performClick();
            Intent picker = shadowOf(screen).getNextStartedActivity();
            assertEquals(ImagesSelectorActivity.class.getName(), picker.getComponent().getClassName());
            assertEquals(tab + 2, picker.getIntExtra("selector_max_image_number", 0));
        }
    }

    @Test
    public void theRightCountOpensTheEditorWithThePhotosAndTheWrongCountOnlyToasts() {
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        // The same request is answered twice. Two photos for a three-photo frame only toast and
        // start nothing; three photos then open the editor.
        screen.startImageSelection(1, 3);
        Intent picker = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selector_results", new ArrayList<>(photos.subList(0, 2))));
        assertEquals("Minimum Select  3  images", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selector_results", new ArrayList<>(photos.subList(0, 3))));
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImageEditPage.class.getName(), edit.getComponent().getClassName());
        // The editor built from the forwarded intent must show the three-photo layout, the photos
        // in pick order and frame 1 of the three-photo list.
        ImageEditPage page = Robolectric.buildActivity(ImageEditPage.class, edit).setup().get();
        assertEquals(View.VISIBLE, page.layoutThree.getVisibility());
        assertEquals(View.GONE, page.layoutTwo.getVisibility());
        assertEquals("012", order(page.threeImage1, page.threeImage2, page.threeImage3));
        assertEquals(frameColour(data.threeFrames[1]), framePixel(page.frameImage));
    }

    @Test
    public void draggingMovesAPhotoAndTwoFingersZoomAndRotateIt() {
        // Four editors cover every layout: two, three and four photos, plus the alternate
        // four-photo layout opened at position 2.
        ImageEditPage two = editor(2, 0), three = editor(3, 0), four = editor(4, 0), page = editor(4, 2);
        dragEach(two.twoImage1, two.twoImage2);
        dragEach(three.threeImage1, three.threeImage2, three.threeImage3);
        dragEach(four.fourImage1, four.fourImage2, four.fourImage3, four.fourImage4);
        dragEach(page.altImage1, page.altImage2, page.altImage3, page.altImage4);

        ImageView photo = page.altImage2;
        float[] v = new float[9];
        // Pinch: the pointers start at (100,100) and (200,100), 100 px apart. Moving the second to
        // (100,300) puts them 200 px apart and turns the line between them by 90 degrees.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // Pointer index 1 goes down, encoded in the action's pointer-index bits.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 100, 300));
        photo.getImageMatrix().getValues(v);
        // After scaling by 2 and rotating by 90 degrees, MSCALE_X is 0 and MSKEW_Y is 2, so their
        // hypotenuse gives the scale of 2. An MSKEW_X near -2 shows the rotation.
        assertEquals(2f, (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]), 0.01f);
        assertTrue(Math.abs(v[Matrix.MSKEW_X]) > 0.5f);
    }

    // Slot k must move by just its own offset, (10 + 10k, -5 - 5k).
    private static void dragEach(ImageView... slots) {
        float[] v = new float[9];
        for (int k = 0; k < slots.length; k++) {
            slots[k].dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
            // For k = 2 the finger moves from (100,100) to (130,85), so that slot's matrix must
            // translate by (30,-10).
            slots[k].dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 110 + 10 * k, 95 - 5 * k));
            slots[k].getImageMatrix().getValues(v);
            assertEquals(10f + 10 * k, v[Matrix.MTRANS_X], 0.01f);
            assertEquals(-5f - 5 * k, v[Matrix.MTRANS_Y], 0.01f);
        }
    }

    @Test
    public void changeImageSwapsTwoAndCyclesThreeAndFourPhotos() {
        ImageEditPage two = editor(2, 0);
        // With two photos each tap swaps them: "01" becomes "10" and then returns to "01".
        click(two, R.id.tv_changeimg);
        assertEquals("10", order(two.twoImage1, two.twoImage2));
        click(two, R.id.tv_changeimg);
        assertEquals("01", order(two.twoImage1, two.twoImage2));

        int[] counts = {5, 10};
        for (int n = 3; n <= 4; n++) {
            ImageEditPage page = editor(n, 0);
            ImageView[] slots = n == 3 ? new ImageView[]{page.threeImage1, page.threeImage2, page.threeImage3}
                    : new ImageView[]{page.fourImage1, page.fourImage2, page.fourImage3, page.fourImage4};
            Set<String> seen = new HashSet<>();
            // Each tap must give a new order and the last tap must restore the start. Three photos
            // therefore cycle through five orders and four photos through ten.
            for (int tap = 0; tap < counts[n - 3]; tap++) {
                click(page, R.id.tv_changeimg);
                seen.add(order(slots));
            }
            assertEquals(counts[n - 3], seen.size());
            assertEquals(n == 3 ? "012" : "0123", order(slots));
        }
    }

    // The frame gallery
    @Test
    public void theFrameGalleryChangesTheFrameAndTheFourPhotoLayout() {
        ImageEditPage page = editor(4, 0);
        assertEquals(View.VISIBLE, page.layoutFour.getVisibility());
        click(page, R.id.tv_bg);
        assertEquals(View.VISIBLE, page.galleryView.getVisibility());
        assertEquals(data.fourFrames.length, page.galleryView.getAdapter().getCount());

        // Frame 2 of the four-photo list uses the alternate layout. Picking it must move the
        // photos there in order and close the gallery.
        page.galleryView.performItemClick(null, 2, 2);
        assertEquals(frameColour(data.fourFrames[2]), framePixel(page.frameImage));
        assertEquals(View.VISIBLE, page.layoutFour1.getVisibility());
        assertEquals(View.GONE, page.layoutFour.getVisibility());
        assertEquals("0123", order(page.altImage1, page.altImage2, page.altImage3, page.altImage4));
        assertEquals(View.GONE, page.galleryView.getVisibility());

        // Frame 1 switches back to the standard four-photo layout.
        page.galleryView.performItemClick(null, 1, 1);
        assertEquals(frameColour(data.fourFrames[1]), framePixel(page.frameImage));
        assertEquals(View.VISIBLE, page.layoutFour.getVisibility());
        assertEquals(View.GONE, page.layoutFour1.getVisibility());
    }

    @Test
    public void tappingALoveStickerAddsAnImageStickerOverTheCollage() {
        ImageEditPage page = editor(2, 0);
        click(page, R.id.tv_sticker);
        assertEquals(View.VISIBLE, page.recycleLayout.getVisibility());
        // Twenty stickers are offered. Tapping item 3 must add exactly one ImageSticker as the
        // last child of totalLayout, select it, make it the only tracked sticker and close the
        // list.
        assertEquals(20, page.stickerRecycler.getAdapter().getItemCount());
        int before = page.totalLayout.getChildCount();
        page.stickerRecycler.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.img).performClick();
        assertEquals(before + 1, page.totalLayout.getChildCount());
        View added = page.totalLayout.getChildAt(before);
        assertTrue(added instanceof ImageSticker);
        assertSame(added, page.selectedSticker);
        assertEquals(Arrays.asList((Object) added), page.stickerViews);
        assertEquals(View.GONE, page.recycleLayout.getVisibility());
    }

    @Test
    public void saveWritesAJpegOfTheCollageAndOpensSave1() throws Exception {
        // adCounter is static, so it is set here instead of depending on what earlier tests left.
        MainActivity.adCounter = 3;
        ImageEditPage page = editor(2, 1);
        click(page, R.id.tv_sticker);
        page.stickerRecycler.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.img).performClick();
        idle();
        click(page, R.id.saveimg);

        // Exactly one JPEG, named Image- plus digits and sized like totalLayout, is expected in a
        // folder named after the app in external storage.
        File dir = new File(Environment.getExternalStorageDirectory(), page.getString(R.string.app_name));
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches("Image-\\d+\\.jpg"));
        Bitmap saved = BitmapFactory.decodeFile(files[0].getPath());
        assertEquals(page.totalLayout.getWidth(), saved.getWidth());
        assertEquals(page.totalLayout.getHeight(), saved.getHeight());
        // Pixel (2,2) lies in the frame and (80,100) in the first slot, which shows red photo 0.
        // The centre lies on the sticker and must match the centre of the love4 drawable.
        assertNear(frameColour(data.twoFrames[1]), saved.getPixel(2, 2));
        assertNear(Color.RED, saved.getPixel(80, 100));
        assertNear(centre(BitmapFactory.decodeResource(page.getResources(), R.drawable.love4)), centre(saved));

        assertEquals(Save1.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
        // The third save loads the interstitial and restarts the count.
        assertNotNull(page.interstitialAd);
        assertEquals(1, MainActivity.adCounter);
    }

    private static int centre(Bitmap b) {
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /**
     * JPEG is lossy, so red, green and blue may each differ by up to 15; alpha is ignored.
     */
    private static void assertNear(int expected, int actual) {
        assertTrue(Math.abs(Color.red(expected) - Color.red(actual)) < 16
                && Math.abs(Color.green(expected) - Color.green(actual)) < 16
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 16);
    }

    @Test
    public void backAsksNoStaysOkLeaves() {
        ImageEditPage page = editor(2, 0);
        page.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // frmNo dismisses the dialog and keeps the editor; a second back followed by frmOk
        // finishes it.
        dialog.findViewById(R.id.frmNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(page.isFinishing());

        page.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.frmOk).performClick();
        assertTrue(page.isFinishing());
    }

    /** MediaStore stand-in: answers queries from an in-memory table with the columns the picker reads. */
    public static class FakeMedia extends ContentProvider {
        /**
         * Robolectric creates the provider itself, so the test hands the table over through this
         * static field before registering it.
         */
        static SQLiteDatabase db;

        @Override public boolean onCreate() { return true; }
        /**
         * Passes selection, arguments and sort straight to SQLite, so the picker's size filter and
         * newest-first order are really evaluated.
         */
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String sort) {
            return db.query("images", columns, selection, args, null, null, sort);
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Every picker built here allows 2 photos and skips files under 100000 bytes.
     */
    private ImagesSelectorActivity picker(ArrayList<String> initial) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ImagesSelectorActivity.class)
                .putExtra("selector_max_image_number", 2).putExtra("selector_min_image_size", 100000)
                .putExtra("selector_show_camera", false)
                .putStringArrayListExtra("selector_initial_selected_list", initial);
        return Robolectric.buildActivity(ImagesSelectorActivity.class, i).setup().get();
    }

    @Test
    public void pickerListsNewestFirstSkipsSmallFilesAndKeepsToTheMaximum() {
        FakeMedia.db = SQLiteDatabase.create(null);
        // The column names match MediaStore's DATA, SIZE and DATE_ADDED, so the picker's query
        // runs unchanged against this table.
        FakeMedia.db.execSQL("CREATE TABLE images (_data TEXT, _size INTEGER, date_added INTEGER)");
        FakeMedia.db.execSQL("INSERT INTO images VALUES ('/a.jpg', 200000, 1), ('/b.jpg', 50, 3),"
                + " ('/c.jpg', 100000, 2), ('/d.jpg', 150000, 4)");
        // Registered under the media authority, so queries on MediaStore's image uri reach this
        // table.
        Robolectric.setupContentProvider(FakeMedia.class, "media");
        ImagesSelectorActivity picker = picker(new ArrayList<>(Arrays.asList("/a.jpg")));
        GridView grid = picker.findViewById(R.id.selector_grid);
        TextView done = picker.findViewById(R.id.selector_done);
        // b.jpg, at 50 bytes, is filtered out, and the rest sort by date_added 4, 2, 1.
        assertEquals(Arrays.asList("/d.jpg", "/c.jpg", "/a.jpg"), Arrays.asList(
                grid.getAdapter().getItem(0), grid.getAdapter().getItem(1), grid.getAdapter().getItem(2)));
        assertEquals("Done (1/2)", done.getText().toString());

        // /a.jpg starts selected. Tapping /d.jpg fills both places, tapping /c.jpg is refused with
        // the toast, and tapping /a.jpg frees one place, so done returns only /d.jpg.
        grid.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.selector_checked).getVisibility());
        grid.performItemClick(null, 1, 1);
        assertEquals("You can select at most 2 images", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, grid.getAdapter().getView(1, null, grid).findViewById(R.id.selector_checked).getVisibility());
        assertEquals("Done (2/2)", done.getText().toString());
        grid.performItemClick(null, 2, 2);
        assertEquals("Done (1/2)", done.getText().toString());

        done.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList("/d.jpg"), shadowOf(picker).getResultIntent().getStringArrayListExtra("selector_results"));
    }

    @Test
    public void pickerWithoutAMediaProviderIsEmptyAndBackCancels() {
        ImagesSelectorActivity picker = picker(new ArrayList<String>());
        // No provider is registered in this test, so the query returns null and the grid has no
        // cells.
        assertEquals(0, ((GridView) picker.findViewById(R.id.selector_grid)).getAdapter().getCount());
        // Back without done leaves the result at RESULT_CANCELED.
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }
}
