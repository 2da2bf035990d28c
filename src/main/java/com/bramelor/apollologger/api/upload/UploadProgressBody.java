/*
 * Streams a byte array as an OkHttp request body and reports upload progress as whole percentages
 * to an optional delegate. writeTo copies the array in fixed chunks and flushes each one to the
 * sink, then calls the delegate only when the percentage has risen.
 */
package com.bramelor.apollologger.api.upload;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class UploadProgressBody extends RequestBody {

    private byte[] streamData;
    private UploadProgressBodyDelegate delegate;
    /**
     * Kept across writeTo calls, so a repeated write reports only percentages above the highest
     * already sent.
     */
    private int currentPercent = 0;

    public UploadProgressBody(byte[] streamData,UploadProgressBodyDelegate delegate){
        this.streamData = streamData;
        this.delegate = delegate;
    }

    @Override
    public MediaType contentType() {
        return null;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        ByteArrayInputStream in = new ByteArrayInputStream(streamData);
        // Chunks are 102400 bytes, so for 256000 bytes the delegate sees 40, then 80, then 100.
        byte[] buf = new byte[1024*100];
        long totalBytes = streamData.length;
        long writtenBytes = 0;
        int length;
        // An empty array reads -1 at once, so neither the loop nor the division by a zero total is
        // reached.
        length = in.read(buf);
        while ( length != -1 ) {
            sink.write(buf, 0, length);
            sink.emit();
            writtenBytes += length;
            int newPercentValue = (int)(((double)writtenBytes/(double)totalBytes)*100);
            if ( newPercentValue > currentPercent ){
                this.currentPercent = newPercentValue;
                if(delegate!=null){
                    delegate.progress(newPercentValue);
                }
            }
            length = in.read(buf);
        }
    }

    public interface UploadProgressBodyDelegate{
        void progress(int percentage);
        void onError(Throwable error);
    }
}
