package tw.com.zenlatec.authsdk.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * This class is for Gson from json to List.
 */
class StringListTypeToken extends TypeToken<List<String>> {
    /**
     * Subclassing keeps List<String> past erasure, so Gson can read it.
     */
    public StringListTypeToken() {
    }
}
