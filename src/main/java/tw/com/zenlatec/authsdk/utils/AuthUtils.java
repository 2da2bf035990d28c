/*
 * Provides static helpers, several of which read shared state through AuthSDK's context or config
 * map. They build a full-width indefinite Snackbar whose action is handled by
 * SnackbarDismissListener. They pick the biometric authenticator class from config or a string
 * resource, and derive the app's "android:apk-key-hash:" string from its signing certificate. They
 * also supply the null-as-wildcard membership test that PolicyMatcher uses, and a dev-mode flag.
 */
package tw.com.zenlatec.authsdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.biometric.BiometricManager;

import com.google.android.material.R;
import com.google.android.material.snackbar.Snackbar;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.regex.Pattern;

import tw.com.zenlatec.authsdk.AuthSDK;
import tw.com.zenlatec.authsdk.authenticator.pattern.MaterialLockView;
import tw.com.zenlatec.authsdk.constants.Config;

public abstract class AuthUtils {

    /**
     * Four hex digits, a '#', then four more, in either letter case: "006E#0001" matches,
     * "6E#0001" does not.
     */
    public static final Pattern HEX_ID_PATTERN = Pattern.compile("^[0-9A-Fa-f]{4}#[0-9A-Fa-f]{4}$");

    /**
     * Create a {@link Snackbar}
     */
    public static Snackbar createSnackbar(View anchor, String action, int textColor, int actionColor, int bgColor, MaterialLockView localLock) {
        // The message starts empty, and LENGTH_INDEFINITE keeps the bar up until the action is
        // tapped or code dismisses it.
        Snackbar snackbar = Snackbar.make(anchor, "", Snackbar.LENGTH_INDEFINITE);
        // The action tap dismisses this same snackbar and clears localLock's pattern when one was
        // given.
        snackbar.setAction(action, new SnackbarDismissListener(snackbar, localLock));
        snackbar.setActionTextColor(actionColor);
        snackbar.setTextColor(textColor);
        View snackbarView = snackbar.getView();
        ViewGroup.LayoutParams layoutParams = snackbarView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        snackbarView.setBackgroundColor(bgColor);
        TextView snackbarActionMessage = snackbarView.findViewById(R.id.snackbar_text);
        // Lets a long message wrap over up to 100 lines.
        snackbarActionMessage.setMaxLines(100);
        return snackbar;
    }

    /**
     * Get biometric tier code.
     */
    public static int biometricTierCode(boolean fromConfig) {
        Object value = AuthSDK.getConfigMap().get(Config.BIOMETRIC_TIER.getKey());
        // The config value wins only when fromConfig is true and the value is a String; otherwise
        // the string resource decides.
        String tier = fromConfig && (value instanceof String) ? (String) value
                : AuthSDK.getCONTEXT().getString(tw.com.zenlatec.authsdk.R.string.zenlatec_fido_biometric_tier);
        int checkList;
        // The match is exact and case-sensitive: only "Weak" gives BIOMETRIC_WEAK, and anything
        // else, including null or "weak", gives BIOMETRIC_STRONG.
        if (TextUtils.equals(tier, "Weak")) {
            checkList = BiometricManager.Authenticators.BIOMETRIC_WEAK;
        } else {
            checkList = BiometricManager.Authenticators.BIOMETRIC_STRONG;
        }
        return checkList;
    }

    /**
     * Get APK key hash.
     */
    public static String getAppKeyHash()
            throws PackageManager.NameNotFoundException, InvalidKeyException, NoSuchAlgorithmException, SignatureException, CertificateException {
        Context context = AuthSDK.getCONTEXT();
        ApplicationInfo packageInfo = context.getPackageManager().getApplicationInfo(context.getApplicationContext().getPackageName(), PackageManager.GET_ACTIVITIES);
        // The certificate read is the first APK content signer of the first package registered
        // under this app's uid.
        String packageName = context.getPackageManager().getPackagesForUid(packageInfo.uid)[0];
        PackageInfo packageInfo1 = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
        android.content.pm.Signature signature = packageInfo1.signingInfo.getApkContentsSigners()[0];
        byte[] cert = signature.toByteArray();
        InputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = CertificateFactory.getInstance("X509");
        X509Certificate previousCert = (X509Certificate) cf.generateCertificate(input);
        String previousCertKeyHash = context.getString(tw.com.zenlatec.authsdk.R.string.zenlatec_fido_legacy_signature);
        String previousCertKeyHashSig = context.getString(tw.com.zenlatec.authsdk.R.string.zenlatec_fido_current_key_signed_legacy_signature);
        // The legacy hash is returned only when both resources are non-empty and the signature
        // check below succeeds.
        if (!TextUtils.isEmpty(previousCertKeyHash) && !TextUtils.isEmpty(previousCertKeyHashSig)) {
            Signature sig = Signature.getInstance("SHA256withRSA");
            sig.initVerify(previousCert.getPublicKey());
            // The signed message is the legacy hash text plus a fixed suffix, verified with
            // SHA256withRSA against the certificate's public key.
            sig.update((previousCertKeyHash + "SIGNATURE_SALT_PLACEHOLDER").getBytes());
            boolean result = sig.verify(Base64.decode(previousCertKeyHashSig, Base64.NO_PADDING | Base64.NO_WRAP));
            if (result) {
                return "android:apk-key-hash:".concat(previousCertKeyHash);
            }
        }
        // Otherwise the SHA-1 digest of the encoded certificate is used; its 20 bytes become 27
        // Base64 characters after the prefix, since padding is dropped.
        MessageDigest md = MessageDigest.getInstance("SHA1");
        return "android:apk-key-hash:".concat(Base64.encodeToString(md.digest(previousCert.getEncoded()), Base64.NO_PADDING | Base64.NO_WRAP));
    }

    /**
     * Returns `true` if list is null or contains the value.
     */
    public static boolean isNullOrContains(List<?> list, Object value) {
        // A null list acts as a wildcard.
        return (list == null) || list.contains(value);
    }

    /**
     * Get `DEV` mode
     */
    public static boolean isDevMode() {
        Object dev = AuthSDK.getConfigMap().get(Config.DEV.getKey());
        // A missing or non-Boolean entry counts as off.
        if (dev == null || !(dev instanceof Boolean)) {
            return false;
        }
        return (boolean) dev;
    }
}
