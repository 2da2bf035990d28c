package tw.com.zenlatec.authsdk.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.account.AccountInfo;
import app.storage.KeyStorage;
import app.strings.StringPair;
import tw.com.zenlatec.authsdk.AuthSDK;
import tw.com.zenlatec.authsdk.exception.InvalidArgumentException;
import tw.com.zenlatec.authsdk.exception.UnknownException;
import tw.com.zenlatec.authsdk.utils.AuthDatabaseHelper;
import tw.com.zenlatec.authsdk.utils.Base64Utils;
import tw.com.zenlatec.authsdk.utils.GzipDecompressor;
import tw.com.zenlatec.authsdk.utils.HexUtils;
import tw.com.zenlatec.authsdk.utils.KeyStoreCrypto;
import tw.com.zenlatec.authsdk.utils.KeyStoreUtils;
import tw.com.zenlatec.authsdk.utils.RsaOaepUtils;

/**
 * Encrypts and decrypts values kept in shared preferences,
 * and caches the white-box table data of each user.
 */
public abstract class SecureStorage {

    private static final String TAG = "SecureStorage";

    /**
     * Keyed by username. This class only adds entries, so once a user's tables are loaded they are
     * not read from the database again.
     */
    public static final HashMap<String,StringPair> cache = new HashMap<>();

    /**
     * Returns the decompressed white-box tables for username and reads WBTableStorage only on a
     * cache miss. Throws UnknownException when the user has no row.
     */
    public static StringPair loadWbTableData(String username) throws InvalidArgumentException, UnknownException {

        StringPair cacheData = cache.get(username);
        if (cacheData == null) {

            SQLiteDatabase database = AuthDatabaseHelper.getInstance(AuthSDK.getCONTEXT()).getWritableDatabase();
            AccountInfo account = null;
            Cursor cursor = database.query(
                    "WBTableStorage",
                    new String[]{"d1", "d2"},
                    "username = ?",
                    new String[]{username},
                    null,
                    null,
                    null
            );
            // If several rows match, only the first one is used.
            if (cursor.moveToNext()) {
                account = new AccountInfo();
                // AccountInfo only carries the values here: alias holds d1 and data holds d2.
                account.alias = cursor.getString(0);
                account.data = cursor.getString(1);
            }
            cursor.close();
            if (account == null) {
                throw new UnknownException("user has no WB table data.");
            }

            String wbtableGzipBase64 = account.alias;
            String cidClassesGzipBase64 = account.data;

            // Both columns hold Base64 of gzip data. They become first and second of the cached
            // pair, in that order.
            String wb_aes_table = GzipDecompressor.decompress(Base64Utils.decodeBase64(wbtableGzipBase64));
            String wb_enc_round_key = GzipDecompressor.decompress(Base64Utils.decodeBase64(cidClassesGzipBase64));

            cacheData = new StringPair();
            cacheData.first = wb_aes_table;
            cacheData.second = wb_enc_round_key;
            // The entry is cached only after both columns decode, so a failed decode leaves no
            // entry and the next call tries again.
            cache.put(username, cacheData);
        }
        return cacheData;
    }

    /**
     * Decrypts the embedded EC private key with the native white-box cipher.
     */
    public static PrivateKey loadEmbeddedPrivateKey() throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] encryptedKey = HexUtils.fromHex("REPLACE_WITH_ENCRYPTED_PRIVATE_KEY_HEX");
        byte[] whiteboxKey = HexUtils.fromHex("REPLACE_WITH_WHITEBOX_KEY_HEX");
        // CFB output has the same length as its input, so the buffer matches encryptedKey.
        byte[] decryptedKey = new byte[encryptedKey.length];
        aesWhiteboxDecryptCfb(whiteboxKey, encryptedKey, decryptedKey);
        PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(decryptedKey);
        // The decrypted bytes must be a PKCS#8 EC key, or InvalidKeySpecException is thrown.
        return KeyFactory.getInstance("EC").generatePrivate(spec);
    }

    // boolean to determine if the inner encryption was initialized or not
    public static volatile boolean initialized = false;

    /**
     * Initializes the secure storage keys
     */
    public static void initialize() {
        if (!initialized) {
            try {
                // These two names must match the ones that putSecureValue and getSecureValue pass
                // to KeyStorage.loadKey.
                KeyStoreCrypto.generateAndStoreKeys("SecureStorage_AES_Key", "SecureStorage_AES_IV");
                // Set only after key generation returns, so a failure leaves it false and a later
                // call tries again.
                initialized = true;
            } catch (Exception e) {
                Log.e(TAG, "Failed to generate secure storage keys", e);
            }
        } else {
            Log.e(TAG, "SecureStorage has already been initialized!");
        }
    }

    /**
     * Writes into output rather than returning a result. loadEmbeddedPrivateKey passes a buffer
     * the same length as data.
     */
    private static native void aesWhiteboxDecryptCfb(byte[] key, byte[] data, byte[] output);

    public static native byte[] aesWhiteboxEncryptCfb(byte[] key, byte[] data, int[][][] encodeTables, byte[][] encodeRoundKey, int[][][] decodeTables, byte[][] decodeRoundKey);

    /**
     * Encrypts a value and stores it as hex in the shared preferences of the given path.
     *
     * @param key  the preference key of the value.
     * @param path the suffix of the shared preferences name.
     * @param text the plaintext value to store.
     */
    public static void putSecureValue(String key, String path, String text)
            throws IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException, UnrecoverableKeyException,
            CertificateException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {

        // Must stay UTF-8 to match the decoding in getSecureValue.
        byte[] input = text.getBytes(Charset.forName("UTF-8"));

        // retrieve the stored key, decrypted with the private key through RSA-OAEP
        PrivateKey privateKey = KeyStoreUtils.getPrivateKey("Auth_SDK_Alias");
        // The key and IV are unwrapped with the "Auth_SDK_Alias" keystore key on every call and
        // are not kept between calls.
        byte[] privateKeyBytes = RsaOaepUtils.decryptRsaOaep(KeyStorage.loadKey("SecureStorage_AES_Key"), privateKey);
        byte[] keyBytes = privateKeyBytes;

        // retrieve the stored IV, decrypted with the private key through RSA-OAEP
        PrivateKey privateKey1 = KeyStoreUtils.getPrivateKey("Auth_SDK_Alias");
        byte[] privateKeyBytes1 = RsaOaepUtils.decryptRsaOaep(KeyStorage.loadKey("SecureStorage_AES_IV"), privateKey1);
        byte[] initializationVector = privateKeyBytes1;

        // encrypt value
        byte[] encoded = KeyStoreCrypto.encryptAesGcm(input, keyBytes, initializationVector);
        // The file name is this prefix plus path, so getSecureValue must be given the same path to
        // find the value.
        SharedPreferences prefs = AuthSDK.getCONTEXT().getSharedPreferences("Auth_SDK_SharedPreferences_" + path,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        //put the encrypted value
        editor.putString(key, HexUtils.toHex(encoded));
        // commit writes synchronously before it returns, so a following getSecureValue sees the
        // new value.
        editor.commit();
    }

    /**
     * Retrieves and decrypts a value stored by putSecureValue.
     *
     * @param key  the preference key of the value.
     * @param path the suffix of the shared preferences name.
     *
     * @return the value retrieved as a String in plaintext.
     */
    public static String getSecureValue(String key, String path) throws
            IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException, UnrecoverableKeyException,
            CertificateException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {

        // retrieve stored encoded value or empty byte array if not found
        byte[] encoded = new byte[0];
        SharedPreferences prefs = AuthSDK.getCONTEXT().getSharedPreferences("Auth_SDK_SharedPreferences_" + path,
                Context.MODE_PRIVATE);
        // A missing key is not reported here; the empty array still goes to decryptAesGcm.
        if (prefs.contains(key)) {
            // Hex text as written by putSecureValue.
            encoded = HexUtils.fromHex(prefs.getString(key, ""));
        }

        // retrieve the stored key, decrypted with the private key through RSA-OAEP
        PrivateKey privateKey = KeyStoreUtils.getPrivateKey("Auth_SDK_Alias");
        byte[] privateKeyBytes = RsaOaepUtils.decryptRsaOaep(KeyStorage.loadKey("SecureStorage_AES_Key"), privateKey);
        byte[] keyBytes = privateKeyBytes;

        // retrieve the stored IV, decrypted with the private key through RSA-OAEP
        PrivateKey privateKey1 = KeyStoreUtils.getPrivateKey("Auth_SDK_Alias");
        byte[] privateKeyBytes1 = RsaOaepUtils.decryptRsaOaep(KeyStorage.loadKey("SecureStorage_AES_IV"), privateKey1);
        byte[] initializationVector = privateKeyBytes1;

        // decrypt value with the key and IV
        byte[] decoded = KeyStoreCrypto.decryptAesGcm(encoded, keyBytes, initializationVector);
        // return its result in UTF-8 String
        return new String(decoded, Charset.forName("UTF-8"));
    }
}
