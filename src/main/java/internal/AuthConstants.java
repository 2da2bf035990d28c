/*
 * Holds defaults shared across the package: the signing algorithm, the public key format and one
 * list of extension keys, all assigned once in the static initializer.
 */
package internal;

import tw.com.zenlatec.authsdk.constants.AuthenticationAlgorithms;
import tw.com.zenlatec.authsdk.constants.PublicKeyRepresentationFormats;

public abstract class AuthConstants {

    /**
     * 預設 SignAlgorithm（簽章演算法）：使用 secp256r1 曲線 + ECDSA + SHA-256，DER 編碼。
     */
    public static final AuthenticationAlgorithms signAlgorithm;

    /**
     * 預設金鑰格式：X9.62 DER 編碼的 ECC 公開金鑰。
     */
    public static final PublicKeyRepresentationFormats keyFormat;

    /**
     * 擴展欄位鍵值清單。
     */
    public static final ExtensionKeyList extensionKeys;

    static {
        signAlgorithm = AuthenticationAlgorithms.ALG_SIGN_SECP256R1_ECDSA_SHA256_DER;
        keyFormat = PublicKeyRepresentationFormats.ALG_KEY_ECC_X962_DER;
        // A single list object serves every reader of extensionKeys, so any change to it is seen
        // everywhere.
        extensionKeys = new ExtensionKeyList();
    }
}
