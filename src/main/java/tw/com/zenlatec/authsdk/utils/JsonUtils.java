/*
 * Wraps one shared Gson instance, configured with custom adapters for String, Long and Integer, so
 * callers can decode JSON into either a class or a generic Type; any parsing failure becomes an
 * InvalidArgumentException that quotes the input.
 */
package tw.com.zenlatec.authsdk.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

import tw.com.zenlatec.authsdk.exception.InvalidArgumentException;

public abstract class JsonUtils {
    public static Object fromJson(String jsonStr, Class clazz) throws InvalidArgumentException {
        try {
            return gson.fromJson(jsonStr, clazz);
        }catch (Exception e){
            throw new InvalidArgumentException("invalid jsonStr : " + jsonStr);
        }
    }

    /**
     * The Type overload covers generic targets such as a parameterized List, which a Class cannot
     * express.
     */
    public static Object fromJson(String jsonStr, Type type) throws InvalidArgumentException {
        try {
            return gson.fromJson(jsonStr, type);
        }catch (Exception e){
            throw new InvalidArgumentException("invalid jsonStr : " + jsonStr);
        }
    }

    public static final Gson gson;

    static {
        // The static block runs at class load, so gson exists before either fromJson can be
        // called.
        gson = new GsonBuilder()
                .registerTypeAdapter(String.class, new StringDeserializer())
                .registerTypeAdapter(Long.class, new LongDeserializer())
                .registerTypeAdapter(Integer.class, new IntegerDeserializer())
                .create();
    }
}
