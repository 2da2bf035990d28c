/*
 * Glide encoder that writes an image stream to the disk cache in encrypted form. The stream is
 * buffered fully in memory, encrypted in a single doFinal with a fresh ApolloImageCipher, and
 * written to the target file. It returns true only when every step succeeds; any exception is
 * printed and yields false.
 */
package com.bramelor.tube.data.cache.myTeam;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SecureEncoder implements Encoder<InputStream> {

    @Override
    public boolean encode(InputStream data, File file, Options options) {

        try {
            byte[] decryptedBytes = this.inputStreamToByteArray(data);

            // A new cipher pair per call means no Cipher object is shared between encodes running
            // at the same time.
            ApolloImageCipher cipher = new ApolloImageCipher();

            byte[] encryptedBytes = cipher.getEnCipher().doFinal(decryptedBytes);
            FileOutputStream fo = new FileOutputStream(file);

            fo.write(encryptedBytes);
            fo.close();
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    private byte[] inputStreamToByteArray(InputStream inputStream) throws IOException {

        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        // Reads in 16384-byte chunks until read returns -1; the resulting array is exactly as long
        // as the stream.
        int bufferSize = 1024 * 16;
        byte[] buffer  = new byte[bufferSize];

        int len = 0;
        while ((len = inputStream.read(buffer, 0, bufferSize)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }

        byteBuffer.flush();

        return byteBuffer.toByteArray();
    }

}
