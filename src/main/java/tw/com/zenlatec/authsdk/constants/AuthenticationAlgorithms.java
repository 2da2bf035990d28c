package tw.com.zenlatec.authsdk.constants;

import tw.com.zenlatec.authsdk.exception.InvalidArgumentException;

public enum AuthenticationAlgorithms {

    // 1 - ECC signature
    ALG_SIGN_SECP256R1_ECDSA_SHA256_RAW(1),
    // 2 - Ecc signature with DER encoding
    ALG_SIGN_SECP256R1_ECDSA_SHA256_DER(2),
    // 3 - RSA signature
    ALG_SIGN_RSASSA_PSS_SHA256_RAW(3),
    //4 - Rsa Signature with DER encoding
    ALG_SIGN_RSASSA_PSS_SHA256_DER(4),
    //5 - secp256k1 ECDSA signature
    ALG_SIGN_SECP256K1_ECDSA_SHA256_RAW(5),
    //6 - secp256k1 ECDSA signature with DER encoding
    ALG_SIGN_SECP256K1_ECDSA_SHA256_DER(6),
    //7 - SM2 signature
    ALG_SIGN_SM2_SM3_RAW(7),
    //8 - RSA signature
    ALG_SIGN_RSA_EMSA_PKCS1_SHA256_RAW(8),
    //9 - RSA signature with DER encoding
    ALG_SIGN_RSA_EMSA_PKCS1_SHA256_DER(9),
    ;


    /**
     * Codes run 1 to 9 with no gaps; these are not ordinal values.
     */
    private Integer authAlgoCode;

    private AuthenticationAlgorithms(Integer authAlgoCode) {
        this.authAlgoCode = authAlgoCode;
    }


    /**
     * This is a linear scan using equals, so boxed codes match by value rather than identity. Null
     * or an unlisted code such as 0 or 10 throws InvalidArgumentException.
     */
    public static AuthenticationAlgorithms getByAuthAlogCode(Integer authAlgoCode) throws InvalidArgumentException {
        AuthenticationAlgorithms[] authenticationAlgorithms = AuthenticationAlgorithms.values();
        for (AuthenticationAlgorithms algorithm : authenticationAlgorithms) {
            if (algorithm.getAuthAlgoCode().equals(authAlgoCode)) {
                return algorithm;
            }
        }
        throw new InvalidArgumentException("Wrong authAlogCode");
    }

    public Integer getAuthAlgoCode() {
        return authAlgoCode;
    }

    /**
     * This changes the code for every user of this constant, and getByAuthAlogCode then matches
     * only the new value.
     */
    public void setAuthAlgoCode(Integer authAlgoCode) {
        this.authAlgoCode = authAlgoCode;
    }
}
