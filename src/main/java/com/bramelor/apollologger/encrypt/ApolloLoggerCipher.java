/*
 * Builds a matched pair of AES ciphers from one fixed key, one for encrypting and one for
 * decrypting, both in ECB mode with PKCS5 padding. The writer and the decryptor each create a
 * fresh instance and call doFinal on the getter's cipher. Both sides must therefore share this
 * class's key and transformation for records to round-trip.
 */
package com.bramelor.apollologger.encrypt;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ApolloLoggerCipher {
    private static final String AES = "AES";
    private static final String KEY = "REPLACE_WITH_KEY";
    private static final String IV = "RandomInitVector";
    private static final String AES_ALGORITHM = "AES/ECB/PKCS5Padding";

    private Cipher enCipher;
    private Cipher deCipher;

    /**
     * If an initialisation step throws, the trace is printed and construction still succeeds; the
     * failing cipher and any set after it stay null, so a getter can return null.
     */
    public ApolloLoggerCipher(){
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
        byte[] keyData = KEY.getBytes();
        SecretKeySpec key = new SecretKeySpec(keyData, AES);
        this.enCipher = Cipher.getInstance(AES_ALGORITHM);
        IvParameterSpec iv = new IvParameterSpec(IV.getBytes());
        // Initialised with the key alone; in ECB mode each 16-byte block is handled on its own,
        // and PKCS5 padding rounds output up to the next whole block, so 20 input bytes become 32.
        this.enCipher.init(Cipher.ENCRYPT_MODE, key);
        this.enCipher.getIV();
    }

    private void initDecryptCipher() throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException {
        byte[] keyData = KEY.getBytes();
        SecretKeySpec key = new SecretKeySpec(keyData, AES);
        this.deCipher = Cipher.getInstance(AES_ALGORITHM);
        IvParameterSpec iv = new IvParameterSpec(IV.getBytes());
        // Must use the same key bytes and transformation as the encrypt cipher, or doFinal in the
        // decryptor may fail or yield wrong bytes.
        this.deCipher.init(Cipher.DECRYPT_MODE, key);
    }

    public Cipher getEnCipher() {
        return enCipher;
    }

    public Cipher getDeCipher() {
        return deCipher;
    }
}
