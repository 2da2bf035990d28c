/*
 * Keeps an AES-256 key and a 12-byte IV wrapped under the AndroidKeyStore RSA public key, and runs
 * AES-GCM with them. generateAndStoreKeys writes both wrapped values as hex strings under two
 * caller-chosen names in a private SharedPreferences file. The two cipher methods take raw,
 * already unwrapped bytes; RsaOaepUtils.decryptRsaOaep uses the same OAEP parameters.
 * generateAndStoreKeys needs AuthSDK.getCONTEXT() to return a context and an RSA entry under
 * Auth_SDK_Alias.
 */
package tw.com.zenlatec.authsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.spongycastle.crypto.engines.AESEngine;
import org.spongycastle.crypto.prng.SP800SecureRandomBuilder;

import tw.com.zenlatec.authsdk.AuthSDK;

public abstract class KeyStoreCrypto {

  /**
   * Generates an AES-GCM key and IV, encrypts both with the AndroidKeyStore RSA public key
   * and stores them in SharedPreferences, unless both entries already exist.
   */
  public static void generateAndStoreKeys(String prefKeyName, String prefSeedName)
      throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    // If either entry is missing, both are regenerated and overwritten, so data encrypted under an
    // earlier key can no longer be decrypted.
    if (!AuthSDK.getCONTEXT().getSharedPreferences("Auth_SDK_KeyStore_SharedPreferences", 0)
        .contains(prefKeyName)
        ||
        !AuthSDK.getCONTEXT().getSharedPreferences("Auth_SDK_KeyStore_SharedPreferences", 0)
            .contains(prefSeedName)) {
      
      // 32 bytes gives a 256-bit AES key.
      byte[] key = new byte[32];
      
      SP800SecureRandomBuilder entropySource_Builder =
          new SP800SecureRandomBuilder()
              .setEntropyBitsRequired(128)
              .setSecurityStrength(128)
              ;
      byte[] personalizationString = new byte[64];
      //random personalization string for the DRBG
      new SecureRandom().nextBytes(personalizationString);
      // AES-based CTR DRBG at 128-bit strength; the 64 random bytes go in as its nonce argument,
      // and prediction resistance is off.
      SecureRandom drbg = entropySource_Builder.buildCTR(new AESEngine(), 128, personalizationString, false);

      //in this DRBG, generate GCM's key
      drbg.nextBytes(key);

      //generate a 96 bit IV from the DRBG
      byte[] iv = drbg.generateSeed(12);


      KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
      ks.load(null);
      // The alias must already hold a certificate; getCertificate returns null otherwise and this
      // chained call throws.
      PublicKey pubKey = ks.getCertificate("Auth_SDK_Alias").getPublicKey();

      //using RSA OAEP to encrypt the IV using androidkeystore pubkey
      Cipher cipher = Cipher.getInstance("RSA/NONE/OAEPwithSHA-256andMGF1Padding");
      // With SHA-256 OAEP a 2048-bit key can wrap at most 256 - 64 - 2 = 190 bytes, which the
      // 12-byte IV and the 32-byte key fit.
      cipher.init(Cipher.ENCRYPT_MODE, pubKey, RsaOaepUtils.oaepParameters);
      byte[] ivEnc = cipher.doFinal(iv);

      //using RSA OAEP to encrypt the AES key using androidkeystore pubkey
      cipher = Cipher.getInstance("RSA/NONE/OAEPwithSHA-256andMGF1Padding");
      cipher.init(Cipher.ENCRYPT_MODE, pubKey, RsaOaepUtils.oaepParameters);
      byte[] keyEnc = cipher.doFinal(key);

      // The two commits are separate, so a crash between them leaves only the key stored, and the
      // next call then regenerates both.
      SharedPreferences.Editor editor = AuthSDK.getCONTEXT()
          .getSharedPreferences("Auth_SDK_KeyStore_SharedPreferences", Context.MODE_PRIVATE).edit();
      editor.putString(prefKeyName, HexUtils.toHex(keyEnc));
      editor.commit();

      editor = AuthSDK.getCONTEXT()
          .getSharedPreferences("Auth_SDK_KeyStore_SharedPreferences", Context.MODE_PRIVATE).edit();
      editor.putString(prefSeedName, HexUtils.toHex(ivEnc));
      editor.commit();
    }

  }

  /**
   * Expects the ciphertext with its 16-byte tag appended; a wrong key, IV or tampered input makes
   * doFinal throw AEADBadTagException. The SC provider must already be registered, or
   * NoSuchProviderException is thrown.
   */
  public static byte[] decryptAesGcm(byte[] input, byte[] decryptedKey, byte[] decryptedSeed)
      throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding", "SC");
    Objects.toString(cipher.getProvider());
    cipher.init(Cipher.DECRYPT_MODE,
        new SecretKeySpec(decryptedKey, "AES/GCM/NoPadding"),
        new GCMParameterSpec(128, decryptedSeed));
    //no AAD
    cipher.updateAAD("".getBytes());
    return cipher.doFinal(input);
  }

  /**
   * The output is the input length plus a 16-byte tag, so 10 input bytes give 26.
   */
  public static byte[] encryptAesGcm(byte[] input, byte[] key, byte[] seed)
      throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding", "SC");
    Objects.toString(cipher.getProvider());
    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES/GCM/NoPadding"),
        new GCMParameterSpec(128, seed));
    cipher.updateAAD("".getBytes());
    return cipher.doFinal(input);
  }

}
