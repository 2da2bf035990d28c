/*
 * Builds a matched pair of AES ciphers, one for encrypting and one for decrypting, from the same
 * fixed key string and the same ECB/PKCS5 transformation. Bytes produced by getEnCipher().doFinal
 * can therefore be restored by getDeCipher().doFinal. The constructor sets up the encrypting
 * cipher first and then the decrypting one, and the two getters hand them out. SecureEncoder and
 * SecureDecoder each build a new instance for every call.
 */
package com.bramelor.tube.data.cache.myTeam;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ApolloImageCipher {

    private static final String AES        = "AES";
    private static final String KEY        = "KEY_PLACEHOLDER_";
    private static final String IV         = "RandomInitVector";
    /**
     * PKCS5 padding always pads up to the next multiple of 16 bytes, and adds a full block when
     * the input is already aligned. So a 100-byte input encrypts to 112 bytes, and a 96-byte input
     * also becomes 112.
     */
    private static final String AES_ALGORITHM   = "AES/ECB/PKCS5Padding";

    private Cipher enCipher;

    private Cipher deCipher;

    /**
     * If a setup step throws, the exception is printed and construction still finishes. When the
     * encrypt setup fails, the decrypt setup never runs, so deCipher stays null.
     */
    public ApolloImageCipher() {
        try {
            initEncryptCipher();
            initDecryptCipher();

        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
    }

    private void initEncryptCipher() throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException {
        // getBytes uses the platform default charset. AES takes only 16-, 24- or 32-byte keys, so
        // the byte length of KEY sets the key size or leads to InvalidKeyException.
        byte[] keyByte     = KEY.getBytes();
        SecretKeySpec key  = new SecretKeySpec(keyByte, AES);
        enCipher           = Cipher.getInstance(AES_ALGORITHM);
        IvParameterSpec _i = new IvParameterSpec(IV.getBytes());
        enCipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] iv = enCipher.getIV();
    }

    private void initDecryptCipher() throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException {
        byte[] keyByte     = KEY.getBytes();
        SecretKeySpec key  = new SecretKeySpec(keyByte, AES);
        deCipher           = Cipher.getInstance(AES_ALGORITHM);
        IvParameterSpec _i = new IvParameterSpec(IV.getBytes());
        deCipher.init(Cipher.DECRYPT_MODE, key);
    }

    public Cipher getEnCipher() {
        return enCipher;
    }

    public Cipher getDeCipher() {
        return deCipher;
    }
}
