/*
 * Appends a key and then a value to the builder and returns the builder's whole text.
 */
package app.asm.message;

public abstract class ToStringUtils {
    public static String appendPair(StringBuilder builder, String key, String value) {
        return builder.append(key).append(value).toString();
    }
}
