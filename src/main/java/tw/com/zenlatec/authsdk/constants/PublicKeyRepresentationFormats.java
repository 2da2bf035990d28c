/*
 * Maps the numeric public key format codes 256 to 259 to enum constants and back: getByFormatCode
 * looks a constant up by its code, and getFormatCode gives the code.
 */
package tw.com.zenlatec.authsdk.constants;

import tw.com.zenlatec.authsdk.exception.InvalidArgumentException;

/**
 * 表示公鑰值(PublicKey)的表示方式。
 */
public enum PublicKeyRepresentationFormats {
    /**
     * 表示 ECDSA Public Key 時，使用原始格式(沒有任何編碼)。
     */
    ALG_KEY_ECC_X962_RAW(256),

    /**
     * 表示 ECDSA Public Key 時，使用 DER 格式(DER 編碼)。
     */
    ALG_KEY_ECC_X962_DER(257),

    ALG_KEY_RSA_2048_RAW(258),

    ALG_KEY_RSA_2048_DER(259),
    ;
    private Integer formatCode;

    private PublicKeyRepresentationFormats(Integer formatCode) {

        this.formatCode = formatCode;
    }

    /**
     * Scans all constants with Integer.equals, so a null or unknown code such as 260 matches
     * nothing and throws InvalidArgumentException rather than returning null.
     */
    public static PublicKeyRepresentationFormats getByFormatCode(Integer formatCode) throws InvalidArgumentException {
        PublicKeyRepresentationFormats[] publicKeyRepresentationFormats = PublicKeyRepresentationFormats.values();
        for (PublicKeyRepresentationFormats format : publicKeyRepresentationFormats) {
            if (format.getFormatCode().equals(formatCode)) {
                return format;
            }
        }
        throw new InvalidArgumentException("Wrong PublicKey FormatCode");
    }

    public Integer getFormatCode() {
        return formatCode;
    }

    /**
     * Changes the code on the shared constant, so later getByFormatCode lookups match the new
     * value instead of the old one.
     */
    public void setFormatCode(Integer formatCode) {
        this.formatCode = formatCode;
    }
}
