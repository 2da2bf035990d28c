/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns the 32-byte digest; a null value throws
 * NullPointerException.
 */
package tw.com.zenlatec.authsdk.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class Sha256Utils {
    public static byte[] sha256(String value) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        messageDigest.update(value.getBytes(Charset.forName("UTF-8")));
        byte[] hash = messageDigest.digest();
        return hash;
    }
}
