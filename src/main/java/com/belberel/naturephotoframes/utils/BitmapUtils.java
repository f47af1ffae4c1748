/*
 * Loads an image from a content Uri scaled down near a requested size: it reads the file path from
 * the Uri's _data column, decodes only the image bounds, picks a power-of-two sample size and then
 * decodes the file with it.
 */
package com.belberel.naturephotoframes.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

public class BitmapUtils {
    private static int computeSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int sampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (true) {
                // Doubles while both half dimensions divided by the sample size stay at or above
                // the request. E.g. 4000x3000 toward 500x500: halves are 2000x1500; size 2 gives
                // 1000x750, size 4 gives 500x375, and 375 < 500 stops, returning 4 for a 1000x750
                // bitmap.
                if (halfHeight / sampleSize < reqHeight || halfWidth / sampleSize < reqWidth) {
                    break;
                }
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }

    public static Bitmap decodeSampledBitmap(Context context, Uri uri, int reqWidth, int reqHeight) {
        String[] projection = {"_data"};
        Cursor query = context.getContentResolver().query(uri, projection, null, null, null);
        String string;
        try {
            query.moveToFirst();
            string = query.getString(query.getColumnIndex(projection[0]));
        } finally {
            query.close();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated; the flag is cleared before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(string, options);
        options.inSampleSize = computeSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(string, options);
    }
}
