/*
 * Drives the single-photo flow from frame grid to gallery pick to SingleEditPage, and then the
 * editor's filters, brightness, frame change, photo change, gestures, stickers and save. FakeMedia
 * stands in for the media provider, and the static path it hands back decides which file the
 * editor decodes. photo writes real JPEGs with an EXIF orientation. settle advances the main
 * looper after each click so posted work runs. Native graphics make decoded and drawn pixels real,
 * and the assertions compare those pixels.
 */
package com.belberel.naturephotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belberel.naturephotoframes.StickerClasses.ImageSticker;
import com.belberel.naturephotoframes.utils.NonSwipeableViewPager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Native graphics mode is needed because the assertions read real pixel values from decoded and
 * drawn bitmaps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SinglePhotoTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Every test photo is filled with this colour. The saved JPEG is checked against it with
     * assertNear, since compression shifts channel values slightly.
     */
    private static final int PHOTO = Color.rgb(60, 120, 180);
    /**
     * The content authority here is "media", the one setUp registers FakeMedia under, so resolving
     * this uri reaches FakeMedia.
     */
    private static final Uri PICKED = Uri.parse("content://media/external/images/media/7");

    /** The gallery: every query answers one row whose _data is {@link #path}. */
    public static class FakeMedia extends ContentProvider {
        /**
         * This field is static and shared by every test, so each test sets it before anything
         * queries the provider.
         */
        static String path;

        @Override public boolean onCreate() { return true; }

        /**
         * The uri, projection, selection and sort are all ignored. The answer is always a single
         * _data row, which may be null if path was never set.
         */
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[] {"_data"});
            c.addRow(new Object[] {path});
            return c;
        }

        @Override public String getType(Uri uri) { return null; }

        @Override public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override public int delete(Uri uri, String s, String[] a) { return 0; }

        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(FakeMedia.class, "media");
    }

    /**
     * Writes a 200x100 PHOTO-coloured JPEG at quality 100, then writes the orientation tag into
     * its EXIF. With ORIENTATION_ROTATE_90 the editor is expected to show it 100 wide and 200
     * tall.
     */
    private String photo(String name, int exifOrientation) throws Exception {
        Bitmap b = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        b.eraseColor(PHOTO);
        File f = folder.newFile(name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ExifInterface exif = new ExifInterface(f.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(exifOrientation));
        exif.saveAttributes();
        return f.getPath();
    }

    private static void settle() {
        // Runs main-looper tasks that fall due within 100 ms of simulated time, which covers work
        // the activities post with a short delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private SingleEditPage open(Intent intent) {
        SingleEditPage page = Robolectric.buildActivity(SingleEditPage.class, intent).setup().get();
        settle();
        return page;
    }

    private SingleEditPage open(String path, int position) {
        return open(new Intent(RuntimeEnvironment.getApplication(), SingleEditPage.class)
                .putExtra("photopath", Uri.fromFile(new File(path)).toString()).putExtra("position", position));
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    private static Bitmap res(int id) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), id);
    }

    private static Bitmap shown(ImageView v) {
        // Reads the bitmap set on the view, with no colour filter applied. drawn below captures
        // what the view actually paints.
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    private static Bitmap drawn(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /**
     * Compares blue, green and red (shifts 0, 8 and 16) and allows each to differ by up to 12.
     * Alpha is ignored. For example, 0x3C78B4 against 0x4078B0 differs by 4, 0 and 4, so it
     * passes.
     */
    private static void assertNear(int expected, int actual) {
        for (int shift = 0; shift <= 16; shift += 8) {
            assertTrue(Integer.toHexString(expected) + " ~ " + Integer.toHexString(actual),
                    Math.abs((expected >> shift & 0xFF) - (actual >> shift & 0xFF)) <= 12);
        }
    }

    private static int highlight(Gallery gallery, int position) {
        // Builds a fresh cell for the position rather than reading an attached one. The cast fails
        // if that cell's background is not a plain colour.
        View cell = gallery.getAdapter().getView(position, null, gallery);
        return ((ColorDrawable) cell.findViewById(R.id.imagesview).getBackground()).getColor();
    }

    private static MotionEvent touch(int action, float... xy) {
        // Every event made here carries event time 0.
        return Touches.event(action, 0, xy);
    }

    @Test
    public void gridMovesPagerAndPickedPhotoOpensUnderThatFrameTurnedByExif() throws Exception {
        // Set before any pick, so the editor later decodes this EXIF-rotated file.
        FakeMedia.path = photo("turned", ExifInterface.ORIENTATION_ROTATE_90);
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class).setup().get();
        settle();
        RecyclerView grid = second.findViewById(R.id.framegrid);
        // Tapping the third cell (index 2) should move the frame pager to page 2.
        grid.getChildAt(2).findViewById(R.id.img).performClick();
        settle();
        NonSwipeableViewPager pager = second.findViewById(R.id.framepager);
        assertEquals(2, pager.getCurrentItem());

        // The pager keeps several pages attached in no fixed order, so the page showing frame1_3
        // is found by comparing bitmaps. If none matches, page stays null and the click below
        // throws.
        ImageView page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView v = pager.getChildAt(i).findViewById(R.id.imageView);
            if (shown(v).sameAs(res(R.drawable.frame1_3))) page = v;
        }
        ShadowActivity shadow = shadowOf(second);
        page.performClick();
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A cancelled pick must start nothing more.
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());

        page.performClick();
        // A successful pick must start the editor with the picked content uri as a string and the
        // frame index 2 carried over.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(PICKED));
        Intent edit = shadow.getNextStartedActivity();
        assertEquals(SingleEditPage.class.getName(), edit.getComponent().getClassName());
        assertEquals(PICKED.toString(), edit.getStringExtra("photopath"));
        assertEquals(2, edit.getIntExtra("position", -1));

        SingleEditPage editor = open(edit);
        // The 200x100 photo turned 90 degrees by EXIF gives 100 by 200.
        assertEquals(100, shown(editor.mainImage).getWidth());
        assertEquals(200, shown(editor.mainImage).getHeight());
        assertTrue(shown(editor.famousFramesImage).sameAs(res(R.drawable.frame1_3)));
    }

    /** Opens the filter strip and waits for the thumbnail loader to fill it. */
    private static RecyclerView filterStrip(SingleEditPage page) throws Exception {
        // The thumbnails are made off the main thread, so the loop waits in real time and settles
        // the looper each round. It gives up after about 100 rounds of 20 ms and may then return a
        // strip with fewer than 4 items, or null.
        click(page, R.id.filters);
        RecyclerView strip = null;
        for (int i = 0; i < 100 && (strip == null || strip.getChildCount() < 4); i++) {
            Thread.sleep(20);
            settle();
            strip = page.findViewById(R.id.recycler_view);
        }
        return strip;
    }

    /** What binding the strip's item at position shows as its thumbnail. */
    private static Bitmap boundThumbnail(RecyclerView strip, int position) {
        RecyclerView.Adapter adapter = strip.getAdapter();
        // A new holder of view type 0, bound now, shows what the adapter's current data holds,
        // whatever the attached rows still display.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(strip, 0);
        adapter.bindViewHolder(holder, position);
        return shown((ImageView) holder.itemView.findViewById(R.id.thumbnail));
    }

    @Test
    public void filterStripShowsThumbnailsAndTapFiltersThePhoto() throws Exception {
        SingleEditPage page = open(photo("p", 1), 0);
        // Sampled before any filter, so the Normal filter can be checked to bring this exact value
        // back.
        int before = shown(page.mainImage).getPixel(50, 50);
        RecyclerView strip = filterStrip(page);
        TextView normal = strip.getChildAt(0).findViewById(R.id.filter_name);
        assertEquals("Normal", normal.getText().toString());
        TextView mono = strip.getChildAt(3).findViewById(R.id.filter_name);
        assertEquals("Mono", mono.getText().toString());
        int thumb = shown((ImageView) strip.getChildAt(3).findViewById(R.id.thumbnail)).getPixel(5, 5);
        // The Mono thumbnail must be grey, so its red and blue channels are equal.
        assertEquals(Color.red(thumb), Color.blue(thumb));

        strip.getChildAt(3).findViewById(R.id.thumbnail).performClick();
        settle();
        int after = shown(page.mainImage).getPixel(50, 50);
        assertNotEquals(before, after);
        assertEquals(Color.red(after), Color.green(after));
        // The chosen filter's name turns white, and all other names do not.
        assertEquals(Color.WHITE, mono.getCurrentTextColor());
        assertNotEquals(Color.WHITE, normal.getCurrentTextColor());

        // "Normal" carries the no-op filter: the photo goes back as it was.
        strip.getChildAt(0).findViewById(R.id.thumbnail).performClick();
        settle();
        assertEquals(before, shown(page.mainImage).getPixel(50, 50));
        assertEquals(Color.WHITE, normal.getCurrentTextColor());
        assertNotEquals(Color.WHITE, mono.getCurrentTextColor());
    }

    @Test
    public void filterStripStillFiltersAfterThePageIsRecreated() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleEditPage.class)
                .putExtra("photopath", Uri.fromFile(new File(photo("p", 1))).toString());
        ActivityController<SingleEditPage> controller = Robolectric.buildActivity(SingleEditPage.class, intent).setup();
        // The strip is opened once before recreate, so its loader has already run on the first
        // instance.
        filterStrip(controller.get());
        SingleEditPage page = controller.recreate().get();
        settle();
        int before = shown(page.mainImage).getPixel(50, 50);
        // The strip is opened again on the recreated page, and tapping Mono must still change the
        // new page's photo.
        filterStrip(page).getChildAt(3).findViewById(R.id.thumbnail).performClick();
        assertNotEquals(before, shown(page.mainImage).getPixel(50, 50));
    }

    @Test
    public void reloadedThumbnailsReachTheStripOnlyOnTheUiThread() throws Exception {
        SingleEditPage page = open(photo("p", 1), 0);
        RecyclerView strip = filterStrip(page);
        Bitmap first = boundThumbnail(strip, 0);
        FakeMedia.path = photo("picked", 1);
        // Calling onActivityResult directly with request code 101 swaps in a new photo, which
        // makes the strip load new thumbnails.
        page.onActivityResult(101, Activity.RESULT_OK, new Intent().setData(PICKED));
        // The loader's thread has built the new items by now, but the main looper has not run.
        Thread.sleep(500);
        // The same bitmap here shows the new items were not handed to the adapter from the
        // loader's thread.
        assertSame(first, boundThumbnail(strip, 0));
        // Only settling the main looper may deliver them, so the loop settles until the bound
        // thumbnail changes, for up to about 100 rounds.
        for (int i = 0; i < 100 && boundThumbnail(strip, 0) == first; i++) {
            Thread.sleep(20);
            settle();
        }
        assertNotSame(first, boundThumbnail(strip, 0));
    }

    @Test
    public void brightnessStartsAt70AndDarkensBelow100LightensAbove() throws Exception {
        SingleEditPage page = open(photo("p", 1), 0);
        // The red channel of the drawn view is used because the brightness change shows only in
        // drawing, not in the bitmap.
        int plain = Color.red(drawn(page.mainImage).getPixel(50, 50));
        click(page, R.id.Shadow);
        SeekBar seek = page.findViewById(R.id.sb_value);
        assertEquals(View.VISIBLE, seek.getVisibility());
        // 70 is the starting value. 30 must darken the red channel by more than 20, and 170 must
        // lighten it by more than 20.
        assertEquals(70, seek.getProgress());
        seek.setProgress(30);
        assertTrue(Color.red(drawn(page.mainImage).getPixel(50, 50)) < plain - 20);
        seek.setProgress(170);
        assertTrue(Color.red(drawn(page.mainImage).getPixel(50, 50)) > plain + 20);
    }

    @Test
    public void changeFrameShowsTappedFrameAndMovesHighlight() throws Exception {
        // Opened at position 1, so frame 1 starts highlighted.
        SingleEditPage page = open(photo("p", 1), 1);
        click(page, R.id.changeFrame);
        Gallery gallery = page.findViewById(R.id.sview);
        assertEquals(View.VISIBLE, gallery.getVisibility());
        assertEquals(4, gallery.getAdapter().getCount());
        assertEquals(Color.WHITE, highlight(gallery, 1));
        assertNotEquals(Color.WHITE, highlight(gallery, 3));

        // A click on item 3 with no view passed is enough for the gallery's listener.
        gallery.performItemClick(null, 3, 3);
        settle();
        // Position 3 maps to frame1_4, just as position 2 maps to frame1_3 in the grid test.
        assertTrue(shown(page.famousFramesImage).sameAs(res(R.drawable.frame1_4)));
        assertEquals(Color.WHITE, highlight(gallery, 3));
        assertNotEquals(Color.WHITE, highlight(gallery, 1));
    }

    @Test
    public void changePictureReopensThePageWithTheSameFrame() throws Exception {
        // Position 3 must survive the photo change.
        SingleEditPage page = open(photo("first", 1), 3);
        click(page, R.id.changePic);
        ShadowActivity shadow = shadowOf(page);
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        FakeMedia.path = photo("second", 1);
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(PICKED));
        Intent again = shadow.getNextStartedActivity();
        assertEquals(SingleEditPage.class.getName(), again.getComponent().getClassName());
        // Here photopath is the file path from FakeMedia's _data column, not the content uri that
        // the grid flow passes on.
        assertEquals(FakeMedia.path, again.getStringExtra("photopath"));
        assertEquals(3, again.getIntExtra("position", -1));
        assertTrue(page.isFinishing());
    }

    @Test
    public void photoDragsZoomsAndTurns() throws Exception {
        SingleEditPage page = open(photo("p", 1), 0);
        ImageView photo = page.mainImage;
        float[] m = new float[9];
        // A one-finger drag from (10,10) to (40,30) must translate the matrix by (30,20), starting
        // from zero translation.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 30));
        photo.getImageMatrix().getValues(m);
        assertEquals(30f, m[Matrix.MTRANS_X], 0.01f);
        assertEquals(20f, m[Matrix.MTRANS_Y], 0.01f);
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 40, 30));

        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // A second pointer, at index 1, comes down 100 px from the first.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100));
        // The fingers spread from 100 to 200 apart along the same line, so the scale doubles to 2.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 100, 250, 100));
        photo.getImageMatrix().getValues(m);
        assertEquals(2f, m[Matrix.MSCALE_X], 0.01f);
        // Still 200 apart but now vertical, a quarter turn. The matrix becomes scale 2 rotated 90
        // degrees: scaleX is 2·cos90 = 0 and the skew magnitude is 2·sin90 = 2.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 150, 0, 150, 200));
        photo.getImageMatrix().getValues(m);
        assertEquals(0f, m[Matrix.MSCALE_X], 0.01f);
        assertEquals(2f, Math.abs(m[Matrix.MSKEW_X]), 0.01f);
    }

    @Test
    public void stickerTapAddsImageSticker() throws Exception {
        SingleEditPage page = open(photo("p", 1), 0);
        click(page, R.id.stickers);
        RecyclerView strip = page.findViewById(R.id.recycle);
        assertEquals(View.VISIBLE, strip.getVisibility());
        // Tapping the first sticker must add an ImageSticker as the last child of mainLayout, make
        // it the active sticker and hide the strip.
        strip.getChildAt(0).findViewById(R.id.img).performClick();
        View last = page.mainLayout.getChildAt(page.mainLayout.getChildCount() - 1);
        assertTrue(last instanceof ImageSticker);
        assertSame(last, page.activeSticker);
        assertEquals(View.GONE, strip.getVisibility());
    }

    @Test
    public void saveWritesPhotoFrameAndStickerThenOpensSave1() throws Exception {
        SingleEditPage page = open(photo("p", 1), 0);
        click(page, R.id.stickers);
        ((RecyclerView) page.findViewById(R.id.recycle)).getChildAt(0).findViewById(R.id.img).performClick();
        settle();
        MainActivity.adCounter = 1;
        click(page, R.id.save);

        assertEquals(Save1.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
        // The save goes to the app-named folder in external storage. Exactly one file is expected,
        // named Image- followed by digits and .jpg.
        File[] files = new File(Environment.getExternalStorageDirectory(), page.getString(R.string.app_name)).listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches("Image-\\d+\\.jpg"));
        Bitmap saved = BitmapFactory.decodeFile(files[0].getPath());
        assertEquals(page.mainLayout.getWidth(), saved.getWidth());
        // The saved image holds the frame at its edge (4,4), the photo at (60,60) and the
        // sticker's centre at the image centre, so all three layers were drawn into it.
        assertNear(res(R.drawable.frame1_1).getPixel(0, 0), saved.getPixel(4, 4));
        assertNear(PHOTO, saved.getPixel(60, 60));
        Bitmap sticker = res(R.drawable.sticker1);
        assertNear(sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2),
                saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }
}
