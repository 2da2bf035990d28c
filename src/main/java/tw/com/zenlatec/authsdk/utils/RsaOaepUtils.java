/*
 * Holds the OAEP settings used for RSA wrapping and decrypts data wrapped with them;
 * KeyStoreCrypto encrypts with this same oaepParameters object.
 */
package tw.com.zenlatec.authsdk.utils;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.spec.MGF1ParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

/**
 * RSA OAEP parameters and decryption.
 */
public abstract class RsaOaepUtils {

  /**
   * SHA-256 message digest, MGF1 with SHA-1 and the default label; decryption succeeds only when
   * encryption used these exact values, otherwise doFinal throws BadPaddingException.
   */
  public static final OAEPParameterSpec oaepParameters = new OAEPParameterSpec(
      "SHA-256", "MGF1",
      MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT);

  public static byte[] decryptRsaOaep(byte[] cipherText, PrivateKey key)
      throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    Cipher cipher = Cipher.getInstance("RSA/NONE/OAEPwithSHA-256andMGF1Padding");
    // A new Cipher on each call means no cipher state is shared between calls or threads.
    cipher.init(Cipher.DECRYPT_MODE, key, oaepParameters);
    byte[] plainText = cipher.doFinal(cipherText);
    return plainText;
  }

}
