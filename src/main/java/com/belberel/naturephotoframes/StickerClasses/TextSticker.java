/*
 * Draws a block of text as a sticker, with an optional texture shader, glow shadow and stretched
 * background drawable. The sticker's size is the laid-out text plus padding on every side. The
 * style setters only change the TextPaint, the alignment or the padding. refreshLayout builds the
 * StaticLayout that getWidth, getHeight and drawContent read, so it must have run at least once
 * before any of them.
 */
package com.belberel.naturephotoframes.StickerClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * A text sticker. Set the text and its style, then call refreshLayout() last: it lays the text out
 * and so fixes the sticker's size.
 */
public class TextSticker extends StickerItem {
    private final Context context;
    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private Drawable drawable;
    private StaticLayout layout;
    /**
     * Space around the text on every side, set only by setShadow, so the glow is not clipped at
     * the sticker's edge; it stays 0 until setShadow is called.
     */
    private int padding;

    public TextSticker(Context context) {
        this.context = context;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * The size is in sp.
     */
    public void setTextSize(float size) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                context.getResources().getDisplayMetrics()));
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
    }

    /**
     * Fills the glyphs with the shader, for example a texture; null draws the plain colour.
     */
    public void setShader(Shader shader) {
        textPaint.setShader(shader);
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    /**
     * The editors start with no alignment chosen (null), which lays the text out as ALIGN_NORMAL.
     */
    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment != null ? alignment : Layout.Alignment.ALIGN_NORMAL;
    }

    /**
     * The neon glow: a shadow of this radius and colour all round the glyphs. A radius of 0 draws
     * none.
     */
    public void setShadow(float radius, int color) {
        if (radius > 0) {
            textPaint.setShadowLayer(radius, 0f, 0f, color);
        } else {
            textPaint.clearShadowLayer();
        }
        // Example: radius 10 at density 2 gives 10 + 12 = 22 px on each side; a radius of 0 still
        // leaves the 6 dp.
        padding = (int) (radius + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Drawn stretched behind the text.
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    /**
     * Lays the text out with the current style, as wide as its longest line.
     */
    public void refreshLayout() {
        // Starts at 1 so that empty text still gives a layout of positive width.
        int width = 1;
        // Each line is measured on its own, so the width is that of the longest line and the
        // layout wraps nothing.
        for (String line : text.split("\n")) {
            width = Math.max(width, (int) Math.ceil(Layout.getDesiredWidth(line, textPaint)));
        }
        // A line-spacing multiplier of 1 and extra spacing of 0 give plain single spacing.
        layout = new StaticLayout(text, textPaint, width, alignment, 1f, 0f, false);
    }

    @Override
    int getWidth() {
        return layout.getWidth() + 2 * padding;
    }

    @Override
    int getHeight() {
        return layout.getHeight() + 2 * padding;
    }

    @Override
    void drawContent(Canvas canvas) {
        if (drawable != null) {
            // The background covers the padding too, not just the text.
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas);
        }
        // Moves the text inside the padding.
        canvas.translate(padding, padding);
        layout.draw(canvas);
    }
}
