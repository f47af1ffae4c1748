/*
 * Lets the user place a photo behind a chosen frame image, move, pinch and rotate it, apply
 * filters and a brightness overlay, add image and text stickers, and save the composed layout as a
 * JPEG. onCreate reads the "photopath" and "position" extras, and loadEditPhoto decodes and
 * downsamples the photo into baseBitmap, from which workBitmap and backupBitmap are copied and the
 * filter pager is built. Bottom-bar taps go through onClick, which toggles panels and recolours
 * icons. Picker callbacks update shared text-style fields and rebuild the text sticker through
 * refreshTextSticker. Picking a new photo restarts the activity with the new path and the same
 * frame position, and saving draws mainLayout to a bitmap, writes it to external storage and opens
 * the save screen.
 */
package com.belberel.naturephotoframes;

import com.bumptech.glide.Glide;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.util.Log;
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
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.belberel.naturephotoframes.StickerClasses.ImageSticker;
import com.belberel.naturephotoframes.StickerClasses.StickerView;
import com.belberel.naturephotoframes.StickerClasses.TextSticker;
import com.belberel.naturephotoframes.adapters.ImageGridAdapter;
import com.belberel.naturephotoframes.adapters.TextStyleAdapter;
import com.belberel.naturephotoframes.fragments.FiltersListFragment;
import com.belberel.naturephotoframes.utils.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SingleEditPage extends android.support.v7.app.AppCompatActivity implements SelectionCallback, View.OnTouchListener, FiltersListFragment.OnFilterSelectedListener{

    static final String TAG = MainActivity.class.getSimpleName();
    private ViewPager filterPager;
    private TextView  filterText;
    LinearLayout bottomLayout;
    RelativeLayout filterLayout,textLayout,recycleTextPanel,textLayout2;
    private ImageView filterIcon,saveIcon;
    private SeekBar brightnessSeek;
/**
 * Display width in pixels, read in onCreate. It sizes mainLayout, the frame gallery spacing and
 * the gallery cells.
 */
private int screenW;
    RecyclerView stickerRecycler;
    LinearLayout stickersLayout,changeFrameLayout,changePicLayout,shadowLayout,setTextLayout,saveLayout;
RelativeLayout mainLayout;
    /**
     * Supplies colorCodes and textureImages to the text-style pickers. frameResources is a second
     * FrameData instance that supplies frameImages and stickerImages.
     */
    FrameData frameData;
    FrameData frameResources;
  /**
   * The downsampled, rotated photo built by loadEditPhoto. It becomes baseBitmap.
   */
  Bitmap firstBitmap=null;
    /**
     * The "textdata" extra read at creation. When it is non-null, refreshTextSticker copies it
     * into defaultText on every call, so every style change brings that text back, even after
     * addTextSticker has set another.
     */
    private String initialText;
    /**
     * Text given to each text sticker built here. addTextSticker replaces it with a non-null
     * argument, and the setText tap resets it to this same phrase.
     */
    private String defaultText="Double tap to edit";
    RecyclerView textStyleRecycler;
    TextStyleAdapter listAdapter;
    private FiltersListFragment filtersFragment;
    /**
     * Indexed by onFontSelected's position. onCreate uses index 2 as the default typeface.
     */
    public String[] fontFiles = {"font16.ttf", "font15.ttf", "font3.ttf", "font4.ttf", "font5.ttf", "font6.ttf", "font7.ttf",
            "font8.ttf", "font9.ttf", "font10.ttf", "font11.ttf", "font12.ttf", "font13.ttf", "font14.ttf", "font1.ttf",
            "font2.ttf"};
    /**
     * Holds the text stickers. Image stickers are separate views added straight to mainLayout
     * instead.
     */
    StickerView stickerView;
    /**
     * baseBitmap is the unfiltered photo, and every filter starts from a fresh copy of it so that
     * filters never stack. workBitmap is the copy a filter runs on, and backupBitmap is a further
     * copy taken after each filter or reload.
     */
    private Bitmap workBitmap;
    private Gallery frameGallery;
    private Bitmap backupBitmap;
    private ImageView galleryIcon,frameIcon,brightnessIcon,textIcon;
    private Bitmap baseBitmap;
    private String selectedPath;
    private TextView galleryText,frameText,brightnessText,textStyleText,saveText,stickerText;

    /**
     * An outlineColor of 0 is fully transparent.
     */
    private int outlineColor=0,textColor=Color.WHITE,outlineWidth;
    /**
     * Repeating texture shader set by onTextureSelected. A null value means the text is drawn in
     * plain textColor.
     */
    private Shader textShader;
    private Typeface textTypeface;
    /**
     * Set by the colour picker and cleared by the texture picker. refreshTextSticker reads it to
     * decide whether textShader survives.
     */
    boolean useTextureShader;
    /**
     * Null until one of the alignment buttons is tapped. It is passed as it is to every
     * TextSticker built here.
     */
    private Layout.Alignment textAlignment;
   static {
        // Loads the native image-processing library once per class load, before any activity
        // instance can run a filter.
        System.loadLibrary("NativeImageProcessor");
    }
/**
 * mainImage shows the photo under the frame and is the only view given this activity as a touch
 * listener. famousFramesImage shows the frame drawable at frameposition.
 */
ImageView mainImage,famousFramesImage;
/**
 * Index into frameResources.frameImages, taken from the "position" extra with a default of 0. It
 * is passed on when the activity restarts, and the frame gallery highlights the cell at this
 * index.
 */
int frameposition;
    /**
     * Request code for the gallery pick. onActivityResult restarts the activity when it sees this
     * code.
     */
    private static final int PICK_PHOTO_REQUEST_CODE = 3021;
    /**
     * Image stickers in the order they were added. Entries are only ever added here, never
     * removed.
     */
    ArrayList<Object> stickers;
 FrameGalleryAdapter frameGalleryAdapter;
    private int screenHeight;
    String photopath;
/**
 * The image sticker currently in edit mode. onCreate sets it to a detached placeholder, so it is
 * non-null from the start.
 */
ImageSticker activeSticker;
com.facebook.ads.InterstitialAd interstitialAd;
/**
 * Slide animations that onClick plays when it swaps the bottom bar and the text panel.
 */
Animation upAnimation,downAnimation;
/**
 * Tracks the sticker strip toggle. Every other tool tap and every sticker pick hides the strip and
 * resets this to false.
 */
boolean stickersVisible;
    private ImageView stickerIcon;
    ImageGridAdapter stickerAdapter;
    /**
     * The transform currently applied to the photo. Each move event rebuilds it from savedMatrix
     * plus the change since the gesture began, so rounding errors never pile up across events.
     */
    private Matrix imageMatrix = new Matrix();
    private Matrix savedMatrix = new Matrix();

    // we can be in one of these 3 states
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /**
     * Becomes DRAG when the first finger touches, ZOOM when a second finger lands more than 10 px
     * away, and NONE when any finger lifts.
     */
    private int touchMode = NONE;

    // remember some things for zooming
    private PointF startPoint = new PointF();
    /**
     * midPoint is the pivot for scaling. startDistance and startRotation are the finger spacing
     * and angle captured when the second finger lands, and newRotation is the latest angle.
     */
    private PointF midPoint = new PointF();
    private float startDistance = 1f,startRotation = 0,newRotation = 0;
    /**
     * Non-null only from a second finger landing until a finger lifts. The rotation step checks
     * only that it is non-null.
     */
    private float[] pointerCoords = null;
    private Bitmap touchBitmap;

    /**
     * Returns a BitmapFactory inSampleSize for decoding options.outWidth by outHeight into roughly
     * reqWidth by reqHeight. Example: a 3264x2448 photo with a 612x459 target gives both ratios
     * round(5.33) = 5. 3264*2448 = 7,990,272 pixels, divided by 25 is 319,611, which is below the
     * limit 612*459*2 = 561,816, so the result stays 5.
     */
    public int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int sampleSize;
        // The smaller of the two ratios is taken, so the side that needs less shrinking decides.
        // The decoded image therefore stays about as large as the request on that side rather than
        // falling below it.
        if (height>reqHeight || width>reqWidth) {
            int heightRatio = Math.round((float) height / reqHeight);
            int widthRatio = Math.round((float) width / reqWidth);
            if (heightRatio < widthRatio) {
                sampleSize = heightRatio;
            }
            else {
                sampleSize = widthRatio;
            }
        }
        else {
            sampleSize = 1;
        }
        float totalPixels = width * height;
        float maxPixels = reqWidth * reqHeight * 2;
        // Raises the sample size until the decoded pixel count is at most twice the requested
        // area. This caps memory for very elongated images, where the ratio on one side alone
        // would leave too many pixels.
        while (totalPixels / (sampleSize*sampleSize) > maxPixels) {
            sampleSize++;
        }
        return sampleSize;
    }

    /**
     * position indexes frameData.colorCodes, and Color.parseColor turns the code into an ARGB int.
     * Setting the flag makes refreshTextSticker drop any texture chosen earlier.
     */
    @Override
    public void onTextColorSelected(int position) {
        this.useTextureShader = true;
        this.textColor = Color.parseColor(this.frameData.colorCodes[position]);
        refreshTextSticker();
    }

    /**
     * Starts from a fresh mutable copy of baseBitmap each time, so choosing filter B after filter
     * A shows only B. The processed result is displayed, and backupBitmap is then copied from
     * workBitmap.
     */
    @Override
    public void onFilterSelected(com.zomato.photofilters.imageprocessors.Filter filter) {
        this.workBitmap = this.baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.mainImage.setImageBitmap(filter.processFilter(this.workBitmap));
        this.backupBitmap = this.workBitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    @Override
    public void onShadowColorSelected(int position) {
        // The glow radius is fixed at 15 once a glow colour is chosen. Until then
        // outlineWidth is 0 and no glow is set.
        this.outlineWidth = 15;
        this.outlineColor = Color.parseColor(this.frameData.colorCodes[position]);
        refreshTextSticker();
    }

    /**
     * position indexes fontFiles. The typeface is loaded from the assets on every pick and
     * replaces textTypeface for all later rebuilds.
     */
    @Override
    public void onFontSelected(int position) {
        this.textTypeface = Typeface.createFromAsset(getAssets(), fontFiles[position]);
        refreshTextSticker();
    }

    /**
     * Clearing the flag keeps the new shader through refreshTextSticker. REPEAT tiling on both
     * axes fills text of any size with the texture.
     */
    @Override
    public void onTextureSelected(int position) {
        this.useTextureShader = false;
        this.textShader = new BitmapShader(BitmapFactory.decodeResource(getResources(), this.frameData.textureImages[position]), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        refreshTextSticker();
    }

    /**
     * Hides the strip and clears the flag so that the next stickers tap shows it again. position
     * indexes frameResources.stickerImages.
     */
    public void onStickerSelected(int position) {
        this.stickersVisible = false;
        this.stickerRecycler.setVisibility(View.GONE);
       addStickerImage(frameResources.stickerImages[position]);
    }
    /**
     * Creates a new image sticker view for the drawable. The sticker's own listener gets a
     * reference to it, and setActiveSticker then moves edit mode onto it.
     */
    private void addStickerImage(int resId)
    {
        ImageSticker imageSticker = new ImageSticker(this);
        imageSticker.setImageResource(resId);
        imageSticker.setOperationListener(new SingleEditImageStickerListener(this, imageSticker));
        // Each image sticker covers the whole editing layout.
        mainLayout.addView(imageSticker, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.stickers.add(imageSticker);
        setActiveSticker(imageSticker);
    }


    /**
     * The three checks below are independent ifs, not else-ifs. resultCode 102 carries new sticker
     * text, the gallery request code triggers a restart, and RESULT_OK with request 101 swaps the
     * photo in place.
     */
    @Override
    protected void onActivityResult(int msgID, int resCode, Intent intentData) {
        super.onActivityResult(msgID, resCode, intentData);
        // The typed text arrives under "textdata", and addTextSticker passes a rebuilt text
        // sticker to stickerView.replaceSticker.
        if (resCode == 102) {
           String text = intentData.getStringExtra("textdata");
            System.out.println("aaaaaaaaaaa" + "  data   " + intentData);
            // Re-reads the launching intent, so photopath still names the photo this activity was
            // started with.
            photopath = getIntent().getStringExtra("photopath");
            addTextSticker(text);
        }
        // Checks only the request code. A cancelled pick leaves intentData null, and the exception
        // that follows is caught and printed while the page stays as it is.
        if (msgID == PICK_PHOTO_REQUEST_CODE) {
            try {
                // The DATA column of the picked row gives a file path. A new instance is started
                // with that path and the current frame index, and finish() removes this one.
                Uri selectedImageUri = intentData.getData();
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor c = getContentResolver().query(selectedImageUri, filePath, null, null, null);
                c.moveToFirst();
                int columnIndex = c.getColumnIndex(filePath[0]);
                selectedPath = c.getString(columnIndex);
                c.close();
                Intent restartIntent = new Intent(getApplicationContext(), SingleEditPage.class);
                restartIntent.putExtra("photopath", selectedPath);
                restartIntent.putExtra("position", frameposition);
                startActivity(restartIntent);
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                finish();
            }
            catch(Exception ex){
                ex.printStackTrace();}
        }
        // Request 101 replaces the photo without a restart. The image is decoded at up to 800x800,
        // the three working bitmaps are rebuilt from the new copy, and the filter list reloads its
        // previews from the new base.
        if (resCode == RESULT_OK) {
            if (msgID == 101) {
                Uri pickedUri = intentData.getData();

                Bitmap decodedBitmap = BitmapUtils.decodeSampledBitmap(this, pickedUri, 800 , 800);
                this.baseBitmap.recycle();
                this.backupBitmap.recycle();
                this.backupBitmap.recycle();
                this.baseBitmap = decodedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                this.workBitmap = this.baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
                this.backupBitmap = this.baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
                this.mainImage.setImageBitmap(this.baseBitmap);
                decodedBitmap.recycle();
                this.filtersFragment.loadFilters(this.baseBitmap);
            }
        }
    }

    /**
     * Before handling the gesture, every touch on the photo hides the open tool panel, paints all
     * tool icons and labels white and takes the active image sticker out of edit mode. Returning
     * true keeps the rest of the gesture coming to this listener.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        mainImage = (ImageView) view;

        brightnessSeek.setVisibility(View.GONE);filterLayout.setVisibility(View.GONE);
        frameGallery.setVisibility(View.GONE);
        stickerRecycler.setVisibility(View.GONE);
        galleryIcon.setColorFilter(getResources().getColor(R.color.white));
        frameIcon.setColorFilter(getResources().getColor(R.color.white));
        brightnessIcon.setColorFilter(getResources().getColor(R.color.white));
        textIcon.setColorFilter(getResources().getColor(R.color.white));
        saveIcon.setColorFilter(getResources().getColor(R.color.white));
        stickerIcon.setColorFilter(getResources().getColor(R.color.white));
        stickerText.setTextColor(getResources().getColor(R.color.white));
        filterIcon.setColorFilter(getResources().getColor(R.color.white));
        filterText.setTextColor(getResources().getColor(R.color.white));
        galleryText.setTextColor(getResources().getColor(R.color.white));
        frameText.setTextColor(getResources().getColor(R.color.white));
        brightnessText.setTextColor(getResources().getColor(R.color.white));
        textStyleText.setTextColor(getResources().getColor(R.color.white));
        saveText.setTextColor(getResources().getColor(R.color.white));
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }
        // ACTION_MASK strips the pointer-index bits, so the POINTER_DOWN and POINTER_UP cases
        // match for whichever finger caused them.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:   // first finger down only
                // Snapshots the matrix and the touch point. Each later DRAG move is measured
                // against these.
                savedMatrix.set(imageMatrix);
                startPoint.set(event.getX(), event.getY());
                touchMode = DRAG;
                pointerCoords = null;
                break;

            case MotionEvent.ACTION_UP: // first finger lifted
                touchMode= NONE;
                pointerCoords = null;
                break;
            case MotionEvent.ACTION_POINTER_UP: // second finger lifted
                touchMode = NONE;
                pointerCoords = null;
                break;

            case MotionEvent.ACTION_POINTER_DOWN: // first and second finger down
                // Spacings of 10 px or less are not treated as a zoom. This keeps the later scale
                // = newDistance / startDistance from dividing by a near-zero distance.
                startDistance = fingerDistance(event);
                if (startDistance > 10f) { // zoom
                    savedMatrix.set(imageMatrix);
                    computeMidPoint(midPoint, event);
                    touchMode = ZOOM;

                }
                pointerCoords = new float[4];
                pointerCoords[0] = event.getX(0);
                pointerCoords[1] = event.getX(1);
                pointerCoords[2] = event.getY(0);
                pointerCoords[3] = event.getY(1);
                // Captures the angle of the line between the two fingers. Later moves rotate by
                // the difference from this angle.
                startRotation = angleBetweenFingers(event);
                break;

            case MotionEvent.ACTION_MOVE:
                // Example: a finger that went down at (100,100) and is now at (130,80) gives dx =
                // 30 and dy = -20, applied on top of the matrix saved at touch-down.
                if (touchMode == DRAG) {
                    imageMatrix.set(savedMatrix);

                    float dx = event.getX() - startPoint.x;
                    float dy = event.getY() - startPoint.y;
                    imageMatrix.postTranslate(dx, dy); // create the transformation in the matrix of points
                }
                else if (touchMode == ZOOM) {
                    // pinch zooming and rotating
                    float newDistance = fingerDistance(event);
                    if (newDistance > 10f) {
                        imageMatrix.set(savedMatrix);
                        // Example: fingers that started 200 px apart and are now 300 px apart give
                        // scale 1.5 about the fingers' starting midpoint.
                        float scale = newDistance / startDistance; // setting the scaling of the
                        // matrix...if scale > 1 means
                        // zoom in...if scale < 1 means
                        // zoom out

                        imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }

                    // && binds tighter than ||, so the rotation runs with exactly two pointers
                    // once pointerCoords is set, or with three pointers in any case. Example: a
                    // start angle of 0 degrees and a current angle of 30 degrees rotate the image
                    // by 30 degrees.
                    if (pointerCoords != null && event.getPointerCount() == 2 || event.getPointerCount() == 3) {
                        newRotation = angleBetweenFingers(event);
                        float deltaRotation = (newRotation - startRotation);
                        float[] matrixValues = new float[9];
                        imageMatrix.getValues(matrixValues);
                        // The pivot is the matrix translation plus half the view size, with both
                        // the X and Y offsets multiplied by the matrix's X scale value.
                        float rotationPointX = matrixValues[Matrix.MTRANS_X] + (mainImage.getWidth()/2 * matrixValues[Matrix.MSCALE_X]);
                        float rotationPointY = matrixValues[Matrix.MTRANS_Y] + (mainImage.getHeight()/2 * matrixValues[Matrix.MSCALE_X]);
                        imageMatrix.postRotate(deltaRotation, rotationPointX, rotationPointY);
                    }
                }
                break;
        }
        mainImage.setImageMatrix(imageMatrix);
        touchBitmap = Bitmap.createBitmap(mainImage.getWidth(), mainImage.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(touchBitmap);
        mainImage.draw(canvas);
        return true; // indicate event was handled
    }
    /**
     * Straight-line distance between pointers 0 and 1, so the event must hold at least two
     * pointers. Example: (0,0) and (30,40) give 50.
     */
    private float fingerDistance(MotionEvent e) {
        float x = e.getX(0) - e.getX(1);
        float y = e.getY(0) - e.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
    /**
     * Writes the average of the first two pointers into the given PointF instead of allocating a
     * new one.
     */
    private void computeMidPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }
    /**
     * Angle in degrees of the vector from pointer 1 to pointer 0, from atan2, in the range -180 to
     * 180. Example: deltaX = 10 and deltaY = 10 give 45.
     */
    private float angleBetweenFingers(MotionEvent event){
        float deltaX = event.getX(0) - event.getX(1);
        float deltaY = event.getY(0) - event.getY(1);
        return (float) Math.toDegrees(Math.atan2(deltaY, deltaX));
    }
@Override
    protected void onCreate(Bundle savedInstanceState) {
        // No saved fragment is taken back: the filter fragment is built anew from the photo below,
        // and a restored one would hold no image.
        super.onCreate(null);
        // The action bar is hidden and fullscreen set before setContentView, so the layout is
        // measured against the whole screen.
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.mainpageex);

        // A detached placeholder, so that the null checks elsewhere pass and the first
        // setActiveSticker has a previous sticker to take out of edit mode.
        this.activeSticker = new ImageSticker(this);
        this.filterPager = ((ViewPager)findViewById(R.id.viewPagerrrr));
        this.filterLayout = ((RelativeLayout)findViewById(R.id.ll_view));
        this.filterLayout.setVisibility(View.GONE);
        this.filterIcon = ((ImageView)findViewById(R.id.img_filter));
        this.filterText = ((TextView)findViewById(R.id.tv_filter));this.stickerRecycler = ((RecyclerView)findViewById(R.id.recycle));
        this.stickersLayout = ((LinearLayout)findViewById(R.id.stickers));
        this.frameGallery = ((Gallery)findViewById(R.id.sview));
        this.stickerView = ((StickerView)findViewById(R.id.sticker_view2));
        this.textLayout = ((RelativeLayout)findViewById(R.id.text_layout));
        this.textLayout2 = ((RelativeLayout)findViewById(R.id.text_layout2));
        this.bottomLayout = ((LinearLayout)findViewById(R.id.bottomlayout));
        this.recycleTextPanel = ((RelativeLayout)findViewById(R.id.recycletext));
        this.stickerText = ((TextView)findViewById(R.id.sticktext));
        this.stickerIcon = ((ImageView)findViewById(R.id.stickerimg));
        this.initialText = getIntent().getStringExtra("textdata");
        this.downAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.down_animation);
        this.upAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.up_animation);
        this.textLayout.setVisibility(View.GONE);
        this.textTypeface = Typeface.createFromAsset(getAssets(), this.fontFiles[2]);
        this.textStyleRecycler = ((RecyclerView)findViewById(R.id.textstylerecycle));
        this.stickers = new ArrayList<>();galleryIcon = (ImageView)findViewById(R.id.gal);
        frameIcon = (ImageView)findViewById(R.id.frame);
        brightnessIcon = (ImageView)findViewById(R.id.brightnessimage);
        textIcon = (ImageView)findViewById(R.id.textimage);
        saveIcon = (ImageView)findViewById(R.id.saveimage);
        galleryText = (TextView)findViewById(R.id.gallerytext);
        frameText =  (TextView)findViewById(R.id.frame_text);
        brightnessText = (TextView)findViewById(R.id.brightness_text);
        textStyleText = (TextView)findViewById(R.id.textstyletext);
        saveText =  (TextView)findViewById(R.id.save_text);
        changePicLayout = (LinearLayout)findViewById(R.id.changePic);
        changeFrameLayout = (LinearLayout)findViewById(R.id.changeFrame);
        shadowLayout = (LinearLayout)findViewById(R.id.Shadow);
        setTextLayout = (LinearLayout)findViewById(R.id.setText);
        saveLayout = (LinearLayout)findViewById(R.id.save);
        brightnessSeek = (SeekBar)findViewById(R.id.sb_value);
        mainLayout = ((RelativeLayout)findViewById(R.id.mainlayout));
        frameData=new FrameData();
        // mainLayout is sized to the full display in pixels and centred. Its size is also the size
        // of the saved image, for example 1080x1920 on such a screen.
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        screenW    = metrics.widthPixels;
        screenHeight   = metrics.heightPixels;
        RelativeLayout.LayoutParams mlp = new RelativeLayout.LayoutParams(screenW, screenHeight);
        mlp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mainLayout.setLayoutParams(mlp);

        mainImage = ((ImageView)findViewById(R.id.gallery_image));
        famousFramesImage = ((ImageView)findViewById(R.id.famous_frames));

        frameResources=new FrameData();
        photopath= getIntent().getStringExtra("photopath");
        frameposition = getIntent().getIntExtra("position",0);
        // frameposition must lie within frameImages, otherwise the array access throws here.
        famousFramesImage.setImageResource((frameResources.frameImages)[frameposition]);

            // The touch listener is attached before the photo loads. loadEditPhoto needs mainImage
            // and filterPager already found, because it sets the image and builds the filter
            // pager.
            mainImage.setOnTouchListener(this);
            loadEditPhoto();
        // The sticker layer gets a transparent background so the photo and frame below it stay
        // visible.
        stickerView.setBackgroundColor(Color.TRANSPARENT);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        stickerView.setStickerListener(new SingleEditStickerListener(this));
    }

    /**
     * Builds a one-page pager holding the filter list. The fragment receives baseBitmap, so this
     * must run after loadEditPhoto has set it, as it does at the end of that method.
     */
    private void setupFilterPager(ViewPager viewPager) {
        FilterPagerAdapter filterPagerAdapter = new FilterPagerAdapter(getSupportFragmentManager());
        this.filtersFragment = new FiltersListFragment(this.baseBitmap);
        this.filtersFragment.setOnFilterSelectedListener(this);
        filterPagerAdapter.addFragment(this.filtersFragment, getString(R.string.tab_filters));
         viewPager.setAdapter(filterPagerAdapter);
    }

    /**
     * The placement id comes from a string resource, and the listener object handles the ad's
     * events. This is called only from the save flow, and onDestroy releases the ad.
     */
    private void loadInterstitialAd() {
        this.interstitialAd = new com.facebook.ads.InterstitialAd(getApplicationContext(), getResources().getString(R.string.intertitialaplacementid));
        this.interstitialAd.setAdListener(new SingleEditAdListener(this));
        this.interstitialAd.loadAd();
    }

    /**
     * The result comes back in onActivityResult under PICK_PHOTO_REQUEST_CODE.
     */
    private void pickPhotoFromGallery() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO_REQUEST_CODE);
    }

    /**
     * Keeps at most one image sticker in edit mode: the previous one is switched off before the
     * new one is switched on.
     */
    private void setActiveSticker(ImageSticker sticker) {
        if (this.activeSticker != null)
        {
            this.activeSticker.setInEdit(false);
        }
        this.activeSticker = sticker;
        sticker.setInEdit(true);
    }

    /**
     * Reads only the image bounds first, fits the size into a 612x816 box, decodes with a matching
     * sample size, scales the decoded bitmap to exactly that size, applies the EXIF rotation and
     * publishes the result as baseBitmap. The returned path is not used by onCreate.
     */
    private String loadEditPhoto() {
        String filepath = resolveFilePath(photopath);
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the first decode fills only outWidth and outHeight and
        // returns no bitmap.
        opt.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(filepath, opt);
        int h = opt.outHeight;
        System.out.println("value is" + h);
        int w = opt.outWidth;
        // d is width over height, and 0.75 is 612/816. Example: 1080x1920 gives d = 0.5625 < 0.75,
        // so w = (816/1920)*1080 = 459 and h = 816. 3264x2448 gives d = 1.33, so h = 459 and w =
        // 612. An exact 3:4 image becomes 612x816, and images already inside the box keep their
        // size.
        float d = (float) w / h;

        // scale down to fit within 612x816
        if (h > 816 || w > 612) {
            if(d < 0.75f)
            { w = (int)(( 816.0f / h)*w);
                h = 816;}
            else if(d > 0.75f)
            { h = (int)(( 612.0f / w)*h);
                w = 612;} else
            { w = 612;
                h = 816;}
        }

        // The target size w by h from above drives the sample size. The flags that follow prepare
        // the real decode.
        opt.inSampleSize = calculateSampleSize(opt,w,h);
        opt.inJustDecodeBounds = false;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        opt.inTempStorage = new byte[16 * 1024];

        try {
            // An OutOfMemoryError from either allocation is only printed, and the steps below
            // still run.
            bitmap = BitmapFactory.decodeFile(filepath, opt);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        try {
            firstBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        // After the real decode, outWidth and outHeight hold the decoded size, so these ratios
        // stretch the decoded bitmap to exactly w by h. Example: if the decoder returns 816x612
        // for a 612x459 target, both ratios are 0.75.
        float ratioX = (float) w / (float) opt.outWidth;
        float ratioY = (float) h / (float) opt.outHeight;
        float middleX = w / 2.0f;
        float middleY = h / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        // The decoded bitmap is drawn centred on the canvas, and the scale about the centre
        // shrinks it to fill firstBitmap.
        Canvas canvas = new Canvas(firstBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bitmap, middleX - (bitmap.getWidth()/2), middleY - (bitmap.getHeight()/2), new Paint(Paint.FILTER_BITMAP_FLAG));

        try {
            // Uses the standard EXIF orientation values 6, 3 and 8 for 90, 180 and 270 degrees.
            // Any other value leaves the identity matrix, so the copy below has the same content.
            // With 90 or 270 degrees the width and height swap, and an IOException leaves the
            // image unrotated.
            ExifInterface exif = new ExifInterface(filepath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            Log.d("EXIF", "Exif: " + orientation);
            Matrix matrix = new Matrix();
            if (orientation == 6) {
                matrix.postRotate(90);
                Log.d("EXIF", "Exif: " + orientation);
            }
            else if (orientation == 3) {
                matrix.postRotate(180);
                Log.d("EXIF", "Exif: " + orientation);
            }
            else if (orientation == 8) {
                matrix.postRotate(270);
                Log.d("EXIF", "Exif: " + orientation);
            }
            firstBitmap = Bitmap.createBitmap(firstBitmap, 0, 0, firstBitmap.getWidth(), firstBitmap.getHeight(), matrix, true); // rotating bitmap
        }
        catch (IOException e) { e.printStackTrace();}

        mainImage.setImageBitmap(firstBitmap);
        // baseBitmap must be set before the next two calls, because both read it.
        this.baseBitmap = firstBitmap;
        ButterKnife.bind(this);
        prepareEditBitmaps();
        setupFilterPager(this.filterPager);
        return filepath;
    }

    /**
     * Resets the bar to 70 every time the brightness tool opens. The listener object reacts to
     * later changes.
     */
    private void setupBrightnessBar() {
        this.brightnessSeek.setProgress(70);
        this.brightnessSeek.setOnSeekBarChangeListener(new SingleEditColorSeekBarListener(this));
    }
/**
 * Builds a new TextSticker from every current style field and hands it to
 * stickerView.replaceSticker. Because each picker calls this, changing one style reapplies all the
 * others too.
 */
private void refreshTextSticker()
{

    if (this.initialText != null) {
        this.defaultText = this.initialText;
    }

    // onTextColorSelected sets this flag so that a texture chosen earlier is dropped and the picked
    // colour is applied on its own. onTextureSelected clears the flag so that the new shader
    // survives this step.
    if (this.useTextureShader) {
        this.textShader = null;
    }
    // The text size is fixed at 14 for every sticker built here.
    TextSticker textSticker = new TextSticker(getApplicationContext());
    textSticker.setText(this.defaultText);
    textSticker.setTextSize(14.0F);
    textSticker.setTypeface(this.textTypeface);
    textSticker.setShader(this.textShader);
    textSticker.setTextColor(this.textColor);
    textSticker.setTextAlign(this.textAlignment);
    textSticker.setShadow(this.outlineWidth, this.outlineColor);
    textSticker.refreshLayout();
    this.stickerView.replaceSticker(textSticker);
}
    /**
     * Builds the sticker the same way as refreshTextSticker but takes new text. It does not apply
     * initialText or the shader-dropping flag, and a null argument keeps the current defaultText.
     */
    private void addTextSticker(String text) {
        if (text != null) {
            this.defaultText = text;
        }
        TextSticker textSticker = new TextSticker(getApplicationContext());
        textSticker.setText(this.defaultText);
        textSticker.setTextSize(14.0F);
        textSticker.setTypeface(this.textTypeface);
        textSticker.setShader(this.textShader);
        textSticker.setTextColor(this.textColor);
        textSticker.setTextAlign(this.textAlignment);
        textSticker.setShadow(this.outlineWidth, this.outlineColor);
        textSticker.refreshLayout();
        this.stickerView.replaceSticker(textSticker);
    }

    /**
     * Runs on every change-frame tap, so a fresh adapter and click listener are set each time.
     * Example: a 1080 px wide screen gives 27 px spacing.
     */
    private void setupFrameGallery() {
        this.frameGallery.setSpacing(screenW / 40);
        this.frameGalleryAdapter = new FrameGalleryAdapter(this);
        this.frameGallery.setAdapter(this.frameGalleryAdapter);
        this.frameGallery.setOnItemClickListener(new SingleEditFrameClickListener(this));
    }

    /**
     * A content URI is looked up for its "_data" column. When the resolver returns no cursor, the
     * URI's own path is used as it is, and the cursor is closed on both the return and the
     * exception path.
     */
    private String resolveFilePath(String filePath) {
        Uri uri = Uri.parse(filePath);
        Cursor c = getContentResolver().query(uri, null, null, null, null);
        if (c == null) {
            return uri.getPath();
        }
        try {
            c.moveToFirst();
            return c.getString(c.getColumnIndex("_data"));
        } finally {
            c.close();
        }
    }
    /**
     * Request 101: if the first permission was granted the gallery opens, and if it was denied
     * nothing happens. Other request codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                  pickPhotoFromGallery();
                }
                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Keeps fragments and titles as parallel lists, so page i has fragments[i] and titles[i].
     * setupFilterPager adds its page before setAdapter, and this class makes no change
     * notification when a page is added later.
     */
    class FilterPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        private final List<android.support.v4.app.Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public FilterPagerAdapter(android.support.v4.app.FragmentManager manager) {
            super(manager);
        }

        public void addFragment(android.support.v4.app.Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        // fragment shown at the given page
        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        // number of pages
        @Override
        public int getCount() {
            return this.fragments.size();
        }

        // title of the given page
        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }
    }

    /**
     * One cell per entry of frameResources.frameImages. getItem and getItemId both return the
     * position itself. refresh() redraws the cells, for example after the highlighted index
     * changes.
     */
    class FrameGalleryAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public FrameGalleryAdapter(SingleEditPage SingleEditPage) {
            this.inflater = LayoutInflater.from(SingleEditPage);
        }

         void refresh() {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return frameResources.frameImages.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled view reuses its holder from the tag, so the setup runs once per created
            // view.
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.gallerylayout, null);
                convertView.setLayoutParams(new Gallery.LayoutParams(screenW / 4, screenW / 5));
                holder = new ViewHolder();
                // Both fields look up the same view id, so they refer to one ImageView. The later
                // setLayoutParams call decides its size, and the highlight background is set on
                // that same view behind the thumbnail. Example: on a 1080 px screen the cell is
                // 270x216.
                holder.frameHighlight = (ImageView) convertView.findViewById(R.id.imagesview);
                holder.frameThumb = (ImageView) convertView.findViewById(R.id.imagesview);
                holder.frameHighlight.setLayoutParams(new RelativeLayout.LayoutParams(screenW / 5, screenW / 5));
                holder.frameHighlight.setVisibility(View.VISIBLE);
                holder.frameThumb.setLayoutParams(new RelativeLayout.LayoutParams(screenW/3, screenW/4));
                holder.frameThumb.setVisibility(View.VISIBLE);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // load the frame thumbnail into the item
            Glide.with(getApplicationContext()).load(Integer.valueOf(frameResources.frameImages[position])).into(holder.frameThumb);
            if (position == frameposition) {
                holder.frameHighlight.setBackgroundResource(R.color.white);
            } else {
                holder.frameHighlight.setBackgroundResource(R.color.bgcolortranparent);
            }
            return convertView;
        }

        class ViewHolder {
            ImageView frameHighlight;
            ImageView frameThumb;

            ViewHolder() {
            }
        }
    }

    /**
     * Dispatches by view id. Each main tool case hides the other panels, clears stickersVisible,
     * paints its own icon and label green and the others white. The text-tool cases swap panels
     * inside the text layout or change alignment.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // Shows the alignment buttons and hides the style list.
            case R.id.align:
                this.textLayout.setVisibility(View.VISIBLE);
                this.recycleTextPanel.setVisibility(View.GONE);
                return;

            // Closes every text panel and slides the bottom bar back up.
            case R.id.expandimg:
                this.frameGallery.setVisibility(View.GONE);
                this.textLayout2.setVisibility(View.GONE);
                this.recycleTextPanel.setVisibility(View.GONE);
                this.textLayout.setVisibility(View.GONE);
                this.textLayout2.startAnimation(this.downAnimation);
                this.recycleTextPanel.startAnimation(this.downAnimation);
                this.bottomLayout.setVisibility(View.VISIBLE);
                this.bottomLayout.startAnimation(this.upAnimation);
                return;
            // The third TextStyleAdapter argument differs per list: 1 for fonts here, then 2 for
            // text colours, 3 for textures and 4 for glow colours.
            case  R.id.text_style:
                this.recycleTextPanel.setVisibility(View.VISIBLE);
               textStyleRecycler.setLayoutManager(new GridLayoutManager(this,1));
                listAdapter = new TextStyleAdapter(this,fontFiles,
                        1, 1);
                this.textStyleRecycler.setAdapter(this.listAdapter);
                this.textLayout.setVisibility(View.GONE);
                return;
            case R.id.color_text:
                this.recycleTextPanel.setVisibility(View.VISIBLE);
                textStyleRecycler.setLayoutManager(new GridLayoutManager(this,1));
                listAdapter = new TextStyleAdapter(this,this.frameData.colorCodes,
                        2,1);
                this.textStyleRecycler.setAdapter(this.listAdapter);
                this.textLayout.setVisibility(View.GONE);
                return;

            // Despite the id, this list shows frameData.textureImages.
            case R.id.shadow:
                this.recycleTextPanel.setVisibility(View.VISIBLE);
                textStyleRecycler.setLayoutManager(new GridLayoutManager(this,1));
                listAdapter = new TextStyleAdapter(this,this.frameData.textureImages,
                        3,1);
                this.textStyleRecycler.setAdapter(this.listAdapter);
                this.textLayout.setVisibility(View.GONE);
                return;
            // Shows the same colour codes as color_text, under mode 4.
            case R.id.neon_fx:
                this.recycleTextPanel.setVisibility(View.VISIBLE);
                this.textStyleRecycler.setLayoutManager(new GridLayoutManager(this,1));
                this.listAdapter = new TextStyleAdapter(this,this.frameData.colorCodes,
                        4,1);
                this.textStyleRecycler.setAdapter(this.listAdapter);
                this.textLayout.setVisibility(View.GONE);
                return;
            // All three alignment cases store the alignment and rebuild the text sticker with it.
            case R.id.center_layout:
                this.textAlignment = Layout.Alignment.ALIGN_CENTER;
                refreshTextSticker();
                return;
            case R.id.left_layout:
                this.textAlignment = Layout.Alignment.ALIGN_NORMAL ;
                refreshTextSticker();
                return;
            case R.id.right_layout:
                this.textAlignment = Layout.Alignment.ALIGN_OPPOSITE ;
                refreshTextSticker();
                return;
            // The adapter is rebuilt on every tap, and the strip then toggles. Example: the first
            // tap shows it and sets the flag, and the second tap hides it and turns the sticker
            // icon white again.
            case R.id.stickers:
                this.frameGallery.setVisibility(View.GONE);
                this.brightnessSeek.setVisibility(View.GONE);
                this.filterLayout.setVisibility(View.GONE);
                this.galleryIcon.setColorFilter(getResources().getColor(R.color.white));
                this.frameIcon.setColorFilter(getResources().getColor(R.color.white));
                this.brightnessIcon.setColorFilter(getResources().getColor(R.color.white));
                this.textIcon.setColorFilter(getResources().getColor(R.color.white));
                this.saveIcon.setColorFilter(getResources().getColor(R.color.white));
                this.stickerIcon.setColorFilter(getResources().getColor(R.color.Green));
                this.stickerText.setTextColor(getResources().getColor(R.color.Green));
                this.filterIcon.setColorFilter(getResources().getColor(R.color.white));
                this.filterText.setTextColor(getResources().getColor(R.color.white));this.galleryText.setTextColor(getResources().getColor(R.color.white));
                this.frameText.setTextColor(getResources().getColor(R.color.white));
                this.brightnessText.setTextColor(getResources().getColor(R.color.white));
                this.textStyleText.setTextColor(getResources().getColor(R.color.white));
                this.saveText.setTextColor(getResources().getColor(R.color.white));

                this.stickerRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                stickerAdapter = new ImageGridAdapter(this, frameResources.stickerImages, 7);
                stickerRecycler.setAdapter(stickerAdapter);
                if (this.stickersVisible) {
                    this.stickerIcon.setColorFilter(getResources().getColor(R.color.white));
                    this.stickerText.setTextColor(getResources().getColor(R.color.white));
                    this.stickerRecycler.setVisibility(View.GONE);
                    this.stickersVisible = false;
                    return;
                }
                this.stickerRecycler.setVisibility(View.VISIBLE);
                this.stickersVisible = true;
                return;
            // Opens the gallery picker without a permission request. The result restarts the
            // activity.
            case R.id.changePic:
                this.frameGallery.setVisibility(View.GONE);
                this.brightnessSeek.setVisibility(View.GONE);
                this.filterLayout.setVisibility(View.GONE);
                this.stickerRecycler.setVisibility(View.GONE);
                this.stickersVisible = false;
                pickPhotoFromGallery();
                this.galleryIcon.setColorFilter(getResources().getColor(R.color.Green));
                this.frameIcon.setColorFilter(getResources().getColor(R.color.white));
                this.brightnessIcon.setColorFilter(getResources().getColor(R.color.white));
                this.textIcon.setColorFilter(getResources().getColor(R.color.white));
                this.saveIcon.setColorFilter(getResources().getColor(R.color.white));
                this.filterIcon.setColorFilter(getResources().getColor(R.color.white));
                this.stickerIcon.setColorFilter(getResources().getColor(R.color.white));
                this.stickerText.setTextColor(getResources().getColor(R.color.white));
                this.filterText.setTextColor(getResources().getColor(R.color.white));
                this.galleryText.setTextColor(getResources().getColor(R.color.Green));
                this.frameText.setTextColor(getResources().getColor(R.color.white));
                this.brightnessText.setTextColor(getResources().getColor(R.color.white));
                this.textStyleText.setTextColor(getResources().getColor(R.color.white));
                this.saveText.setTextColor(getResources().getColor(R.color.white));
                return;
            // Shows the frame gallery and rebuilds its adapter.
            case R.id.changeFrame:
                this.frameGallery.setVisibility(View.VISIBLE);
                this.brightnessSeek.setVisibility(View.GONE);
                this.filterLayout.setVisibility(View.GONE);
                this.stickerRecycler.setVisibility(View.GONE);
                this.stickersVisible = false;
                setupFrameGallery();
                this.galleryIcon.setColorFilter(getResources().getColor(R.color.white));
                this.frameIcon.setColorFilter(getResources().getColor(R.color.Green));
                this.brightnessIcon.setColorFilter(getResources().getColor(R.color.white));
                this.textIcon.setColorFilter(getResources().getColor(R.color.white));
                this.saveIcon.setColorFilter(getResources().getColor(R.color.white));
                this.stickerIcon.setColorFilter(getResources().getColor(R.color.white));
                this.stickerText.setTextColor(getResources().getColor(R.color.white));
                this.filterIcon.setColorFilter(getResources().getColor(R.color.white));
                this.filterText.setTextColor(getResources().getColor(R.color.white));this.galleryText.setTextColor(getResources().getColor(R.color.white));
                this.frameText.setTextColor(getResources().getColor(R.color.Green));
                this.brightnessText.setTextColor(getResources().getColor(R.color.white));
                this.textStyleText.setTextColor(getResources().getColor(R.color.white));
                this.saveText.setTextColor(getResources().getColor(R.color.white));
                return;
            // Despite the id, this case opens the brightness bar.
            case R.id.Shadow:
                this.frameGallery.setVisibility(View.GONE);
                this.brightnessSeek.setVisibility(View.VISIBLE);
                this.filterLayout.setVisibility(View.GONE);
                this.stickerRecycler.setVisibility(View.GONE);
                this.stickersVisible = false;
                setupBrightnessBar();
                this.galleryIcon.setColorFilter(getResources().getColor(R.color.white));
                this.frameIcon.setColorFilter(getResources().getColor(R.color.white));
                this.brightnessIcon.setColorFilter(getResources().getColor(R.color.Green));
                this.textIcon.setColorFilter(getResources().getColor(R.color.white));
                this.saveIcon.setColorFilter(getResources().getColor(R.color.white));
                this.stickerIcon.setColorFilter(getResources().getColor(R.color.white));
                this.stickerText.setTextColor(getResources().getColor(R.color.white));
                this.filterIcon.setColorFilter(getResources().getColor(R.color.white));
                this.filterText.setTextColor(getResources().getColor(R.color.white));this.galleryText.setTextColor(getResources().getColor(R.color.white));
                this.frameText.setTextColor(getResources().getColor(R.color.white));
                this.brightnessText.setTextColor(getResources().getColor(R.color.Green));
                this.textStyleText.setTextColor(getResources().getColor(R.color.white));
                this.saveText.setTextColor(getResources().getColor(R.color.white));
                return;
            // Shows the filter pager built in loadEditPhoto.
            case R.id.filters:


                this.frameGallery.setVisibility(View.GONE);
                this.brightnessSeek.setVisibility(View.GONE);
                this.filterLayout.setVisibility(View.VISIBLE);
                this.stickerRecycler.setVisibility(View.GONE);
                this.stickersVisible = false;
                this.galleryIcon.setColorFilter(getResources().getColor(R.color.white));
                this.frameIcon.setColorFilter(getResources().getColor(R.color.white));
                this.brightnessIcon.setColorFilter(getResources().getColor(R.color.white));
                this.textIcon.setColorFilter(getResources().getColor(R.color.white));
                this.saveIcon.setColorFilter(getResources().getColor(R.color.white));
                this.stickerIcon.setColorFilter(getResources().getColor(R.color.white));
                this.stickerText.setTextColor(getResources().getColor(R.color.white));
              this.filterIcon.setColorFilter(getResources().getColor(R.color.Green));
                this.filterText.setTextColor(getResources().getColor(R.color.Green));
                this.galleryText.setTextColor(getResources().getColor(R.color.white));
                this.frameText.setTextColor(getResources().getColor(R.color.white));
                this.brightnessText.setTextColor(getResources().getColor(R.color.white));
                this.textStyleText.setTextColor(getResources().getColor(R.color.white));
                this.saveText.setTextColor(getResources().getColor(R.color.white));return;


            case R.id.setText: {
                this.frameGallery.setVisibility(View.GONE);
                this.brightnessSeek.setVisibility(View.GONE);
                this.filterLayout.setVisibility(View.GONE);
                this.stickerRecycler.setVisibility(View.GONE);
                this.stickersVisible = false;
                this.galleryIcon.setColorFilter(getResources().getColor(R.color.white));
                this.frameIcon.setColorFilter(getResources().getColor(R.color.white));
                this.brightnessIcon.setColorFilter(getResources().getColor(R.color.white));
                this.textIcon.setColorFilter(getResources().getColor(R.color.Green));
                this.saveIcon.setColorFilter(getResources().getColor(R.color.white));
                this.stickerIcon.setColorFilter(getResources().getColor(R.color.white));
                this.stickerText.setTextColor(getResources().getColor(R.color.white));
                this.filterIcon.setColorFilter(getResources().getColor(R.color.white));
                this.filterText.setTextColor(getResources().getColor(R.color.white));this.galleryText.setTextColor(getResources().getColor(R.color.white));
                this.frameText.setTextColor(getResources().getColor(R.color.white));
                this.brightnessText.setTextColor(getResources().getColor(R.color.white));
                this.textStyleText.setTextColor(getResources().getColor(R.color.Green));
                this.saveText.setTextColor(getResources().getColor(R.color.white));

                if (this.activeSticker != null) {
                    this.activeSticker.setInEdit(false);
                }

                // The bottom bar slides down and the text panel slides up in its place. expandimg
                // reverses this.
                this.bottomLayout.setVisibility(View.GONE);
                this.textLayout2.setVisibility(View.VISIBLE);
                this.bottomLayout.startAnimation(this.downAnimation);
                this.textLayout2.startAnimation(this.upAnimation);
                // Resets the shared text as well, so later rebuilds use this phrase unless
                // initialText is set.
                this.defaultText="Double tap to edit";
                TextSticker textSticker = new TextSticker(getApplicationContext());
                textSticker.setText(this.defaultText);
                textSticker.setTextSize(14.0F);
                textSticker.setTypeface(null);
                textSticker.setShader(null);
                textSticker.setTextColor(getResources().getColor(R.color.white));
                textSticker.setTextAlign(this.textAlignment);
                textSticker.setShadow(this.outlineWidth, this.outlineColor);
                textSticker.refreshLayout();
                // Added rather than replaced, so every tap creates one more sticker. It starts
                // with no typeface, no shader and white text but keeps the current alignment and
                // glow. The stored style fields are left unchanged and apply again at the next
                // refresh.
                this.stickerView.addSticker(textSticker, 1);
                return;
            }
            // Shows the save label in green and the other labels in white. Only filterIcon's tint
            // is changed among the icons.
            case R.id.save: {
                this.frameGallery.setVisibility(View.GONE);
                this.brightnessSeek.setVisibility(View.GONE);
                this.filterLayout.setVisibility(View.GONE);
                this.stickerRecycler.setVisibility(View.GONE);
                this.stickersVisible = false;
                this.filterIcon.setColorFilter(getResources().getColor(R.color.white));
                this.filterText.setTextColor(getResources().getColor(R.color.white));this.galleryText.setTextColor(getResources().getColor(R.color.white));
                this.frameText.setTextColor(getResources().getColor(R.color.white));
                this.brightnessText.setTextColor(getResources().getColor(R.color.white));
                this.textStyleText.setTextColor(getResources().getColor(R.color.white));
                this.saveText.setTextColor(getResources().getColor(R.color.Green));

                // The stickers are taken out of edit mode before the capture so that they are saved
                // without their borders and handles.
                if (this.activeSticker != null) {
                    this.activeSticker.setInEdit(false);
                }
                this.stickerView.setInEdit(false);

                // Captures mainLayout at its current size, the full screen set in onCreate,
                // together with the photo, frame and stickers. Example: 1080x1920 in ARGB_8888 is
                // 8,294,400 bytes.
                Bitmap screenshot = viewToBitmap(this.mainLayout, this.mainLayout.getWidth(), this.mainLayout.getHeight());
                // If the write fails, a toast is shown and the user stays on this page.
                if (!saveBitmapToFile(screenshot)) {
                    Toast.makeText(this, R.string.save_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The counter is a static field of MainActivity. When it equals the "adnumber"
                // resource, an ad is loaded and the counter resets to 1, otherwise it is
                // increased. Example: with adnumber 3 and the counter at 1, saves go 1 to 2, 2 to
                // 3, and the third save loads the ad.
                if (MainActivity.adCounter == Integer.parseInt(getString(R.string.adnumber))) {
                    loadInterstitialAd();
                    startActivity(new Intent(this,Save1.class));
                        MainActivity.adCounter = 1;
                }
                else {
                    MainActivity.adCounter++;
                    startActivity(new Intent(this, Save1.class));
                }
                // finish() closes this editor once the save screen starts, so going back does not
                // return to it.
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                finish();
                return;
            }

            default:
        }


    }

    /**
     * Releases the ad only if a save created one.
     */
    @Override
    public void onDestroy() {
        if (this.interstitialAd != null) {
           this.interstitialAd.destroy();
        }
        super.onDestroy();
    }
    /**
     * Draws the view and its children onto a new ARGB_8888 bitmap. The view must already be laid
     * out, since Bitmap.createBitmap throws for a zero width or height.
     */
    private Bitmap viewToBitmap(View sourceView, int width, int height)
    {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        sourceView.draw(new Canvas(bitmap));
        return bitmap;
    }
    private boolean saveBitmapToFile(Bitmap bitmap)
    {
        // The folder is named after the app_name string in the root of external storage and is
        // created when it is missing.
        String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File folder = new File(absolutePath + "/" + getResources().getString(R.string.app_name));
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // listFiles() returns null when the folder cannot be listed, and then the fixed name
        // "Image-1.jpg" is used. Otherwise the name carries the current time in milliseconds. The
        // try-with-resources block closes the stream on every path.
        String fileName = folder.listFiles() != null ? "Image-" + System.currentTimeMillis() + ".jpg" : "Image-1.jpg";
        File imageFile = new File(folder, fileName);
        try (FileOutputStream outputStream = new FileOutputStream(imageFile))
        {
            // JPEG at quality 90. A failure while writing is printed and returns false, so the
            // save flow stays on this page.
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            outputStream.flush();
            return written;
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;}
    }

    /**
     * Makes two mutable copies for filtering and shows the untouched base.
     */
    private void prepareEditBitmaps() {
        this.workBitmap = this.baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.backupBitmap = this.baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.mainImage.setImageBitmap(this.baseBitmap);
    }

    /**
     * Maps a level to an overlay: 100 adds nothing, higher values lay white over the image and
     * lower values lay black. Example: 150 gives white at alpha (50*200)/100 = 100, and 70 gives
     * black at alpha 60.
     */
    public static PorterDuffColorFilter brightnessFilter(int i) {
        // SRC_OVER paints the white over every pixel. SRC_ATOP in the darkening case keeps the
        // destination alpha, so only the drawn pixels darken and transparent areas stay
        // transparent.
        if(i>=100)
        {
            int value = (i-100)*200/100;
            return new PorterDuffColorFilter(Color.argb(value, 255, 255, 255), PorterDuff.Mode.SRC_OVER);
        }
        int value = (100-i)*200/100;
        return new PorterDuffColorFilter(Color.argb(value, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
    }
}
