/*
 * Text helpers for null and blank tests, UTF-8 encoding, lowercase hex, SHA-256 hashing and
 * HTML-safe formatting of string resources. encryptSHA256 chains the encoder and the hex
 * converter, and it returns an empty string instead of a hash for null or empty input.
 */
package com.bramelor.baselibrary.utils;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import java.security.MessageDigest;

public class StringHelper {
    public static boolean IsNullOrWhiteSpace(String text){
        boolean isNull = text == null;
        // trim drops leading and trailing characters up to U+0020, so text made only of tabs or
        // newlines also counts as blank.
        return isNull ? isNull : "".equals(text.trim());
    }

    public static boolean IsNullOrEmpty(String text){
        boolean isNull = text == null;
        return isNull ? isNull : "".equals(text);
    }

    public static byte[] readStringToByteArray(String text){
        byte[] result = null;
        // Returns null rather than an empty array for null or empty text, so callers have to check
        // for null.
        if (text != null && !text.isEmpty()) {
            try {
                result = text.getBytes("UTF-8");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return result;
    }

    public static String byte2hex(byte[] bytes){
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte aByte : bytes) {
            // Masking with 0xFF turns a signed byte such as -1 into 255, which prints as "ff";
            // every byte gives exactly two digits.
            builder.append(String.format("%02x", ((int) aByte) & 0xFF));
        }
        return builder.toString();
    }

    public static MessageDigest getMessageDigestInstance(){
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (Exception e){
            throw new RuntimeException(e);
        }
        return digest;
    }

    public static String encryptSHA256(String str){
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (Exception e){
            throw new RuntimeException(e);
        }
        byte[] result = readStringToByteArray(str);
        return (result != null && result.length > 0) ?
                byte2hex(digest.digest(result)) :
                "";
    }

    @SuppressWarnings("unused")
    public static String join(CharSequence seperator, Object... vals){
        return TextUtils.join(seperator, vals);
    }

    @SuppressWarnings("unused")
    public static String join(CharSequence seperator, Iterable<?> vals){
        return TextUtils.join(seperator, vals);
    }

    /**
     * String arguments are HTML-encoded in place in the caller's array, and the template text is
     * escaped, so fromHtml shows both literally; an argument "<b>" appears as typed instead of
     * making text bold. Arguments of other types pass through unchanged.
     */
    public static CharSequence getText(Context c, @StringRes int id, Object... mArgs) {
        for(int idx = 0;idx < mArgs.length;idx++){
            Object temp = mArgs[idx];
            if(temp instanceof String){
                mArgs[idx] = TextUtils.htmlEncode((String)temp);
            }
        }
        return Html.fromHtml(String.format(Html.escapeHtml(c.getText(id)), mArgs));
    }
}
