/*
 * Wraps a Context in a final field; there are no methods, so holding that context is all an
 * instance does.
 */
package com.belberel.naturephotoframes.StickerClasses;

import android.content.Context;

/**
 * ImageEditPage builds one with itself and calls nothing on it; it only holds the context.
 */
public class StickerListener {
    final Context context;

    public StickerListener(Context context) {
        this.context = context;
    }
}
