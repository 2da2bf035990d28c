/*
 * Reads files and content uris into bytes or local files, using one shared copy loop and a close
 * helper that never throws. getFileFromUri names its cache copy through getFileName. That asks the
 * content resolver for the display name and falls back to the uri's last segment or the current
 * time.
 */
package com.bramelor.baselibrary.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileHelper {

    /**
     * Reads the whole file. A read failure gives null.
     */
    public static byte[] fileToByte(File file) {
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            copy(inputStream, outputStream);
            // A missing file raises FileNotFoundException, which is an IOException, so it also
            // gives null.
            return outputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(inputStream);
        }
    }

    /**
     * A file:// uri gives its own file. Any other uri is copied into the cache directory under its
     * display name. A copy failure gives null.
     */
    public static File getFileFromUri(Context context, Uri uri) {
        // A file uri without a path falls through to the content-resolver copy below.
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return new File(uri.getPath());
        }
        // The name comes from the source, so two uris with the same display name write the same
        // cache file, and the later copy replaces the earlier one.
        File file = new File(context.getCacheDir(), getFileName(context, uri));
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            // openInputStream can return null. Then no cache file is written and null comes back.
            if (inputStream == null) return null;
            outputStream = new FileOutputStream(file);
            copy(inputStream, outputStream);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Both streams close on every path, and copy has flushed the output before the file is
            // returned.
            close(inputStream);
            close(outputStream);
        }
    }

    private static String getFileName(Context context, Uri uri) {
        String name = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        // Fallback order: the display name, then the last path segment, then the current time in
        // milliseconds.
        if (name == null || name.isEmpty()) {
            name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : String.valueOf(System.currentTimeMillis());
        }
        // getName keeps only the part after the last separator. Example: docs/report.pdf gives
        // report.pdf.
        return new File(name).getName();
    }

    /**
     * Copies in 8 KB chunks until read returns -1, then flushes. It does not close either stream;
     * the callers do that.
     */
    private static void copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[8192];
        int length;
        while ((length = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, length);
        }
        outputStream.flush();
    }

    /**
     * Null is ignored and close errors are printed, so it can run in finally without replacing the
     * result or the exception already on the way out.
     */
    private static void close(java.io.Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
