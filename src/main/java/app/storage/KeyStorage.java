/*
 * Static helpers over two private SharedPreferences files reached through the context that AuthSDK
 * holds. One removes the CCA_PATTERN entry from a file named per app ID. The other reads a hex
 * string under a tag from a single shared key-store file and decodes it to bytes.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import tw.com.zenlatec.authsdk.AuthSDK;
import tw.com.zenlatec.authsdk.utils.HexUtils;

public abstract class KeyStorage
{
    public static void clearCcaPattern(String appId)
    {
        final SharedPreferences sharedPref = AuthSDK.getCONTEXT().getSharedPreferences("Auth_SDK_SharedPreferences_" + appId, Context.MODE_PRIVATE);

        final SharedPreferences.Editor editor = sharedPref.edit();
        editor.remove("CCA_PATTERN");
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so it does not block the caller.
        editor.apply();
    }

    public static byte[] loadKey(String tag)
    {
        // An absent tag yields this empty array, never null.
        byte[] retVal = new byte[0];
        final SharedPreferences sharedPref = AuthSDK.getCONTEXT().getSharedPreferences("Auth_SDK_KeyStore_SharedPreferences", Context.MODE_PRIVATE);

        if (sharedPref.contains(tag))
        {
            final String keyStr = sharedPref.getString(tag, "");
            retVal = HexUtils.fromHex(keyStr);
        }

        return retVal;
    }
}
