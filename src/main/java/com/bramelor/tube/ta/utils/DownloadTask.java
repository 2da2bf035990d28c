/*
 * Downloads the bytes at one URL off the main thread and hands them to a listener on the main
 * thread. doInBackground opens a connection to the first parameter, readBytes copies the stream in
 * 1024-byte chunks, and onPostExecute passes the result to the listener given at construction. A
 * malformed URL or an I/O failure is logged and delivered as null.
 */
package com.bramelor.tube.ta.utils;

import android.os.AsyncTask;

import com.bramelor.apollologger.tracker.ExceptionTracker;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class DownloadTask extends AsyncTask<String, Void, byte[]> implements Serializable{
    public interface OnTaskCompletedListener{
        void onTaskCompleted(byte[] data);
    }
    OnTaskCompletedListener listener;

    public DownloadTask(OnTaskCompletedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPostExecute(byte[] data) {
        super.onPostExecute(data);
        // The listener receives null when the download failed, so it must handle that case.
        listener.onTaskCompleted(data);
    }

    @Override
    protected byte[] doInBackground(String... params) {

        InputStream inputStream = null;
        try {

            // Only params[0] is used; an empty array throws ArrayIndexOutOfBoundsException, which
            // is not caught here.
            URL url = new URL(params[0]);
            URLConnection connection = url.openConnection();
            connection.connect();
            inputStream = connection.getInputStream();
            return readBytes(inputStream);
        } catch (MalformedURLException e) {
            ExceptionTracker.logHandledException(e);
            e.printStackTrace();
        } catch (IOException e) {
            ExceptionTracker.logHandledException(e);
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    ExceptionTracker.logHandledException(e);
                    e.printStackTrace();
                }
            }
        }
        // Reached only after one of the caught exceptions, so null becomes the task's result.
        return null;
    }

    private byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        try {
            int data = -1;
            byte[] buffer = new byte[1024];

            // read returns the count it actually filled, so only that many bytes are copied; for
            // example, a final read of 300 bytes writes buffer[0..299].
            while ((data = inputStream.read(buffer)) != -1) {
                // Checking cancellation once per chunk lets a cancelled task stop early instead of
                // reading the whole body.
                if (isCancelled()) {
                    return null;
                } else {
                    byteBuffer.write(buffer, 0, data);
                }
            }

            return byteBuffer.toByteArray();

        } catch (IOException e) {
            throw e;
        } finally {
            try {
                byteBuffer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
