/*
 * Downscales a photo file by a power of two until its longer side is at most 1024 pixels, then
 * overwrites the same file as a JPEG at quality 80 and returns the path unchanged.
 */
package com.solnevo.flyct.agriInsta;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;

/**
 * Shrinks a photo in place before it is uploaded.
 */
public class ImageCompressionUtils {
    private static final int MAX_SIDE = 1024;

    public ImageCompressionUtils(Context context) {
    }

    public String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) sample *= 2;
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // If decoding fails the file is left untouched.
        if (bitmap == null) return path;
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }
}
