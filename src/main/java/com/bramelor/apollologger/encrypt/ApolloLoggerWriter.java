/*
 * Replaces the byte-array write of logback's resilient file stream with an encrypted,
 * length-framed record, which ApolloLoggerDecryptor reads back. Each write call encrypts its whole
 * array with a fresh cipher. It then stores a 4-byte big-endian ciphertext length before the
 * ciphertext.
 */
package com.bramelor.apollologger.encrypt;

import ch.qos.logback.core.recovery.ResilientFileOutputStream;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public class ApolloLoggerWriter extends ResilientFileOutputStream {
    private final static char[] hexArray = "0123456789ABCDEF".toCharArray();

    public ApolloLoggerWriter(File file, boolean append, long detectionThreshold) throws FileNotFoundException {
        super(file, append, detectionThreshold);
    }

    @Override
    public void write(byte[] bytes) throws IOException {
        ApolloLoggerCipher apolloLoggerCipher = new ApolloLoggerCipher();
        try {
            byte[] finalData = apolloLoggerCipher.getEnCipher().doFinal(bytes);
            // For a 20-byte log line the ciphertext is 32 bytes, so the record is 00 00 00 20 plus
            // those 32 bytes, 36 bytes in all.
            byte[] fileLength = ByteBuffer.allocate(4).putInt(finalData.length).array();
            ByteBuffer byteBuffer = ByteBuffer.allocate(fileLength.length+finalData.length).put(fileLength).put(finalData);
            super.write(byteBuffer.array());
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives two hex digits per byte, high nibble first; masking with 0xFF makes -1 render as "FF"
     * rather than as a sign-extended value.
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
}
