/*
 * Fixed arrays of drawable resource ids and colour strings. They are built per instance, so each
 * new FrameData() gives its own arrays.
 */
package com.belberel.naturephotoframes;

/**
 * The app's picture lists: collage frames for two, three and four photos, single-photo frames,
 * stickers, and the text colours and textures.
 */
public class FrameData {

    /**
     * Array order is the position order the screens use. For example, SecondActivity hands
     * frameImages to both its pager and its grid, so position 2 there is frame1_3.
     */
    public int[] twoFrames = {R.drawable.frame2_1, R.drawable.frame2_2, R.drawable.frame2_3};

    public int[] threeFrames = {R.drawable.frame3_1, R.drawable.frame3_2, R.drawable.frame3_3};

    public int[] fourFrames = {R.drawable.frame4_1, R.drawable.frame4_2, R.drawable.frame4_3, R.drawable.frame4_4};

    public int[] frameImages = {R.drawable.frame1_1, R.drawable.frame1_2, R.drawable.frame1_3, R.drawable.frame1_4};

    public int[] stickerImages = {R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3,
            R.drawable.sticker4, R.drawable.sticker5, R.drawable.sticker6};

    /**
     * Each entry is # followed by six hex digits. Both the colour grid and the shadow grid read
     * this one array.
     */
    public String[] colorCodes = {"#FFFFFF", "#000000", "#F44336", "#E91E63", "#9C27B0", "#3F51B5",
            "#2196F3", "#00BCD4", "#4CAF50", "#CDDC39", "#FFEB3B", "#FF9800"};

    public int[] textureImages = {R.drawable.texture1, R.drawable.texture2, R.drawable.texture3, R.drawable.texture4,
            R.drawable.texture5, R.drawable.texture6, R.drawable.texture7, R.drawable.texture8};
}
