/*
 * Lays 2, 3 or 4 user-chosen photos under a decorative frame overlay and lets the user pan,
 * pinch-zoom and rotate each photo, reorder the photos, switch to another frame, add image and
 * text stickers, and save the composed picture as a JPEG. onCreate reads the launch extras
 * ("whichactivity", "position", "array_list", "textdata"), shows the matching photo layout,
 * creates the matrices and touch state, and attaches listeners. onClick dispatches each button by
 * view id. Text styling is held in fields (typeface, shader, color, alignment, shadow) that every
 * rebuilt TextSticker reads. Touch gestures share one set of pointer fields, so only one gesture
 * is tracked at a time.
 */
package com.belberel.naturephotoframes;

import com.bumptech.glide.Glide;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belberel.naturephotoframes.StickerClasses.StickerView;
import com.belberel.naturephotoframes.StickerClasses.DeleteIconAction;
import com.belberel.naturephotoframes.StickerClasses.FlipIconAction;
import com.belberel.naturephotoframes.StickerClasses.ImageSticker;
import com.belberel.naturephotoframes.StickerClasses.ScaleIconAction;
import com.belberel.naturephotoframes.StickerClasses.StickerIcon;
import com.belberel.naturephotoframes.StickerClasses.StickerListener;
import com.belberel.naturephotoframes.StickerClasses.TextSticker;
import com.belberel.naturephotoframes.adapters.ImageGridAdapter;
import com.belberel.naturephotoframes.adapters.TextStyleAdapter;
import com.belberel.naturephotoframes.smile.ExitConfirmDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class ImageEditPage extends Activity implements SelectionCallback {

    /**
     * Typeface given to every new text sticker; onCreate sets it to fontFiles[2] and
     * onFontSelected replaces it.
     */
    Typeface currentTypeface;
    /**
     * Repeating texture shader for text stickers; updateTextSticker sets it to null once
     * usePatternFill is true, so a flat color picked later replaces an earlier texture.
     */
    Shader currentShader;
    /**
     * The eight matrices are all allocated in onCreate before any touch listener is attached,
     * because handleTouch calls set and postTranslate on the matrices it is given.
     */
    Matrix firstMatrix;
    Matrix secondMatrix;
    Matrix thirdMatrix;
    Matrix fourthMatrix;
    Matrix fifthMatrix;
    Matrix sixthMatrix;
    Matrix seventhMatrix;
    Matrix eighthMatrix;
    // position of the frame chosen on the previous screen
    int framePosition;
    /**
     * Reorder counter for four-photo mode, from 0 to 9; each tv_changeimg click applies the next
     * permutation, and state 9 goes back to the original order and resets to 0.
     */
    int fourState;
    /**
     * Reorder counter for three-photo mode, from 0 to 4; state 4 goes back to the original order
     * and resets to 0.
     */
    int threeState;
    /**
     * Value of the "whichactivity" extra: 2, 3 or 4 is the number of photos and picks the layout,
     * the frame array and the reorder logic; any other value shows a toast and sets up no layout.
     */
    int sourceActivity;
    /**
     * framesSwapped flips on each two-photo reorder; stickerMenuOpen and galleryOpen let a second
     * tap on the same button close its panel; usePatternFill is true after a text color is picked
     * and false after a texture is picked.
     */
    boolean framesSwapped, stickerMenuOpen, galleryOpen, usePatternFill;
    /**
     * Photo URIs from the "array_list" extra, read by index; it must hold at least as many entries
     * as the layout has slots (2, 3 or 4), or get() throws.
     */
    ArrayList<String> imagePaths;
    Gallery galleryView;
    GalleryAdapter galleryAdapter;
    /**
     * Index of the current four-photo frame; 0 and 1 use the layoutFour slots and anything higher
     * uses the layoutFour1 (alt) slots, which is the test setFrameImages repeats.
     */
    int frameVariant;
    /**
     * Gallery index drawn with a white background; every other cell uses gradient_end.
     */
    int galleryPosition;
    /**
     * Frame drawable ids shown in the gallery, chosen in onCreate from sourceActivity.
     */
    int[] galleryIds;
    RecyclerView stickerRecycler, secondaryRecycler, textStyleRecycler;
    ImageGridAdapter stickerAdapter;
    TextStyleAdapter styleAdapter;
    Animation slideDownAnim, slideUpAnim;
    LinearLayout recycleLayout, textOptionsLayout, layoutTwo, layoutThree, layoutFour,
            layoutFour1, leftAlignLayout, centerAlignLayout, rightAlignLayout;
    /**
     * Photo slots for each layout, with frameImage as the frame overlay; the alt slots belong to
     * layoutFour1.
     */
    ImageView twoImage1, twoImage2, frameImage,
            threeImage1, threeImage2, threeImage3,
            fourImage1, fourImage2, fourImage3, fourImage4,
            altImage1, altImage2, altImage3, altImage4;
    TextView saveText, stickerText, changeImageText, backgroundText, frameText,
            textStyleText, colorText, shadowText, neonText, alignText;
    /**
     * Supplies the frame arrays, colorCodes and textureImages; it is created in onCreate before
     * any of them are read.
     */
    FrameData frameData;
    StickerListener stickerHelper;
    com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * Twenty sticker drawables; the sticker grid shows them and addLoveSticker takes an index from
     * 0 to 19 into this array.
     */
    int[] loveStickerIds = {
            R.drawable.love1, R.drawable.love2, R.drawable.love3, R.drawable.love4, R.drawable.love5,
            R.drawable.love6, R.drawable.love7, R.drawable.love8, R.drawable.love9, R.drawable.love10,
            R.drawable.love11, R.drawable.love12, R.drawable.love13, R.drawable.love14, R.drawable.love15,
            R.drawable.love16, R.drawable.love17, R.drawable.love18, R.drawable.love19, R.drawable.love20,
    };
    /**
     * Display size in pixels from onCreate, used to size and space the gallery cells.
     */
    int screenWidth, screenHeight;
    // Text Stickers
    StickerView stickerView;
    RelativeLayout totalLayout, textLayout, mainLayout, expandedLayout;
    /**
     * TextSticker that holds the transparent background drawable, built in onCreate.
     */
    private TextSticker backgroundSticker;
    /**
     * Fallback text for text stickers; addText, updateTextSticker and the tv_frame button
     * overwrite it.
     */
    String defaultText = "Double tap to edit";
    /**
     * Latest edited text: first from the launch extra, then from onActivityResult; when set,
     * updateTextSticker prefers it over defaultText.
     */
    String textData;
    RelativeLayout expandButton;
    /**
     * Null until one of the align buttons is tapped; it is passed unchanged to setTextAlign.
     */
    Layout.Alignment alignment;
    /**
     * Index 2 is the default typeface set in onCreate. onFontSelected loads fontFiles[position], so
     * the style grid positions must stay inside this array.
     */
    public String[] fontFiles = new String[]{
            "font16.ttf", "font15.ttf", "font3.ttf",
            "font4.ttf", "font5.ttf", "font6.ttf",
            "font7.ttf", "font8.ttf", "font9.ttf",
            "font10.ttf", "font11.ttf", "font12.ttf",
            "font13.ttf", "font14.ttf", "font1.ttf", "font2.ttf"};
    /**
     * Shadow color and radius both stay 0 until onShadowColorSelected sets the color and a radius
     * of 15.
     */
    int shadowColor;
    int textColor = Color.WHITE;
    int shadowRadius;
    static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Gesture states for handleTouch: none, one-finger drag, or two-finger zoom and rotate.
     */
    private static int MODE_NONE = 0;
    private static int MODE_DRAG = 1;
    private static int MODE_ZOOM = 2;
    /**
     * Static, so one mode is shared by every photo slot and by every instance of this page.
     */
    private static int touchMode = MODE_NONE;
    // Remember some things for zooming
    private PointF downPoint;
    private PointF midPoint;
    /**
     * Finger spacing at the moment the second finger goes down, used as the divisor for the zoom
     * factor; it is only used once it is above 10 px, which keeps the scale from blowing up.
     */
    private float oldDistance = 1.0F;
    /**
     * startAngle is taken when the second finger goes down; currentAngle is recomputed on each
     * move, and their difference is the rotation.
     */
    private float currentAngle;
    private float startAngle;
    /**
     * Holds x0, x1, y0, y1 from when the second finger went down; handleTouch only checks whether
     * it is null, to tell if a two-finger gesture is active.
     */
    private float[] lastPointerCoords;
    /**
     * Every ImageSticker added by addSticker, in the order they were added.
     */
    ArrayList<Object> stickerViews;
    /**
     * The only image sticker in edit mode; selectSticker turns editing off on the previous one
     * first.
     */
    ImageSticker selectedSticker;

    // get the angle in which two fingers are held
    private float angleOf(MotionEvent p_event) {
        // Uses pointer 0 minus pointer 1, so atan2 gives degrees in (-180, 180]; for example,
        // pointer 0 at (100,100) and pointer 1 at (0,0) gives 45. The event must carry at least
        // two pointers.
        float l_deltaX = p_event.getX(0) - p_event.getX(1);
        float l_deltaY = p_event.getY(0) - p_event.getY(1);
        double l_radian = Math.atan2(l_deltaY, l_deltaX);
        return (float) Math.toDegrees(l_radian);
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 into <external storage>/<app_name>/, creating the
     * folder if needed. A failure is printed and returns false, so that the caller stays on this
     * page.
     */
    boolean saveBitmap(Bitmap bitmap) {
        //create a file to write bitmap data
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();

        // The folder name comes from the app_name string; mkdirs is called only when the folder
        // does not exist yet.
        File file = new File(path + "/" + getResources().getString(R.string.app_name));
        if (!file.exists()) {
            file.mkdirs();
        }

        // A non-null listing gives a timestamped name such as Image-<millis>.jpg; a null listing
        // falls back to the fixed name Image-1.jpg.
        File[] allfiles = file.listFiles();

        String name = null;
        if (allfiles != null)
            name = "Image-" + System.currentTimeMillis() + ".jpg";
        else
            name = "Image-" + 1 + ".jpg";
        file = new File(file, name);

        // try-with-resources closes the stream on both paths; the result of compress is returned
        // so that the caller can report a failed encode.
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            outputStream.flush();
            return written;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // compute mid point between the two fingers
    private void computeMidPoint(PointF p_point, MotionEvent p_event) {
        // Averages the first two pointers into the PointF passed in, with no new allocation; for
        // example, (0,0) and (200,100) give (100,50).
        float l_x = p_event.getX(0) + p_event.getX(1);
        float l_y = p_event.getY(0) + p_event.getY(1);
        p_point.set(l_x / 2, l_y / 2);
    }

    // determine the space between the first two fingers
    private float spacingOf(MotionEvent p_event) {
        // Straight-line distance between the first two pointers; for example, (0,0) and (30,40)
        // give 50.
        float l_x = p_event.getX(0) - p_event.getX(1);
        float l_y = p_event.getY(0) - p_event.getY(1);
        return (float) (Math.sqrt(l_x * l_x + l_y * l_y));
    }

    /**
     * Builds a new adapter over galleryIds each time it is called, so the ids must be set in
     * onCreate first; spacing is screenWidth/40, which is 27 px on a 1080 px wide screen.
     */
    final void setupGallery() {

        galleryView.setSpacing(screenWidth / 40);
        galleryAdapter = new GalleryAdapter(this, galleryIds);
        galleryView.setAdapter(galleryAdapter);
        galleryView.setOnItemClickListener(new ImageEditGalleryItemClickListener(this));
    }

    /**
     * Creates a Facebook interstitial with the placement id from resources, attaches a listener
     * bound to this page and starts loading it; onDestroy releases it.
     */
    final void setupAd() {
        // Facebook interstitial ad
        interstitialAd = new com.facebook.ads.InterstitialAd(getApplicationContext(), getResources().getString(R.string.intertitialaplacementid));
        interstitialAd.setAdListener(new AdLoadListener(this));
        interstitialAd.loadAd();
    }

    /**
     * Rebuilds the text sticker from all current style fields and replaces the current sticker in
     * stickerView; each style picker calls this right after changing one field.
     */
    final void updateTextSticker() {
        if (textData != null) {
            defaultText = textData;
        }
        // A picked flat color clears the texture here, so the color is not hidden behind the
        // shader.
        if (usePatternFill) {
            currentShader = null;
        }
        TextSticker textSticker = new TextSticker(this.getApplicationContext());
        textSticker.setText(defaultText);
        textSticker.setTextSize(14.0F);
        textSticker.setTypeface(currentTypeface);
        textSticker.setShader(currentShader);
        textSticker.setTextColor(textColor);
        textSticker.setTextAlign(alignment);
        textSticker.setShadow(shadowRadius, shadowColor);
        textSticker.refreshLayout();
        stickerView.replaceSticker(textSticker);

    }

    /**
     * Ends edit mode on the previous selection before the new sticker takes it; the parameter must
     * not be null.
     */
    private void selectSticker(ImageSticker p_sticker) {
        if (selectedSticker != null)
            selectedSticker.setInEdit(false);

        selectedSticker = p_sticker;
        selectedSticker.setInEdit(true);
    }

    /**
     * Same build as updateTextSticker, but the text comes from the argument, and a null argument
     * keeps the current defaultText.
     */
    private void addText(String textTyped) {
        if (textTyped != null) {
            defaultText = textTyped;
        }
        TextSticker textSticker = new TextSticker(this.getApplicationContext());
        textSticker.setText(defaultText);
        textSticker.setTextSize(14.0F);
        textSticker.setTypeface(currentTypeface);
        textSticker.setShader(currentShader);
        textSticker.setTextColor(textColor);
        textSticker.setTextAlign(alignment);
        textSticker.setShadow(shadowRadius, shadowColor);
        textSticker.refreshLayout();
        stickerView.replaceSticker(textSticker);
    }

    /**
     * The sticker fills totalLayout with MATCH_PARENT, so it is drawn inside the area that
     * captureView renders when saving; it is also recorded in stickerViews and selected.
     */
    private void addSticker(int id) {
        final ImageSticker sticker = new ImageSticker(this);
        sticker.setImageResource(id);
        sticker.setOperationListener(new ImageStickerOperationListener(this, sticker));
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        totalLayout.addView(sticker, params);
        stickerViews.add(sticker);
        selectSticker(sticker);
    }

    // renders the given view into a bitmap of the given size
    public Bitmap captureView(View view, int width, int height) {
        // Width and height must be positive, because Bitmap.createBitmap throws on zero; that
        // happens if the view has not been laid out yet.
        Bitmap returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        // draw renders the view and all its children (photos, frame, stickers) onto the bitmap's
        // canvas.
        view.draw(canvas);
        return returnedBitmap;

    }

    @Override
    public void onTextColorSelected(int position) {
        usePatternFill = true;
        textColor = Color.parseColor(frameData.colorCodes[position]);
        updateTextSticker();
    }

    /**
     * Puts imagePaths[val1..val4] into slots 1 to 4 of whichever four-photo layout frameVariant
     * selects; for example, (3,0,1,2) shows the last photo in the first slot.
     */
    public void setFrameImages(int val1, int val2, int val3, int val4) {
        if (frameVariant <= 1) {
            fourImage1.setImageURI(Uri.parse(imagePaths.get(val1)));
            fourImage2.setImageURI(Uri.parse(imagePaths.get(val2)));
            fourImage3.setImageURI(Uri.parse(imagePaths.get(val3)));
            fourImage4.setImageURI(Uri.parse(imagePaths.get(val4)));
        } else {
            altImage1.setImageURI(Uri.parse(imagePaths.get(val1)));
            altImage2.setImageURI(Uri.parse(imagePaths.get(val2)));
            altImage3.setImageURI(Uri.parse(imagePaths.get(val3)));
            altImage4.setImageURI(Uri.parse(imagePaths.get(val4)));
        }

    }

    /**
     * Pans, zooms and rotates one photo. The matrix passed as firstMatrix is the one shown on
     * imageView, and secondMatrix is its snapshot from the start of the gesture. These parameters
     * hide the fields of the same names.
     */
    public void handleTouch(View v, MotionEvent p_event, ImageView imageView, Matrix firstMatrix, Matrix secondMatrix) {
        ImageView l_view = (ImageView) v;
        // Masking removes the pointer index, so ACTION_POINTER_DOWN and ACTION_POINTER_UP match
        // for any finger.
        switch (p_event.getAction() & MotionEvent.ACTION_MASK) {
            // down motion on single screen
            case MotionEvent.ACTION_DOWN: {
                //make matrix copy of current matrix
                secondMatrix.set(firstMatrix);
                // Records the down point and snapshots the matrix, so that each move later
                // measures from this fixed start.
                downPoint.set(p_event.getX(), p_event.getY());
                touchMode = MODE_DRAG;
                lastPointerCoords = null;
                break;
            }
            // if we touch the second finger
            case MotionEvent.ACTION_POINTER_DOWN: {
                // Zoom starts only if the fingers are more than 10 px apart; otherwise the mode
                // stays DRAG, but the angle and coordinates are still recorded.
                oldDistance = spacingOf(p_event);
                if (oldDistance > 10f) {
                    // Set secondMatrix to first one
                    secondMatrix.set(firstMatrix);
                    // compute the mid point
                    computeMidPoint(midPoint, p_event);
                    // set mode to zooming
                    touchMode = MODE_ZOOM;
                }
                lastPointerCoords = new float[4];
                lastPointerCoords[0] = p_event.getX(0);
                lastPointerCoords[1] = p_event.getX(1);
                lastPointerCoords[2] = p_event.getY(0);
                lastPointerCoords[3] = p_event.getY(1);
                startAngle = angleOf(p_event);
                break;
            }
            // Lifting either finger ends the gesture; the photo will not drag again until a new
            // ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP: {
                touchMode = MODE_NONE;
                lastPointerCoords = null;
                break;
            }
            case MotionEvent.ACTION_UP: {
                touchMode = MODE_NONE;
                lastPointerCoords = null;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (touchMode == MODE_DRAG) {
                    // Restoring the snapshot before translating makes the offset absolute, not
                    // cumulative; a finger that is 40 px right of downPoint moves the photo
                    // exactly 40 px.
                    firstMatrix.set(secondMatrix);
                    float dx = p_event.getX() - downPoint.x;
                    float dy = p_event.getY() - downPoint.y;
                    firstMatrix.postTranslate(dx, dy);

                }
                // if zooming
                else if (touchMode == MODE_ZOOM) {
                    float newDistance = spacingOf(p_event);
                    if (newDistance > 10f) {
                        firstMatrix.set(secondMatrix);
                        // Ratio of the current spacing to the starting spacing, applied about the
                        // starting midpoint; 100 px growing to 150 px gives a scale of 1.5.
                        float scale = (newDistance / oldDistance);
                        firstMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                    // lastPointerCoords is set when the second finger goes down
                    // and cleared on ACTION_POINTER_UP and ACTION_UP
                    if (lastPointerCoords != null && p_event.getPointerCount() == 2 || p_event.getPointerCount() == 3) {
                        currentAngle = angleOf(p_event);
                        float deltaAngle = currentAngle - startAngle;
                        float[] values = new float[9];
                        firstMatrix.getValues(values);
                        float rotationX = values[Matrix.MTRANS_X];
                        float rotationY = values[Matrix.MTRANS_Y];
                        float scale = values[Matrix.MSCALE_X];
                        // The pivot is the translation plus half the view size times the x scale;
                        // for example, a 15 degree rotation happens when the angle moves from 30
                        // to 45.
                        firstMatrix.postRotate(deltaAngle, rotationX + ((l_view.getWidth() / 2) * scale), rotationY + ((l_view.getHeight() / 2) * scale));
                    }
                }
            }
            break;
        }
        // The matrix is applied after every event, including down and up, so the view always shows
        // the latest state.
        imageView.setImageMatrix(firstMatrix);
    }

    /**
     * Used by the exit confirmation, since onBackPressed itself does not finish the page.
     */
    public void exitPage() {
        finish();
    }

    @Override
    public void onShadowColorSelected(int position) {
        shadowRadius = 15;
        shadowColor = Color.parseColor(frameData.colorCodes[position]);
        updateTextSticker();
    }


    @Override
    public void onFontSelected(int position) {
        currentTypeface = Typeface.createFromAsset(getAssets(), fontFiles[position]);
        updateTextSticker();
    }

    @Override
    public void onTextureSelected(int position) {
        usePatternFill = false;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), frameData.textureImages[position]);
        currentShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        updateTextSticker();
    }

    /**
     * Closes the sticker panel and the gallery, then swaps the overlay; two- and three-photo modes
     * only change the frame drawable.
     */
    public void showFrame(int position) {
        galleryOpen = false;
        stickerMenuOpen = false;
        recycleLayout.setVisibility(View.GONE);
        galleryView.setVisibility(View.GONE);
        galleryView.startAnimation(slideDownAnim);

        if (sourceActivity == 2) {
            frameImage.setImageResource(frameData.twoFrames[position]);
        } else if (sourceActivity == 3) {
            frameImage.setImageResource(frameData.threeFrames[position]);
        } else {
            // Four-photo frames can need a different slot layout, so frameVariant is saved for
            // setFrameImages, and the photos are reloaded in their original order 0 to 3.
            frameVariant = position;
            frameImage.setImageResource(frameData.fourFrames[position]);
            if (position <= 1) {
                layoutFour.setVisibility(View.VISIBLE);
                layoutFour1.setVisibility(View.GONE);
                fourImage1.setImageURI(Uri.parse(imagePaths.get(0)));
                fourImage2.setImageURI(Uri.parse(imagePaths.get(1)));
                fourImage3.setImageURI(Uri.parse(imagePaths.get(2)));
                fourImage4.setImageURI(Uri.parse(imagePaths.get(3)));
            } else {
                layoutFour1.setVisibility(View.VISIBLE);
                layoutFour.setVisibility(View.GONE);
                altImage1.setImageURI(Uri.parse(imagePaths.get(0)));
                altImage2.setImageURI(Uri.parse(imagePaths.get(1)));
                altImage3.setImageURI(Uri.parse(imagePaths.get(2)));
                altImage4.setImageURI(Uri.parse(imagePaths.get(3)));
            }
        }

    }

    /**
     * id is an index into loveStickerIds, not a drawable id; the sticker panel closes before the
     * sticker is added.
     */
    public void addLoveSticker(int id) {
        stickerMenuOpen = false;
        recycleLayout.setVisibility(View.GONE);
        addSticker(loveStickerIds[id]);

    }

    @Override
    protected void onActivityResult(int activity, int result, Intent data) {
        if (result == 102) {
            textData = data.getStringExtra("textdata");
            addText(textData);
        }


    }

    @Override
    public void onBackPressed() {
        new ExitConfirmDialog().show(this);

    }

    /**
     * Handles every button by view id; the cases do not fall through into each other.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            // The four style buttons reuse one 5-column grid and differ only in the data array and
            // the mode number given to a new TextStyleAdapter; opening any of them hides the align
            // row.
            case R.id.text_style:
                textOptionsLayout.setVisibility(View.VISIBLE);
                textStyleRecycler.setLayoutManager(new GridLayoutManager(this, 5));
                styleAdapter = new TextStyleAdapter(this, fontFiles, 1, 2);
                textStyleRecycler.setAdapter(styleAdapter);
                textLayout.setVisibility(View.GONE);
                break;
            // neon_fx opens the color codes with mode 4, unlike color_text, which opens the same
            // codes with mode 2.
            case R.id.neon_fx:
                textOptionsLayout.setVisibility(View.VISIBLE);
                textStyleRecycler.setLayoutManager(new GridLayoutManager(this, 5));
                styleAdapter = new TextStyleAdapter(this, frameData.colorCodes, 4, 2);
                textStyleRecycler.setAdapter(styleAdapter);
                textLayout.setVisibility(View.GONE);
                break;
            // The button with id shadow opens the texture images, with mode 3.
            case R.id.shadow:
                textOptionsLayout.setVisibility(View.VISIBLE);
                textStyleRecycler.setLayoutManager(new GridLayoutManager(this, 5));
                styleAdapter = new TextStyleAdapter(this, frameData.textureImages, 3, 2);
                textStyleRecycler.setAdapter(styleAdapter);
                textLayout.setVisibility(View.GONE);
                break;
            case R.id.color_text:
                textOptionsLayout.setVisibility(View.VISIBLE);
                textStyleRecycler.setLayoutManager(new GridLayoutManager(this, 5));
                styleAdapter = new TextStyleAdapter(this, frameData.colorCodes, 2, 2);
                textStyleRecycler.setAdapter(styleAdapter);
                textLayout.setVisibility(View.GONE);

                break;
            // Shows the align row and hides the style grid, so only one of the two is visible.
            case R.id.align:
                textLayout.setVisibility(View.VISIBLE);
                textOptionsLayout.setVisibility(View.GONE);
                break;
            // ALIGN_NORMAL is the start side and ALIGN_OPPOSITE is the end side, which are left
            // and right for left-to-right text.
            case R.id.left_layout:
                alignment = Layout.Alignment.ALIGN_NORMAL;
                updateTextSticker();
                break;
            case R.id.center_layout:
                alignment = Layout.Alignment.ALIGN_CENTER;
                updateTextSticker();
                break;
            case R.id.right_layout:
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
                updateTextSticker();
                break;
            // Switches the bottom bar to the text panel, makes the sticker view visible and adds a
            // new placeholder text sticker with the current style; it also resets defaultText.
            case R.id.tv_frame:

                recycleLayout.setVisibility(View.GONE);
                stickerMenuOpen = false;
                mainLayout.setVisibility(View.GONE);
                galleryView.setVisibility(View.GONE);
                expandedLayout.setVisibility(View.VISIBLE);
                mainLayout.startAnimation(slideDownAnim);
                expandedLayout.startAnimation(slideUpAnim);
                stickerView.setVisibility(View.VISIBLE);
                defaultText = "Double Tap Here";
                TextSticker textSticker = new TextSticker(this.getApplicationContext());
                textSticker.setText(defaultText);
                textSticker.setTextSize(14.0F);
                textSticker.setTypeface(currentTypeface);
                textSticker.setShader(currentShader);
                textSticker.setTextColor(textColor);
                textSticker.setTextAlign(alignment);
                textSticker.setShadow(shadowRadius, shadowColor);
                textSticker.refreshLayout();
                stickerView.addSticker(textSticker, 1);
                break;
            // Closes the text panel and its sub-panels and brings back the main bar.
            case R.id.expandimg:
                expandedLayout.setVisibility(View.GONE);
                textOptionsLayout.setVisibility(View.GONE);
                textLayout.setVisibility(View.GONE);
                expandedLayout.startAnimation(slideDownAnim);
                mainLayout.setVisibility(View.VISIBLE);
                mainLayout.startAnimation(slideUpAnim);
                break;
            // Toggles the sticker panel; opening it hides the gallery and points the shared
            // adapter at loveStickerIds in a 4-column grid.
            case R.id.tv_sticker:
                galleryView.setVisibility(View.GONE);
                if (stickerMenuOpen) {
                    recycleLayout.setVisibility(View.GONE);
                    recycleLayout.startAnimation(slideDownAnim);
                    stickerMenuOpen = false;
                } else {
                    recycleLayout.setVisibility(View.VISIBLE);
                    stickerRecycler.setLayoutManager(new GridLayoutManager(this, 4));
                    stickerAdapter.setImagesAndMode(loveStickerIds, 5);
                    stickerRecycler.setAdapter(stickerAdapter);
                    stickerMenuOpen = true;
                }
                break;
            // Toggles the frame gallery, after closing the sticker panel so that only one panel is
            // open; each time it opens, setupGallery builds a fresh adapter.
            case R.id.tv_bg:
                recycleLayout.setVisibility(View.GONE);
                stickerMenuOpen = false;
                if (galleryOpen) {
                    galleryView.setVisibility(View.GONE);
                    galleryOpen = false;
                } else {
                    galleryView.setVisibility(View.VISIBLE);
                    setupGallery();
                    galleryOpen = true;
                }
                break;
            // Reorders the photos among the slots in a cycle; it closes both panels first.
            case R.id.tv_changeimg:
                recycleLayout.setVisibility(View.GONE);
                stickerMenuOpen = false;
                galleryView.setVisibility(View.GONE);

                // Two photos alternate between the original order and the swapped order.
                if (sourceActivity == 2) {
                    if (framesSwapped) {
                        twoImage1.setImageURI(Uri.parse(imagePaths.get(0)));
                        twoImage2.setImageURI(Uri.parse(imagePaths.get(1)));
                        framesSwapped = false;
                    } else {
                        twoImage1.setImageURI(Uri.parse(imagePaths.get(1)));
                        twoImage2.setImageURI(Uri.parse(imagePaths.get(0)));
                        framesSwapped = true;
                    }

                }
                // Five states: 0 becomes (1,2,0), then (2,0,1), then (2,1,0), then (1,0,2), and
                // state 4 restores (0,1,2); each array gives the photo index per slot.
                if (sourceActivity == 3) {
                    if (threeState == 0) {
                        threeImage1.setImageURI(Uri.parse(imagePaths.get(1)));
                        threeImage2.setImageURI(Uri.parse(imagePaths.get(2)));
                        threeImage3.setImageURI(Uri.parse(imagePaths.get(0)));
                        threeState = 1;
                    } else if (threeState == 1) {
                        threeImage1.setImageURI(Uri.parse(imagePaths.get(2)));
                        threeImage2.setImageURI(Uri.parse(imagePaths.get(0)));
                        threeImage3.setImageURI(Uri.parse(imagePaths.get(1)));
                        threeState = 2;
                    } else if (threeState == 2) {
                        threeImage1.setImageURI(Uri.parse(imagePaths.get(2)));
                        threeImage2.setImageURI(Uri.parse(imagePaths.get(1)));
                        threeImage3.setImageURI(Uri.parse(imagePaths.get(0)));
                        threeState = 3;
                    } else if (threeState == 3) {
                        threeImage1.setImageURI(Uri.parse(imagePaths.get(1)));
                        threeImage2.setImageURI(Uri.parse(imagePaths.get(0)));
                        threeImage3.setImageURI(Uri.parse(imagePaths.get(2)));
                        threeState = 4;
                    } else {
                        threeImage1.setImageURI(Uri.parse(imagePaths.get(0)));
                        threeImage2.setImageURI(Uri.parse(imagePaths.get(1)));
                        threeImage3.setImageURI(Uri.parse(imagePaths.get(2)));
                        threeState = 0;
                    }
                }
                // Ten states each pass a permutation to setFrameImages; the else branch covers
                // state 9 (and any other value), restoring (0,1,2,3) and wrapping to 0.
                if (sourceActivity == 4) {
                    if (fourState == 0) {
                        setFrameImages(3, 0, 1, 2);
                        fourState = 1;
                    } else if (fourState == 1) {
                        setFrameImages(2, 3, 0, 1);
                        fourState = 2;
                    } else if (fourState == 2) {
                        setFrameImages(1, 2, 3, 0);
                        fourState = 3;
                    } else if (fourState == 3) {
                        setFrameImages(3, 1, 2, 0);
                        fourState = 4;
                    } else if (fourState == 4) {
                        setFrameImages(3, 2, 1, 0);
                        fourState = 5;
                    } else if (fourState == 5) {
                        setFrameImages(2, 1, 0, 3);
                        fourState = 6;
                    } else if (fourState == 6) {
                        setFrameImages(2, 0, 1, 3);
                        fourState = 7;
                    } else if (fourState == 7) {
                        setFrameImages(1, 0, 2, 3);
                        fourState = 8;
                    } else if (fourState == 8) {
                        setFrameImages(1, 2, 0, 3);
                        fourState = 9;
                    } else {
                        setFrameImages(0, 1, 2, 3);
                        fourState = 0;
                    }
                }
                break;
            // Closes the panels and ends edit mode on the stickers first, so no handles or borders
            // are drawn into the saved image.
            case R.id.save:

                recycleLayout.setVisibility(View.GONE);
                stickerMenuOpen = false;
                galleryView.setVisibility(View.GONE);
                if (selectedSticker != null)
                    selectedSticker.setInEdit(false);
                if (stickerView != null)
                    stickerView.setInEdit(false);

                Bitmap totalBitmap = captureView(totalLayout, totalLayout.getWidth(), totalLayout.getHeight());
                // If the save fails, a toast is shown and the page stays open, with the editing
                // state unchanged.
                if (!saveBitmap(totalBitmap)) {
                    Toast.makeText(this, R.string.save_failed, Toast.LENGTH_SHORT).show();
                    break;
                }


                // On success, opens Save1 with a slide transition and finishes this page.
                Intent intent = new Intent(this, Save1.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for full-screen editing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_edit_page);

        frameImage = (ImageView) findViewById(R.id.frameimg);
        twoImage1 = (ImageView) findViewById(R.id.two1);
        twoImage2 = (ImageView) findViewById(R.id.two2);
        stickerRecycler = (RecyclerView) findViewById(R.id.recycle);
        secondaryRecycler = (RecyclerView) findViewById(R.id.recycle1);
        galleryView = (Gallery) findViewById(R.id.sview);

        layoutTwo = (LinearLayout) findViewById(R.id.layouttwo);
        layoutThree = (LinearLayout) findViewById(R.id.layoutthree);
        layoutFour = (LinearLayout) findViewById(R.id.layoutfour);
        layoutFour1 = (LinearLayout) findViewById(R.id.layoutfour1);

        threeImage1 = (ImageView) findViewById(R.id.thired1);
        threeImage2 = (ImageView) findViewById(R.id.thired2);
        threeImage3 = (ImageView) findViewById(R.id.thired3);

        fourImage1 = (ImageView) findViewById(R.id.fimg1);
        fourImage2 = (ImageView) findViewById(R.id.fimg2);
        fourImage3 = (ImageView) findViewById(R.id.fimg3);
        fourImage4 = (ImageView) findViewById(R.id.fimg4);

        altImage1 = (ImageView) findViewById(R.id.fimg11);
        altImage2 = (ImageView) findViewById(R.id.fimg21);
        altImage3 = (ImageView) findViewById(R.id.fimg31);
        altImage4 = (ImageView) findViewById(R.id.fimg41);

        saveText = (TextView) findViewById(R.id.saveimg);
        stickerText = (TextView) findViewById(R.id.tv_sticker);
        changeImageText = (TextView) findViewById(R.id.tv_changeimg);
        backgroundText = (TextView) findViewById(R.id.tv_bg);
        frameText = (TextView) findViewById(R.id.tv_frame);
        expandButton = (RelativeLayout) findViewById(R.id.expandimg);
        textStyleRecycler = (RecyclerView) findViewById(R.id.textstylerecycle);
        recycleLayout = (LinearLayout) findViewById(R.id.recyclelayout);
        textOptionsLayout = (LinearLayout) findViewById(R.id.recycletext);

        frameData = new FrameData();
        // The shared sticker adapter starts on twoFrames with mode 1 in 2 columns; tv_sticker
        // later points it at loveStickerIds.
        stickerRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        stickerAdapter = new ImageGridAdapter(this, frameData.twoFrames, 1);
        stickerRecycler.setAdapter(stickerAdapter);

        DisplayMetrics dm = getResources().getDisplayMetrics();

        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;


        //to get which frame activity is opened two activity:2, three activity:3 and four activity:4
        sourceActivity = getIntent().getIntExtra("whichactivity", 0);

        // With no extras, imagePaths and galleryIds stay null and no photo layout is shown.
        Bundle bundle = getIntent().getExtras();

        firstMatrix = new Matrix();
        secondMatrix = new Matrix();
        thirdMatrix = new Matrix();
        fourthMatrix = new Matrix();
        fifthMatrix = new Matrix();
        sixthMatrix = new Matrix();
        seventhMatrix = new Matrix();
        eighthMatrix = new Matrix();
        downPoint = new PointF();
        midPoint = new PointF();
        stickerViews = new ArrayList<Object>();

        if (bundle != null) {

            imagePaths = bundle.getStringArrayList("array_list");

            if (sourceActivity == 2) {

                galleryIds = frameData.twoFrames;
                layoutTwo.setVisibility(View.VISIBLE);
                layoutThree.setVisibility(View.GONE);
                layoutFour.setVisibility(View.GONE);
                layoutFour1.setVisibility(View.GONE);

                twoImage1.setImageURI(Uri.parse(imagePaths.get(0)));
                twoImage2.setImageURI(Uri.parse(imagePaths.get(1)));
                // The "position" extra indexes the frame array for this photo count; it defaults
                // to 0.
                framePosition = getIntent().getIntExtra("position", 0);
                frameImage.setImageResource(frameData.twoFrames[framePosition]);

            } else if (sourceActivity == 3) {
                galleryIds = frameData.threeFrames;
                layoutTwo.setVisibility(View.GONE);
                layoutThree.setVisibility(View.VISIBLE);
                layoutFour.setVisibility(View.GONE);
                layoutFour1.setVisibility(View.GONE);
                threeImage1.setImageURI(Uri.parse(imagePaths.get(0)));
                threeImage2.setImageURI(Uri.parse(imagePaths.get(1)));
                threeImage3.setImageURI(Uri.parse(imagePaths.get(2)));

                framePosition = getIntent().getIntExtra("position", 0);
                frameImage.setImageResource(frameData.threeFrames[framePosition]);


            } else if (sourceActivity == 4) {
                // For four photos, frameVariant mirrors framePosition, and the 0/1 versus higher
                // split picks layoutFour or layoutFour1, matching showFrame.
                framePosition = getIntent().getIntExtra("position", 0);
                frameVariant = framePosition;
                galleryIds = frameData.fourFrames;
                layoutTwo.setVisibility(View.GONE);
                layoutThree.setVisibility(View.GONE);
                if (framePosition <= 1) {
                    layoutFour.setVisibility(View.VISIBLE);
                    layoutFour1.setVisibility(View.GONE);
                    fourImage1.setImageURI(Uri.parse(imagePaths.get(0)));
                    fourImage2.setImageURI(Uri.parse(imagePaths.get(1)));
                    fourImage3.setImageURI(Uri.parse(imagePaths.get(2)));
                    fourImage4.setImageURI(Uri.parse(imagePaths.get(3)));
                } else {
                    layoutFour1.setVisibility(View.VISIBLE);
                    layoutFour.setVisibility(View.GONE);
                    altImage1.setImageURI(Uri.parse(imagePaths.get(0)));
                    altImage2.setImageURI(Uri.parse(imagePaths.get(1)));
                    altImage3.setImageURI(Uri.parse(imagePaths.get(2)));
                    altImage4.setImageURI(Uri.parse(imagePaths.get(3)));
                }
                frameImage.setImageResource(frameData.fourFrames[framePosition]);
            } else {

                Toast.makeText(this, "Select only two frames", Toast.LENGTH_SHORT).show();
            }
        }

        // Every slot gets a listener, including slots whose layouts are hidden, since each
        // listener is bound to this page.
        twoImage1.setOnTouchListener(new TwoImage1TouchListener(this));
        twoImage2.setOnTouchListener(new TwoImage2TouchListener(this));

        threeImage1.setOnTouchListener(new ThreeImage1TouchListener(this));
        threeImage2.setOnTouchListener(new ThreeImage2TouchListener(this));
        threeImage3.setOnTouchListener(new ThreeImage3TouchListener(this));

        fourImage1.setOnTouchListener(new FourImage1TouchListener(this));
        fourImage2.setOnTouchListener(new FourImage2TouchListener(this));
        fourImage3.setOnTouchListener(new FourImage3TouchListener(this));
        fourImage4.setOnTouchListener(new FourImage4TouchListener(this));

        altImage1.setOnTouchListener(new AltImage1TouchListener(this));
        altImage2.setOnTouchListener(new AltImage2TouchListener(this));
        altImage3.setOnTouchListener(new AltImage3TouchListener(this));
        altImage4.setOnTouchListener(new AltImage4TouchListener(this));


        // Shared slide animations for showing and hiding the panels.
        slideDownAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.down_animation);
        slideUpAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.up_animation);

        stickerView = (StickerView) findViewById(R.id.sticker_view2);
        // Default typeface is fontFiles[2], which the fontFiles comment relies on.
        currentTypeface = Typeface.createFromAsset(getAssets(), fontFiles[2]);
        totalLayout = (RelativeLayout) findViewById(R.id.total2);


        centerAlignLayout = (LinearLayout) findViewById(R.id.center_layout);
        rightAlignLayout = (LinearLayout) findViewById(R.id.right_layout);
        leftAlignLayout = (LinearLayout) findViewById(R.id.left_layout);

        textLayout = (RelativeLayout) findViewById(R.id.text_layout);
        expandedLayout = (RelativeLayout) findViewById(R.id.text_layout2);
        mainLayout = (RelativeLayout) findViewById(R.id.main_layout);

        textStyleText = (TextView) findViewById(R.id.text_style);
        colorText = (TextView) findViewById(R.id.color_text);
        alignText = (TextView) findViewById(R.id.align);
        shadowText = (TextView) findViewById(R.id.shadow);
        neonText = (TextView) findViewById(R.id.neon_fx);
        stickerHelper = new StickerListener(this);

        // Text passed in at launch; updateTextSticker uses it in place of defaultText when it is
        // not null.
        textData = getIntent().getStringExtra("textdata");
        textLayout.setVisibility(View.GONE);
        expandedLayout.setVisibility(View.GONE);

        // Each sticker icon pairs a drawable and a position number with the action it runs.
        Drawable drawable1 = ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp);
        StickerIcon deleteIcon = new StickerIcon(drawable1, 0);
        deleteIcon.setIconAction(new DeleteIconAction());

        Drawable drawable2 = ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp);
        StickerIcon scaleIcon = new StickerIcon(drawable2, 3);
        scaleIcon.setIconAction(new ScaleIconAction());

        Drawable drawable3 = ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp);
        StickerIcon flipIcon = new StickerIcon(drawable3, 1);
        flipIcon.setIconAction(new FlipIconAction());
        stickerView.setIcons(deleteIcon, scaleIcon, flipIcon);

        stickerView.setBackgroundColor(Color.TRANSPARENT);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        backgroundSticker = new TextSticker(this);
        Drawable sticker_bkg = ContextCompat.getDrawable(this.getApplicationContext(), R.drawable.sticker_transparent_background);
        backgroundSticker.setDrawable(sticker_bkg);

        // Sticker events are handed to a listener bound to this page.
        stickerView.setStickerListener(new ImageEditStickerListener(this));

        // Listening to save click
        saveText.setOnClickListener(new ImageEditSaveClickListener(this));
        stickerText.setOnClickListener(new ImageEditToggleStickersClickListener(this));
        changeImageText.setOnClickListener(new ImageEditCycleLayoutClickListener(this));
        backgroundText.setOnClickListener(new ImageEditToggleGalleryClickListener(this));
        frameText.setOnClickListener(new ImageEditAddTextClickListener(this));
        expandButton.setOnClickListener(new ImageEditCloseTextPanelClickListener(this));
        textStyleText.setOnClickListener(new ImageEditOpenFontGridClickListener(this));
        colorText.setOnClickListener(new ImageEditOpenColorGridClickListener(this));
        alignText.setOnClickListener(new ImageEditShowAlignClickListener(this));
        // The shadow button opens the texture grid, while the neon button opens the shadow-color
        // grid.
        shadowText.setOnClickListener(new ImageEditOpenTextureGridClickListener(this));
        neonText.setOnClickListener(new ImageEditOpenShadowGridClickListener(this));
        leftAlignLayout.setOnClickListener(new ImageEditAlignLeftClickListener(this));
        centerAlignLayout.setOnClickListener(new ImageEditAlignCenterClickListener(this));
        rightAlignLayout.setOnClickListener(new ImageEditAlignRightClickListener(this));
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }


    /**
     * Lists the frame drawables for the gallery strip; it reads screenWidth and galleryPosition
     * from the outer page.
     */
    class GalleryAdapter extends BaseAdapter {
        int[] items;
        private LayoutInflater inflater;

        public GalleryAdapter(ImageEditPage context, int[] items) {

            inflater = LayoutInflater.from(context);
            this.items = items;
        }

        /**
         * Redraws the cells, for example to move the white highlight after galleryPosition
         * changes.
         */
        void refresh() {

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {

            return items.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself; callers get the drawable from the outer galleryIds.
            return position;
        }

        @Override
        public long getItemId(int index) {
            return index;
        }

        @Override
        public View getView(int index, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates and sizes a cell only when no view is recycled; a cell 1080 px wide gets
            // 216 by 270 px.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.gallerylayout, null);
                convertView.setLayoutParams(new Gallery.LayoutParams(
                        screenWidth / 5, screenWidth / 4));
                holder = new ViewHolder();
                // Both holder fields look up the same ImageView, so the later params apply: 270 by
                // 360 px on a 1080 px screen.
                holder.background = (ImageView) convertView.findViewById(R.id.imagesview);
                holder.thumbnail = (ImageView) convertView.findViewById(R.id.imagesview);
                holder.background.setLayoutParams(new RelativeLayout.LayoutParams(
                        screenWidth / 5, screenWidth / 4));
                holder.background.setVisibility(View.VISIBLE);
                holder.thumbnail.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth / 4, screenWidth / 3));
                holder.thumbnail.setVisibility(View.VISIBLE);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Glide loads the drawable id boxed as an Integer, so it is treated as a resource id.
            Glide.with(getApplicationContext()).load(Integer.valueOf(items[index])).into(holder.thumbnail);
            if (index == galleryPosition) {
                holder.background.setBackgroundResource(R.color.white);
            } else {
                holder.background.setBackgroundResource(R.color.gradient_end);
            }
            return convertView;
        }

        class ViewHolder {
            ImageView background;
            ImageView thumbnail;
        }
    }
}
