/*
 * Decoding runs in two passes. A bounds-only decode fills outWidth and outHeight,
 * calculateInSampleSize picks a power-of-two sample size, and a second decode loads the reduced
 * image. The byte-array helpers then resize or re-encode as JPEG to meet a side length or a size
 * in kilobytes. The save-name helpers write, read and delete PNG files under getFilesDir.
 */
package com.bramelor.baselibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap decode, scale, rotate and save helpers. Files named by a save name live in the app's
 * files directory.
 */
public class BitmapHelper {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Decodes the file at path scaled down to fit the screen.
     */
    public static Bitmap getScaleBitmap(Context context, String path) {
        // Decodes against the full screen size, so the image is never sampled below the screen in
        // either axis. An image smaller than the screen keeps its size. A missing or undecodable
        // file gives null.
        return decodeFile(new File(path), getDisplayMetrics(context));
    }

    /**
     * Decodes the bytes with the longer side scaled to at most maxLength pixels.
     */
    public static Bitmap getScaleBitmap(byte[] data, int maxLength) {
        // Null bytes give null. Bytes that do not decode also give null, because the second decode
        // returns null.
        if (data == null) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only reads the size into options and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // Sampling only uses powers of two, so it gets near maxLength. The exact fit comes from
        // the final scale step.
        options.inSampleSize = calculateInSampleSize(options, maxLength, maxLength);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        return bitmap == null ? null : getScaleBitmap(bitmap, maxLength);
    }

    /**
     * Scales the bitmap so its longer side is maxLength pixels, keeping the aspect ratio. A bitmap
     * already within maxLength is returned as it is.
     */
    public static Bitmap getScaleBitmap(Bitmap bitmap, int maxLength) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longer = Math.max(width, height);
        // The longer == 0 check guards the division below. Example: 4000x3000 with maxLength 1000
        // gives scale 0.25 and a 1000x750 result.
        if (longer <= maxLength || longer == 0) return bitmap;
        float scale = (float) maxLength / longer;
        // Math.max(1, ...) keeps a very thin side from rounding to zero, which createScaledBitmap
        // rejects.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
    }

    public static Bitmap decodeFile(File file, DisplayMetrics displayMetrics) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // Both screen axes must still fit after each halving, so the decoded size stays at or
        // above the screen size in both directions.
        options.inSampleSize = calculateInSampleSize(options, displayMetrics.widthPixels, displayMetrics.heightPixels);
        options.inJustDecodeBounds = false;
        // Gives null if the file is missing or is not an image.
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /**
     * Doubles the sample size while one more halving would keep both sides at or above the
     * request. Example: 4000x3000 with a 1000x1000 request passes at 1 (2000 and 1500), then fails
     * at 2 (1000 but 750), so it returns 2 and decodes 2000x1500.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // Without this check, a zero or negative request would always pass the loop test and
        // double the sample size until it overflows. A failed bounds decode leaves outWidth at -1,
        // which also ends with 1.
        if (reqWidth <= 0 || reqHeight <= 0) return inSampleSize;
        while (options.outWidth / (inSampleSize * 2) >= reqWidth
                && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * The rotation recorded in the image's EXIF data: 0, 90, 180 or 270.
     */
    public static int readPictureDegree(String path) {
        // Orientation values other than the three plain rotations, mirrored ones included, fall
        // through to 0.
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable file is printed and treated as unrotated.
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * createBitmap sizes the new bitmap to the rotated bounds, so 90 or 270 swaps width and
     * height. The filter flag smooths the resampled pixels.
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static byte[] Bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // JPEG has no alpha channel, so transparent areas lose their transparency.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        return outputStream.toByteArray();
    }

    /**
     * Re-encodes the image as JPEG, lowering the quality in steps of 10 until it fits in kb
     * kilobytes or the quality reaches 10.
     */
    public static byte[] compressQuality2Byte(byte[] data, int kb) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        // Bytes that do not decode are returned unchanged.
        if (bitmap == null) return data;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        // Size is counted in whole kilobytes by integer division, so up to 1023 bytes over kb*1024
        // still passes. Example: with kb 200, 350 KB at quality 100 and 260 KB at 90 lead to 80,
        // which stops at 180 KB. Quality never goes below 10, even if the image is still too
        // large.
        while (outputStream.size() / 1024 > kb && quality > 10) {
            quality -= 10;
            outputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        }
        return outputStream.toByteArray();
    }

    /**
     * Scales the image down by halves until its JPEG encoding fits in kb kilobytes.
     */
    public static byte[] compressScale2Byte(byte[] data, int kb) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) return data;
        // Re-encoded as JPEG at quality 100 first, so an image already under the limit still comes
        // back as JPEG.
        byte[] result = Bitmap2Bytes(bitmap);
        // Each pass halves both sides by integer division. The loop ends once the JPEG fits or
        // either side reaches 1. Example: a 3000x2000 image that needs two halvings ends at
        // 750x500.
        while (result.length / 1024 > kb && bitmap.getWidth() > 1 && bitmap.getHeight() > 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
            result = Bitmap2Bytes(bitmap);
        }
        return result;
    }

    /**
     * Writes a PNG, replacing any file with the same name. An IOException is printed and not
     * rethrown, so the method returns normally either way.
     */
    public static void saveToFile(Context context, Bitmap bitmap, String saveName) {
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(new File(context.getFilesDir(), saveName));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally, so it is closed even when compress or flush throws.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static Bitmap getFile(Context context, String saveName) {
        File file = new File(context.getFilesDir(), saveName);
        // A missing file gives null without an attempt to decode it.
        if (!file.exists()) return null;
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    public static void deleteFile(Context context, String saveName) {
        File file = new File(context.getFilesDir(), saveName);
        // The result of delete is not checked, so nothing reaches the caller when a delete does
        // not happen.
        if (file.exists()) file.delete();
    }
}
