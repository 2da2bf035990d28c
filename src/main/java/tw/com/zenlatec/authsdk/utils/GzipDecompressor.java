/*
 * Inflates a gzip-compressed byte array and returns its contents decoded as UTF-8 text, turning
 * any I/O failure, such as input that is not valid gzip, into an InvalidArgumentException.
 */
package tw.com.zenlatec.authsdk.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

import tw.com.zenlatec.authsdk.exception.InvalidArgumentException;

public abstract class GzipDecompressor {

    public static String decompress(byte[] value) throws InvalidArgumentException {

        try (ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(value)){
            try (GZIPInputStream gzipInputStream = new GZIPInputStream(byteArrayInputStream)){
                try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()){

                    byte[] buffer = new byte[1024];
                    int len;
                    // Copies up to 1024 bytes per pass until read returns -1 at end of stream.
                    while((len=gzipInputStream.read(buffer)) > 0){
                        byteArrayOutputStream.write(buffer, 0, len);
                    }

                    return byteArrayOutputStream.toString("UTF-8");
                }
            }
        } catch (IOException e){
            // The IOException's message and cause are not carried over, so callers see only this
            // fixed text.
            throw new InvalidArgumentException("Decompression Error.");
        }
    }
}
