/*
 * Converts between byte arrays and lowercase hex strings, and parses a hex string as a 32-bit
 * unsigned value; the three static methods are independent and share no state.
 */
package tw.com.zenlatec.authsdk.utils;

public abstract class HexUtils {
    public static String toHex(byte[] bytes) {
        String hex = "";
        for (int i = 0; i < bytes.length; i++) {
            // Adding 0x100 forces three hex digits so substring(1) keeps a zero-padded pair: byte
            // -1 gives 0xFF+0x100 = "1ff" then "ff", and byte 5 gives "105" then "05".
            hex += Integer.toString((bytes[i] & 0xFF) + 0x100, 16).substring(1);
        }
        return hex;
    }

    public static byte[] fromHex(String hex){
        // An odd-length string yields length/2 bytes and its last character is ignored, so "abc"
        // becomes the single byte 0xab.
        byte[] data = new byte[hex.length()/2];
        int i,k = 0;

        for(i = 0; k < data.length; i += 2, ++k) {                                                 // string --> byte array
            int tempData = Integer.parseInt(hex.substring(i,i+2),16);
            // Values above 127 wrap when narrowed, so "ff" parses to 255 and is stored as -1.
            data[k] = (byte)tempData;
        }

        return data;
    }

    public static int parseUnsignedInt(String s)
            throws NumberFormatException {
        if (s == null) {
            throw new NumberFormatException("null");
        } else {
            int length = s.length();
            if (length > 0) {
                // Character 45 is '-', which is rejected before any parsing.
                if (s.charAt(0) == 45) {
                    throw new NumberFormatException(
                            "Illegal leading minus sign on unsigned string "
                                    + s + ".");
                }

                // Five or fewer characters always fit Integer.parseInt's signed range; longer
                // strings are parsed as long so "ffffffff" yields 4294967295 and then casts to -1.
                if (length > 5) {
                    long value = Long.parseLong(s, 16);
                    // The mask keeps the upper 32 bits of the long, so any set bit means a value
                    // above 0xFFFFFFFF, such as "100000000".
                    if ((value & -4294967296L) != 0L) {
                        throw new NumberFormatException(
                                "String value " + s
                                        + " exceeds range of unsigned int.");
                    }

                    return (int) value;
                }

                return Integer.parseInt(s, 16);
            } else {
                throw new NumberFormatException(
                        "For input string: \"" + s + "\"");
            }
        }
    }
}
