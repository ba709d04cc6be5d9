package com.obraren.base.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

public class ImageUtils {

    /**
     * @return the file path of a picked image, or null when the provider does not tell it
     */
    public static String getPathFromUri(Context context, Uri uri) {
        // A file URI carries its own path. Any other URI is asked of its provider.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // A provider without the DATA column throws or returns no row. Both end in null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @return the image scaled down by powers of two until it fits the size, or null when it can't be read
     */
    public static Bitmap decodeSampledBitmap(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: a 4000x3000 image into 1000x1000 halves to 2000x1500, then to 1000x750, so
        // sample is 4. For an unreadable file the width is -1 and sample stays 1.
        while (options.outWidth / sample > maxWidth || options.outHeight / sample > maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        // Only powers of two are tried, since that is the size the decoder works with.
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
