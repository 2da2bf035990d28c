/*
 * Encrypts and decrypts strings with AES, returning Base64 text without line breaks. Both
 * directions first stretch or cut the given key to 16, 24 or 32 characters with selfKey, so a
 * matching key string gives the same AES key. Any failure inside the cipher step is logged and
 * reported as a null result.
 */
package com.bramelor.tube.data;

import android.util.Base64;

import com.bramelor.apollologger.tracker.ExceptionTracker;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESEncryptorHelper {

    /**
     * Pads the key to the next AES key length by appending the digit i % 10 for each missing
     * position i, and cuts keys longer than 32 characters to 32. For example, "abc" (length 3)
     * gets "3456789012345" appended and becomes 16 characters. A null key throws here, outside the
     * caller's try block.
     */
    private static String selfKey(String keyValue) {

        int getKeyLenth = keyValue.length();

        if (getKeyLenth < 16) {
            for (int i = getKeyLenth; i < 16; i++) {
                keyValue += i % 10;
            }
            return keyValue;
        } else if (getKeyLenth < 24) {
            for (int i = getKeyLenth; i < 24; i++) {
                keyValue += i % 10;
            }
            return keyValue;
        } else if (getKeyLenth < 32) {
            for (int i = getKeyLenth; i < 32; i++) {
                keyValue += i % 10;
            }
            return keyValue;
        } else {
            return keyValue.substring(0, 32);
        }

    }

    public static String selfEncode(String key, String codes) {
        SecretKeySpec skeyspec = new SecretKeySpec(selfKey(key).getBytes(), "AES");

        Cipher cipher;
        try {
            cipher = Cipher.getInstance("AES");

            cipher.init(Cipher.ENCRYPT_MODE, skeyspec);

            byte[] encrypted = cipher.doFinal(codes.getBytes());

            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            ExceptionTracker.logHandledException(e);
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Reverses selfEncode: Base64-decode without wrapping, then decrypt with the same stretched
     * key. A wrong key or malformed input ends up in the catch and yields null.
     */
    public static String selfDecode(String key, String codes) {
        SecretKeySpec skeyspec = new SecretKeySpec(selfKey(key).getBytes(), "AES");

        Cipher cipher;
        try {
            cipher = Cipher.getInstance("AES");

            cipher.init(Cipher.DECRYPT_MODE, skeyspec);

            byte[] decrypted = cipher.doFinal(Base64.decode(codes, Base64.NO_WRAP));
            return new String(decrypted);
        } catch (Exception e) {
            ExceptionTracker.logHandledException(e);
            e.printStackTrace();
            return null;
        }

    }
}
