/*
 * Creates and reads key pairs held in the Android Keystore. createEcKey makes a P-256 key under a
 * caller-chosen alias, with user authentication required only under the conditions in its builder.
 * createRsaKey makes one 2048-bit RSA key under a fixed alias, and before doing so wipes the SDK's
 * key-store preferences and marks SecureStorage uninitialized. Both pass generation an AES-CTR SP
 * 800-90 random generator whose nonce comes from SecureRandom. getPrivateKey loads the store and
 * returns the key for an alias.
 */
package tw.com.zenlatec.authsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Log;

import androidx.biometric.BiometricManager;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.ECGenParameterSpec;
import java.util.Calendar;

import org.spongycastle.crypto.BlockCipher;
import org.spongycastle.crypto.engines.AESEngine;
import org.spongycastle.crypto.prng.SP800SecureRandom;
import org.spongycastle.crypto.prng.SP800SecureRandomBuilder;

import tw.com.zenlatec.authsdk.AuthSDK;
import tw.com.zenlatec.authsdk.R;
import tw.com.zenlatec.authsdk.storage.SecureStorage;

public abstract class KeyStoreUtils {

    public static void createEcKey(String alias , int signCount) throws IOException,
            InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException,CertificateException {

        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load((KeyStore.LoadStoreParameter)null);
        // An existing alias returns early, so a repeat call never replaces a key or changes its
        // settings.
        if(keyStore.containsAlias(alias)) return;

        Calendar endCa = Calendar.getInstance();
        endCa.add(Calendar.YEAR, 100);

        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT|KeyProperties.PURPOSE_DECRYPT|KeyProperties.PURPOSE_SIGN|KeyProperties.PURPOSE_VERIFY)
                .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                .setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"))
                .setUserAuthenticationRequired((signCount == 0) &&
                        (AuthUtils.biometricTierCode(false) != BiometricManager.Authenticators.BIOMETRIC_WEAK)
                        &&
                        !TextUtils.equals(AuthSDK.getCONTEXT().getString(R.string.zenlatec_fido_biometric_security_level), "Convenience")
                        );

        // Binding the generator to the AndroidKeyStore provider makes the private key be created
        // and kept inside the keystore.
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore");

        final BlockCipher provider = new AESEngine();
        // The generator uses a 128-bit AES key size, 128-bit security strength, a 64-byte nonce
        // from getSeed, and prediction resistance off.
        final SP800SecureRandom random = new SP800SecureRandomBuilder()
                .setEntropyBitsRequired(128)
                .setSecurityStrength(128)
                .buildCTR(provider, 128, getSeed(64), false);

        KeyGenParameterSpec spec = builder.build();

        keyPairGenerator.initialize(spec, random);
        // generateKeyPair stores the pair under the alias as a side effect, so its return value is
        // not needed.
        keyPairGenerator.generateKeyPair();
    }



    public static void createRsaKey() throws IOException,
            InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException,CertificateException {

        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load((KeyStore.LoadStoreParameter)null);
        // The fixed alias allows only one RSA key, and the presence check returns before any
        // preferences are touched.
        if(keyStore.containsAlias("Auth_SDK_Alias")) return;

        // 清空 SharedPreferences 中的資料
        SharedPreferences.Editor prefs = AuthSDK.getCONTEXT().getSharedPreferences("Auth_SDK_KeyStore_SharedPreferences", Context.MODE_PRIVATE).edit();
        // This reset runs only when the RSA key is absent; commit writes synchronously, so the
        // preferences are empty before the new key exists.
        prefs.clear();
        prefs.commit();

        SecureStorage.initialized = false;
        Log.e("SecureStorage", "SecureStorage has already been destroyed!");


        Calendar endCa = Calendar.getInstance();
        endCa.add(Calendar.YEAR, 100);

        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder("Auth_SDK_Alias", KeyProperties.PURPOSE_ENCRYPT|KeyProperties.PURPOSE_DECRYPT|KeyProperties.PURPOSE_SIGN|KeyProperties.PURPOSE_VERIFY)
                .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                .setKeySize(2048);


        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");

        final BlockCipher provider = new AESEngine();
        final SP800SecureRandom random = new SP800SecureRandomBuilder()
                .setEntropyBitsRequired(128)
                .setSecurityStrength(128)
                .buildCTR(provider, 128, getSeed(64), false);

        KeyGenParameterSpec spec = builder.build();

        keyPairGenerator.initialize(spec, random);
        keyPairGenerator.generateKeyPair();
    }

    /**
     * Returns i bytes from a fresh SecureRandom, used here as the generator's nonce.
     */
    private static byte[] getSeed(int i) {
        byte[] seed = new byte[i];
        SecureRandom rng = new SecureRandom();
        rng.nextBytes(seed);
        return seed;
    }

    public static PrivateKey getPrivateKey(String alias) throws IOException, KeyStoreException,
            NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        // Keystore entries here have no password, hence null; KeyStore.getKey returns null when
        // the alias is absent.
        return (PrivateKey) keyStore.getKey(alias, null);
    }

}
