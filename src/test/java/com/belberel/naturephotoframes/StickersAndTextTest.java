/*
 * Checks text and image stickers in the collage editor, ImageEditPage, and the single-photo
 * editor, SingleEditPage: adding, dragging, zooming, turning, flipping, deleting, restyling, and
 * editing through TextFormat1. Touches are sent through helpers that move a shared clock forward,
 * so taps can be close enough, or far enough apart, to count as double taps. Sticker geometry is
 * read through StickerState's accessors and checked against the expected scale, angle and centre.
 * Rendered bitmaps are scanned for the CLOSE colour to tell whether handles are drawn.
 */
package com.belberel.naturephotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.belberel.naturephotoframes.StickerClasses.StickerState.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.belberel.naturephotoframes.StickerClasses.ImageSticker;
import com.belberel.naturephotoframes.StickerClasses.StickerItem;
import com.belberel.naturephotoframes.StickerClasses.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StickersAndTextTest {
    /**
     * The test reads this colour as the sign that a sticker's handles are drawn. Saving must
     * remove it from every render.
     */
    private static final int CLOSE = Color.rgb(220, 40, 40);
    /**
     * Every event moves this clock forward by 40 ms, so a drag spans 120 ms and two taps follow
     * closely enough for a double tap.
     */
    private long clock = 1000;

    private ImageEditPage collage() {
        // Mode 2 with two paths that do not exist is enough to bring the collage page up with its
        // sticker view.
        Intent i = new Intent().putExtra("whichactivity", 2).putStringArrayListExtra("array_list",
                new ArrayList<>(Arrays.asList("/none/a.jpg", "/none/b.jpg")));
        return Robolectric.buildActivity(ImageEditPage.class, i).setup().get();
    }

    private SingleEditPage single(String text) throws Exception {
        // A 60x80 grey JPEG is passed as a plain absolute path, not a uri, with "textdata" as the
        // sticker's starting text, which may be null.
        File photo = File.createTempFile("photo", ".jpg");
        Bitmap b = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent i = new Intent().putExtra("photopath", photo.getAbsolutePath()).putExtra("textdata", text);
        return Robolectric.buildActivity(SingleEditPage.class, i).setup().get();
    }

    private boolean touch(View v, int action, float... xy) {
        clock += 40;
        // Returns whether the view consumed the event, which some tests use to tell hits from
        // misses.
        return v.dispatchTouchEvent(Touches.event(action, clock, xy));
    }

    private void drag(View v, float x0, float y0, float x1, float y1) {
        // Sends down, a move to the midpoint, a move to the end, then up, so the view sees more
        // than one move.
        touch(v, MotionEvent.ACTION_DOWN, x0, y0);
        touch(v, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2);
        touch(v, MotionEvent.ACTION_MOVE, x1, y1);
        touch(v, MotionEvent.ACTION_UP, x1, y1);
    }

    private void tap(View v, float[] p) {
        drag(v, p[0], p[1], p[0], p[1]);
    }

    private static float[] map(Matrix m, float x, float y) {
        float[] p = {x, y};
        m.mapPoints(p);
        return p;
    }

    private static float[] center(StickerItem s) {
        return point(s, .5f, .5f);
    }

    private static float[] corner(StickerItem s, int gravity) {
        // Gravity selects a corner: 0 is top-left (0,0), 1 is top-right (1,0), 2 is bottom-left
        // (0,1) and 3 is bottom-right (1,1).
        return point(s, gravity % 2, gravity / 2);
    }

    private static double angle(Matrix m) {
        float[] v = new float[9];
        m.getValues(v);
        // For scale s turned by θ, skewY is s·sinθ and scaleX is s·cosθ, so atan2 gives θ whatever
        // the scale. For example, scale 1.5 at 90 degrees gives atan2(1.5, 0), which is 90.
        return Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X]));
    }

    /**
     * Drags the handle at p to the point turned a quarter about c and k times as far from it.
     */
    private void turn(View v, float[] c, float[] p, float k) {
        // The offset (dx, dy) from c becomes (−dy, dx)·k. For example, c = (0,0), p = (10,0) and k
        // = 2 give (0,20), a turn of +90 degrees in screen coordinates, where y points down.
        drag(v, p[0], p[1], c[0] - (p[1] - c[1]) * k, c[1] + (p[0] - c[0]) * k);
    }

    private static Bitmap render(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    private static boolean hasColor(Bitmap b, int color) {
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                int c = b.getPixel(x, y);
                // A pixel matches when its red, green and blue differences sum to under 12. Alpha
                // is ignored, and the scan stops at the first match.
                if (Math.abs(Color.red(c) - Color.red(color)) + Math.abs(Color.green(c) - Color.green(color))
                        + Math.abs(Color.blue(c) - Color.blue(color)) < 12) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The stickers alone, without border and icons.
     */
    private static Bitmap plain(StickerView v) {
        // Rendering while locked leaves out the border and icons, and unlocking afterwards
        // restores them for the rest of the test.
        v.setLocked(true);
        Bitmap b = render(v);
        v.setLocked(false);
        return b;
    }

    /**
     * Double taps the current sticker, runs TextFormat1 with the given action on it and hands its
     * result back to the editor.
     */
    private TextFormat1 editText(Activity page, StickerView view, java.util.function.Consumer<TextFormat1> action) {
        float[] c = center(current(view));
        tap(view, c);
        tap(view, c);
        // Two taps at the centre must start TextFormat1 for a result with request code 102.
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(TextFormat1.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(102, started.requestCode);
        TextFormat1 tf = Robolectric.buildActivity(TextFormat1.class, started.intent).setup().get();
        action.accept(tf);
        // The result is only handed back when TextFormat1 finished. A rejected confirm leaves the
        // page without any result.
        if (tf.isFinishing()) {
            shadowOf(page).receiveResult(started.intent, shadowOf(tf).getResultCode(), shadowOf(tf).getResultIntent());
        }
        return tf;
    }

    // Add text, then drag, zoom, flip and delete it with its icons.
    @Test
    public void collageAddsTextThatDragsZoomsFlipsAndDeletes() {
        ImageEditPage page = collage();
        // Adds a text sticker, which becomes the current one, with the collage default text.
        page.findViewById(R.id.tv_frame).performClick();
        StickerView view = page.stickerView;
        StickerItem s = current(view);
        assertEquals("Double Tap Here", text(s));
        float[] c = center(s);
        drag(view, c[0], c[1], c[0] + 30, c[1] + 20);
        assertEquals(c[0] + 30, center(s)[0], 0.5f);
        assertEquals(c[1] + 20, center(s)[1], 0.5f);

        float scale = matrix(s).mapRadius(1f);
        // Corner 3 is the zoom-and-turn handle. Moving it a quarter turn to 1.5 times the distance
        // must scale by 1.5 and turn by 90 degrees.
        turn(view, center(s), corner(s, 3), 1.5f);
        assertEquals(scale * 1.5f, matrix(s).mapRadius(1f), 0.01f);
        assertEquals(90, angle(matrix(s)), 0.5);

        Bitmap before = render(view);
        // Corner 1 flips the sticker, so the render must change.
        tap(view, corner(s, 1));
        assertFalse(before.sameAs(render(view)));

        // Corner 0 deletes the sticker and leaves nothing current.
        tap(view, corner(s, 0));
        assertEquals(0, count(view));
        assertNull(current(view));
    }

    @Test
    public void singleAddsTextOnEveryTextTap() throws Exception {
        SingleEditPage page = single(null);
        // Each click adds another sticker rather than reusing one, so two clicks give two.
        page.findViewById(R.id.setText).performClick();
        page.findViewById(R.id.setText).performClick();
        assertEquals(2, count(page.stickerView));
        assertEquals("Double tap to edit", text(current(page.stickerView)));
        assertTrue(hasColor(render(page.stickerView), CLOSE));
        // Saving must take the handles off the sticker view.
        page.findViewById(R.id.save).performClick();
        assertFalse(hasColor(render(page.stickerView), CLOSE));
    }

    // A double tap opens TextFormat1; its confirmed text lands on the sticker.
    @Test
    public void collageDoubleTapTypedTextConfirmsOntoSticker() {
        ImageEditPage page = collage();
        page.findViewById(R.id.tv_frame).performClick();
        editText(page, page.stickerView, tf -> {
            tf.inputText.setText("Hello hills");
            tf.findViewById(R.id.confirm).performClick();
        });
        assertEquals("Hello hills", text(current(page.stickerView)));
        assertEquals(1, count(page.stickerView));
        // Two taps further apart than the double-tap timeout are no double tap.
        float[] c = center(current(page.stickerView));
        tap(page.stickerView, c);
        // The extra 1000 ms puts the second tap outside the double-tap window, so no editor may
        // start.
        clock += 1000;
        tap(page.stickerView, c);
        assertNull(shadowOf(page).getNextStartedActivityForResult());
    }

    @Test
    public void singleQuoteAndShuffleConfirm_emptyToasts_backChangesNothing() throws Exception {
        SingleEditPage page = single(null);
        page.findViewById(R.id.setText).performClick();
        StickerView view = page.stickerView;
        String[] quotes = page.getResources().getStringArray(R.array.quotes);

        editText(page, view, tf -> {
            RecyclerView list = tf.findViewById(R.id.quote_list);
            // Picking the second quote fills the input and must leave the cursor at the end of the
            // text.
            list.getChildAt(1).findViewById(R.id.text_quote).performClick();
            assertEquals(tf.inputText.length(), tf.inputText.getSelectionStart());
            tf.findViewById(R.id.confirm).performClick();
        });
        assertEquals(quotes[1], text(current(view)));

        editText(page, view, tf -> {
            // In a fresh TextFormat1, shuffle must produce the first quote.
            tf.findViewById(R.id.shuffle).performClick();
            tf.findViewById(R.id.confirm).performClick();
        });
        assertEquals(quotes[0], text(current(view)));

        // Confirming empty input must toast and stay open, so the sticker keeps its text.
        TextFormat1 empty = editText(page, view, tf -> tf.findViewById(R.id.confirm).performClick());
        assertEquals("please Enter Text", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());

        StickerItem before = current(view);
        editText(page, view, tf -> {
            tf.inputText.setText("ignored");
            tf.findViewById(R.id.back).performClick();
            // Back returns result code 103, and the sticker object and its text must stay as they
            // were.
            assertEquals(103, shadowOf(tf).getResultCode());
        });
        assertEquals(before, current(view));
        assertEquals(quotes[0], text(current(view)));
    }

    // Font, colour, texture, neon and alignment each restyle the current text sticker.
    @Test
    public void singleStyleGridsRestyleTheText() throws Exception {
        SingleEditPage page = single("Two\nlines of text");
        page.findViewById(R.id.setText).performClick();
        StickerView view = page.stickerView;
        // Left is the starting alignment: this pick only lays the two lines out.
        page.findViewById(R.id.left_layout).performClick();
        Bitmap before = plain(view);
        int[][] picks = {{R.id.text_style, R.id.grid_item_label}, {R.id.color_text, R.id.new_image},
                {R.id.shadow, R.id.grid_item_label}, {R.id.neon_fx, R.id.new_image}};
        for (int[] pick : picks) {
            page.findViewById(pick[0]).performClick();
            idle();
            RecyclerView grid = page.textStyleRecycler;
            grid.getChildAt(1).findViewById(pick[1]).performClick();
            // The receiver is read before the argument assigns the new render, so each pick is
            // compared with the previous state and then becomes the baseline for the next.
            assertFalse(before.sameAs(before = plain(view)));
        }
        for (int align : new int[]{R.id.center_layout, R.id.right_layout}) {
            page.findViewById(align).performClick();
            assertFalse(before.sameAs(before = plain(view)));
        }
        assertEquals(1, count(view));
    }

    @Test
    public void collageColourPickPaintsTheText() {
        ImageEditPage page = collage();
        page.findViewById(R.id.tv_frame).performClick();
        page.findViewById(R.id.color_text).performClick();
        idle();
        page.textStyleRecycler.getChildAt(2).findViewById(R.id.new_image).performClick();
        // The third entry of FrameData's colour codes must show up in the rendered text.
        assertTrue(hasColor(render(page.stickerView), Color.parseColor(new FrameData().colorCodes[2])));
    }

    // Image stickers are added, selected, moved, resized and deleted; saves have no handles.
    @Test
    public void collageImageStickerMovesResizesAndSavesWithoutHandles() {
        ImageEditPage page = collage();
        // The sticker is appended as the last child of totalLayout, and idle lets posted layout
        // work run before its matrix is read.
        page.addLoveSticker(0);
        idle();
        ImageSticker sticker = (ImageSticker) page.totalLayout.getChildAt(page.totalLayout.getChildCount() - 1);
        Matrix m = matrix(sticker);
        // This test uses local (32,32) as the sticker's centre and (64,64) as its resize handle.
        float[] c = map(m, 32, 32);
        drag(sticker, c[0], c[1], c[0] + 25, c[1] + 15);
        assertEquals(c[0] + 25, map(m, 32, 32)[0], 0.5f);

        float scale = m.mapRadius(1f);
        // Turning the handle a quarter at twice the distance must double the scale and turn the
        // sticker 90 degrees.
        turn(sticker, map(m, 32, 32), map(m, 64, 64), 2);
        assertEquals(scale * 2, m.mapRadius(1f), 0.01f);
        assertEquals(90, angle(m), 0.5);

        page.findViewById(R.id.tv_frame).performClick();
        // After a text sticker is added, both kinds of sticker show handles. Saving must hide
        // handles on both.
        assertTrue(hasColor(render(sticker), CLOSE) && hasColor(render(page.stickerView), CLOSE));
        page.findViewById(R.id.saveimg).performClick();
        assertFalse(hasColor(render(sticker), CLOSE) || hasColor(render(page.stickerView), CLOSE));
    }

    @Test
    public void singleImageStickersSelectAndDelete() throws Exception {
        SingleEditPage page = single(null);
        page.onStickerSelected(0);
        page.onStickerSelected(1);
        idle();
        ImageSticker first = (ImageSticker) page.stickers.get(0);
        ImageSticker second = (ImageSticker) page.stickers.get(1);
        // A touch at (2,2) misses the sticker, so it must not be consumed.
        assertFalse(touch(first, MotionEvent.ACTION_DOWN, 2, 2));
        float[] c = map(matrix(first), 32, 32);
        assertTrue(touch(first, MotionEvent.ACTION_DOWN, c[0], c[1]));
        touch(first, MotionEvent.ACTION_UP, c[0], c[1]);
        assertEquals(first, page.activeSticker);
        float[] tl = map(matrix(first), 0, 0);
        // Touching local (0,0), the top-left delete handle, must remove the sticker from the
        // page's list and from mainLayout.
        touch(first, MotionEvent.ACTION_DOWN, tl[0], tl[1]);
        assertEquals(Arrays.asList(second), page.stickers);
        assertEquals(-1, page.mainLayout.indexOfChild(first));
    }

    // Rules of the sticker view.
    @Test
    public void replaceKeepsCentreScaleTurnAndFlip() {
        ImageEditPage page = collage();
        page.findViewById(R.id.tv_frame).performClick();
        StickerView view = page.stickerView;
        StickerItem s = current(view);
        // The sticker is flipped first, so the replacement below can be checked to keep the flip.
        tap(view, corner(s, 1));
        float[] c = center(s);
        // Two fingers spread to twice their distance and turned a quarter.
        touch(view, MotionEvent.ACTION_DOWN, c[0] - 10, c[1]);
        touch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), c[0] - 10, c[1], c[0] + 10, c[1]);
        touch(view, MotionEvent.ACTION_MOVE, c[0], c[1] - 20, c[0], c[1] + 20);
        touch(view, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), c[0], c[1] - 20, c[0], c[1] + 20);
        touch(view, MotionEvent.ACTION_UP, c[0], c[1] - 20);
        assertEquals(90, angle(matrix(s)), 0.5);

        // A font of another width, so the new sticker must be moved back to the old centre.
        page.onFontSelected(0);
        StickerItem r = current(view);
        assertNotEquals(width(s), width(r));
        assertTrue(flipped(r));
        assertEquals(c[0], center(r)[0], 0.5f);
        assertEquals(c[1], center(r)[1], 0.5f);
        assertEquals(matrix(s).mapRadius(1f), matrix(r).mapRadius(1f), 0.001f);
        assertEquals(90, angle(matrix(r)), 0.5);
    }

    @Test
    public void constrainedDragKeepsCentreInside_outsideTouchDeselectsAndPassesOn() {
        ImageEditPage page = collage();
        page.findViewById(R.id.tv_frame).performClick();
        StickerView view = page.stickerView;
        StickerItem s = current(view);
        float[] c = center(s);
        // A drag far off the view must clamp the centre to the right edge (x = width) and to the
        // top (y = 0).
        drag(view, c[0], c[1], c[0] + 5000, c[1] - 5000);
        assertEquals(view.getWidth(), center(s)[0], 0.5f);
        assertEquals(0, center(s)[1], 0.5f);

        // A touch near the bottom-left corner misses the sticker. It must not be consumed, so the
        // touch passes on, and it must clear the selection.
        assertFalse(touch(view, MotionEvent.ACTION_DOWN, 1, view.getHeight() - 1));
        assertNull(current(view));
        // With no current sticker, a colour pick must change nothing and must not remove the
        // remaining sticker.
        page.onTextColorSelected(2);
        assertNull(current(view));
        assertEquals(1, count(view));
    }
}
