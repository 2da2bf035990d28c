package tw.com.zenlatec.authsdk.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Converts to and from Base64UrlSafe (flags 11: URL_SAFE | NO_WRAP | NO_PADDING).
 */
public abstract class Base64Utils {

  /**
   * Returns the string decoded from Base64UrlSafe encoded data.
   */
  public static String decodeBase64ToUtf8(String input) {
    // Invalid UTF-8 sequences become replacement characters instead of failing.
    return new String(decodeBase64(input), Charset.forName("UTF-8"));
  }

  /**
   * Returns the Base64UrlSafe encoded data from raw.
   */
  public static String encodeBase64(byte[] in) {
    return Base64.encodeToString(in, 11);
  }

  /**
   * Returns the raw from decoded data.
   */
  public static byte[] decodeBase64(String input) {
    // Flags 11 make decoding expect URL-safe, unpadded input; invalid characters throw
    // IllegalArgumentException.
    return Base64.decode(input, 11);
  }

  /**
   * Returns the Base64UrlSafe encoded data from string.
   */
  public static String encodeUtf8Base64(String in) {
    return Base64.encodeToString(in.getBytes(Charset.forName("UTF-8")), 11);
  }

  /**
   * Returns whether the string is Base64UrlSafe.
   */
  public static boolean isBase64UrlSafe(String in) {
    // Only the standard-alphabet and padding characters are rejected. Any other string passes,
    // including "" and text such as "a b".
    if (in != null && !in.contains("+") && !in.contains("/") && !in.contains("=")) {
      return true;
    } else {
      return false;
    }
  }
}
