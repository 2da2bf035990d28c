/*
 * Builds binary messages as chains of tag-length-value records, where the tag and the length are
 * each two little-endian bytes, followed by the value. encodeRegistration and encodeAuthentication
 * turn model objects into such blocks and return raw bytes. encodeWithPublicKey and encodeMessage
 * wrap caller-supplied data with a signature record, plus raw-resource bytes for the former, and
 * return Base64 text. Each encoder writes its outer tag and a two-byte zero slot first, appends
 * records while tracking their size, then writes that size, excluding the 4 header bytes, into
 * bytes 2 and 3.
 */
package tw.com.zenlatec.authsdk.utils;

import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import fido.model.AssertionInfo;
import fido.model.KeyRegistrationData;
import fido.model.SignedData;
import tw.com.zenlatec.authsdk.AuthSDK;
import tw.com.zenlatec.authsdk.R;
import tw.com.zenlatec.authsdk.exception.InvalidArgumentException;
import tw.com.zenlatec.authsdk.to.Extension;

public abstract class TlvEncoder {

    /**
     * Writes the arrays in argument order into one buffer, so concatBytes(a, b) is a's bytes
     * followed by b's; a stream IOException is rethrown as InvalidArgumentException.
     */
    public static byte[] concatBytes(byte[]... byteArr) throws InvalidArgumentException {
        try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
            for (byte[] bArr : byteArr) {
                outputStream.write(bArr);
            }
            return outputStream.toByteArray();
        } catch (IOException e) {
            throw new InvalidArgumentException("concatByteArr encounter error");
        }
    }

    /**
     * The low byte comes first: 258 gives {2, 1, 0, 0}.
     */
    public static byte[] intToBytes(int i) {
        return new byte[]{
                (byte) (i & 0x000000ff),
                (byte) ((i & 0x0000ff00) >> 8),
                (byte) ((i & 0x00ff0000) >> 16),
                (byte) ((i >> 24))
        };
    }

    /**
     * Keeps only the low 16 bits, low byte first: 300 gives {44, 1}, so each length written with
     * it must stay within 0 to 65535 to read back unchanged.
     */
    public static byte[] shortToBytes(int i) {
        return new byte[]{
                (byte) (i & 0x000000ff),
                (byte) ((i & 0x0000ff00) >> 8),
        };
    }

    /**
     * 15879, the tag of the outer block that wraps the signature and resource records, is the same
     * value applyCriteria accepts as an attestation type.
     */
    public static String encodeWithPublicKey(byte[] registrationData, byte[] signature) throws IOException, InvalidArgumentException {
        // header with tag and a length placeholder, followed by the registration data
        byte[] assertion = concatBytes(new byte[0], shortToBytes(15873), new byte[2]);
        assertion = concatBytes(assertion, registrationData);
        // read the authsdk_pub raw resource
        byte[] pubB = new byte[0];
        InputStream in = null;
        ByteArrayOutputStream out = null;
        try {
            in = AuthSDK.getCONTEXT().getResources().openRawResource(R.raw.authsdk_pub);
            out = new ByteArrayOutputStream();

            byte[] buffer = new byte[1024];
            int len = -1;
            // Reads 1024-byte chunks until read returns -1; errors while closing the streams are
            // only logged.
            while ((len = in.read(buffer, 0, 1024)) >= 0) {
                out.write(buffer, 0, len);
            }
            pubB = out.toByteArray();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                Log.e("RawFileHelper", e.toString());
            }
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                Log.e("RawFileHelper", e.toString());
            }
        }

        // attestation block holding the signature and the resource bytes
        byte[] result = concatBytes(
                assertion,
                shortToBytes(15879),
                shortToBytes(pubB.length + 4 + signature.length + 4)
        );
        // With their two 4-byte headers, the signature and resource records fill exactly the
        // length given to tag 15879 just above.
        result = concatBytes(
                result,
                shortToBytes(11782),
                shortToBytes(signature.length),
                signature
        );
        result = concatBytes(
                result,
                shortToBytes(11781),
                shortToBytes(pubB.length),
                pubB
        );
        // patch the total content length into the header
        byte[] totalLength = shortToBytes(registrationData.length + 8 + signature.length + 4 + pubB.length);
        // The content is registrationData plus three 4-byte headers plus the signature and
        // resource; 100, 70 and 200 bytes give 100 + 12 + 70 + 200 = 382.
        result[2] = totalLength[0];
        result[3] = totalLength[1];

        return Base64Utils.encodeBase64(result);
    }

    public static String encodeMessage(byte[] signedData, byte[] signature) throws InvalidArgumentException {
        // header with tag and a length placeholder, followed by the signed data
        byte[] result = concatBytes(new byte[0], shortToBytes(15874), new byte[2]);
        result = concatBytes(result, signedData);
        //  add signature
        result = concatBytes(result, shortToBytes(11782), shortToBytes(signature.length), signature);

        // patch the total content length into the header
        byte[] totalLength = shortToBytes(signedData.length + 4 + signature.length);
        // For example, 50 bytes of signed data and a 64-byte signature give a content length of 50
        // + 4 + 64 = 118, written as {118, 0}.
        result[2] = totalLength[0];
        result[3] = totalLength[1];

        return Base64Utils.encodeBase64(result);
    }

    public static byte[] encodeRegistration(KeyRegistrationData data) throws InvalidArgumentException {
        // header with tag and a length placeholder filled in at the end
        byte[] registrationData = concatBytes(new byte[0], shortToBytes(15875), new byte[2]);
        // The AAID is written as its UTF-8 bytes, so "006E#0001" takes 9 bytes.
        byte[] aaid = data.aaid.getBytes(StandardCharsets.UTF_8);
        registrationData = concatBytes(
                registrationData,
                shortToBytes(11787),
                shortToBytes(aaid.length),
                aaid
        );
        AssertionInfo assertionInfo = data.assertionInfo;
        // A fixed 7-byte value: a two-byte version, a one-byte mode, a two-byte signature
        // algorithm and a two-byte public-key algorithm.
        byte[] assertionInfoBytes = concatBytes(
                shortToBytes(assertionInfo.authenticatorVersion.intValue()),
                new byte[]{assertionInfo.authenticationMode.byteValue()},
                shortToBytes(assertionInfo.signatureAlgAndEncoding.intValue()),
                shortToBytes(assertionInfo.publicKeyAlgAndEncoding.intValue())
        );
        registrationData = concatBytes(
                registrationData,
                shortToBytes(11790),
                shortToBytes(assertionInfoBytes.length),
                assertionInfoBytes
        );
        // Counts the two records so far as their values plus 8 header bytes; each later record
        // adds 4 plus its value length.
        int contentLength = aaid.length + 8 + assertionInfoBytes.length;
        // The challenge hash, key ID and public key arrive as URL-safe Base64 without padding and
        // are stored decoded.
        byte[] finalChallengeHash = Base64.decode(data.finalChallengeHash, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        registrationData = concatBytes(
                registrationData,
                shortToBytes(11786),
                shortToBytes(finalChallengeHash.length),
                finalChallengeHash
        );
        contentLength += 4 + finalChallengeHash.length;
        byte[] keyId = Base64.decode(data.keyId, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        registrationData = concatBytes(
                registrationData,
                shortToBytes(11785),
                shortToBytes(keyId.length),
                keyId
        );
        contentLength += 4 + keyId.length;
        // Eight bytes: the sign counter, then the registration counter, each a little-endian int.
        byte[] counters = concatBytes(
                intToBytes(data.counters.signCounter.intValue()),
                intToBytes(data.counters.regCounter.intValue())
        );
        registrationData = concatBytes(
                registrationData,
                shortToBytes(11789),
                shortToBytes(counters.length),
                counters
        );
        contentLength += 4 + counters.length;
        byte[] pubKey = Base64.decode(data.pubKey, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        registrationData = concatBytes(
                registrationData,
                shortToBytes(11788),
                shortToBytes(pubKey.length),
                pubKey
        );
        contentLength += 4 + pubKey.length;

        // start of extensions (optional)
        for (Extension extension : (List<Extension>) data.requireSignExtsDataList) {
            // The tag records whether failIfUnknown was set.
            int extensionTag = extension.getFailIfUnknown() ? 15889 : 15890;
            byte[] id = extension.getId().getBytes(StandardCharsets.UTF_8);
            byte[] extensionData = extension.getData().getBytes(StandardCharsets.UTF_8);
            // Covers the nested id and data records with their 8 header bytes; id "match_model"
            // (11 bytes) with data "abc" (3 bytes) gives 22, and contentLength grows by 26.
            int extensionLength = id.length + 8 + extensionData.length;
            registrationData = concatBytes(
                    registrationData,
                    shortToBytes(extensionTag),
                    shortToBytes(extensionLength),
                    shortToBytes(11795),
                    shortToBytes(id.length),
                    id,
                    shortToBytes(11796),
                    shortToBytes(extensionData.length),
                    extensionData
            );
            contentLength += 4 + extensionLength;
        }

        // patch the total content length into the header
        byte[] totalLength = shortToBytes(contentLength);
        // Must stay after the extension loop, since only then does contentLength include every
        // record.
        registrationData[2] = totalLength[0];
        registrationData[3] = totalLength[1];
        return registrationData;
    }

    public static byte[] encodeAuthentication(SignedData data) throws InvalidArgumentException {
        // header with tag and a length placeholder filled in at the end
        byte[] authenticationData = concatBytes(new byte[0], shortToBytes(15876), new byte[2]);
        byte[] aaid = data.aaid.getBytes(StandardCharsets.UTF_8);
        authenticationData = concatBytes(
                authenticationData,
                shortToBytes(11787),
                shortToBytes(aaid.length),
                aaid
        );
        AssertionInfo assertionInfo = data.assertionInfo;
        // This value is 5 bytes, because unlike registration there is no public-key algorithm
        // field.
        byte[] assertionInfoBytes = concatBytes(
                shortToBytes(assertionInfo.authenticatorVersion.intValue()),
                new byte[]{assertionInfo.authenticationMode.byteValue()},
                shortToBytes(assertionInfo.signatureAlgAndEncoding.intValue())
        );
        authenticationData = concatBytes(
                authenticationData,
                shortToBytes(11790),
                shortToBytes(assertionInfoBytes.length),
                assertionInfoBytes
        );
        int contentLength = aaid.length + 8 + assertionInfoBytes.length;
        // The nonce is written as given, not Base64-decoded.
        authenticationData = concatBytes(
                authenticationData,
                shortToBytes(11791),
                shortToBytes(data.authnrNonce.length),
                data.authnrNonce
        );
        contentLength += 4 + data.authnrNonce.length;
        byte[] finalChallengeHash = Base64.decode(data.finalChallengeHash, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        authenticationData = concatBytes(
                authenticationData,
                shortToBytes(11786),
                shortToBytes(finalChallengeHash.length),
                finalChallengeHash
        );
        contentLength += 4 + finalChallengeHash.length;
        byte[] tcHash = data.tcHash == null ? null : Base64.decode(data.tcHash, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        int tcHashLength = tcHash == null ? 0 : tcHash.length;
        // the tag is always written, its value only when present
        authenticationData = concatBytes(
                authenticationData,
                shortToBytes(11792),
                shortToBytes(tcHashLength),
                tcHash == null ? new byte[0] : tcHash
        );
        // Adds only the 4 header bytes when tcHash is null.
        contentLength += 4 + tcHashLength;
        byte[] keyID = Base64.decode(data.keyID, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        authenticationData = concatBytes(
                authenticationData,
                shortToBytes(11785),
                shortToBytes(keyID.length),
                keyID
        );
        contentLength += 4 + keyID.length;
        // Only the sign counter is written: 4 bytes of value plus 4 of header, hence the fixed 8
        // below.
        authenticationData = concatBytes(
                authenticationData,
                shortToBytes(11789),
                shortToBytes(4),
                intToBytes(data.counters.signCounter.intValue())
        );
        contentLength += 8;

        // start of extensions (optional)
        for (Extension extension : (List<Extension>) data.requireSignExtsDataList) {
            int extensionTag = extension.getFailIfUnknown() ? 15889 : 15890;
            byte[] id = extension.getId().getBytes(StandardCharsets.UTF_8);
            byte[] extensionData = extension.getData().getBytes(StandardCharsets.UTF_8);
            // Uses the same nested id and data layout as encodeRegistration.
            int extensionLength = id.length + 8 + extensionData.length;
            authenticationData = concatBytes(
                    authenticationData,
                    shortToBytes(extensionTag),
                    shortToBytes(extensionLength),
                    shortToBytes(11795),
                    shortToBytes(id.length),
                    id,
                    shortToBytes(11796),
                    shortToBytes(extensionData.length),
                    extensionData
            );
            contentLength += 4 + extensionLength;
        }

        // patch the total content length into the header
        byte[] totalLength = shortToBytes(contentLength);
        authenticationData[2] = totalLength[0];
        authenticationData[3] = totalLength[1];
        return authenticationData;
    }
}
