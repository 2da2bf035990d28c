package com.bramelor.tube.fido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bramelor.tube.AppTestBase;
import com.bramelor.tube.R;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.ui.settings.SettingFragment;
import com.bramelor.tube.ui.settings.SettingViewModel;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import authenticator.UafAuthenticator;
import tw.com.zenlatec.authsdk.AuthSDK;
import tw.com.zenlatec.authsdk.utils.KeyStoreCrypto;
import tw.com.zenlatec.authsdk.authenticator.finger.FingerprintActivity;

/**
 * FIDO enrolment from Settings: terms dialog, uaf/requestReg, AuthSDK.doRegistration (trusted-facet check against the
 * gateway stand-in, the biometric prompt), up to where the SDK signs the registration with its embedded private key,
 * which is a placeholder: the SDK reports an error and the app shows its registration-failed message.
 */
public class FidoEnrolmentTest extends AppTestBase {

    @After
    public void closeSdk() {
        FidoSdkTest.resetSdk();
    }

    @Test
    public void enrolmentFromSettingsStopsAtTheSdksEmbeddedKey() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FidoSdkTest.resetSdk();
        FidoSdkTest.signApp(app);
        ShadowBiometricManager biometrics = Shadow.extract(app.getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        // a device with a screen lock and an enrolled fingerprint, the app holding USE_BIOMETRIC
        ShadowKeyguardManager keyguard = Shadow.extract(app.getSystemService(KeyguardManager.class));
        keyguard.setIsDeviceSecure(true);
        keyguard.setIsKeyguardSecure(true);
        shadowOf(app).grantPermissions("android.permission.USE_BIOMETRIC");
        MainFragmentActivity main = loginAs("ben");
        // the company's FIDO switch (authorization FIDOSwitchApp) comes with the home screen's authorizations
        String tile = main.getString(R.string.PT_LocatingCheckIn);
        waitFor("the home grid", () -> visibleTexts(main.getWindow().getDecorView()).contains(tile));
        // A new process builds the SDK's UafAuthenticator singleton, which stores its wrapped AES key in the app's
        // data; the test sandbox keeps the singleton of an earlier test while each test starts with empty app data.
        UafAuthenticator uaf = UafAuthenticator.instance;
        KeyStoreCrypto.generateAndStoreKeys(uaf.aesKeyAlias, uaf.aesIvAlias);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view(main, R.id.settingFragment).performClick();
        assertEquals(View.VISIBLE, view(main, R.id.relativeFIDO).getVisibility());
        TextView status = view(main, R.id.textFIDOstatus);
        assertEquals(main.getString(R.string.SH_RegisterNow), status.getText().toString());
        view(main, R.id.relativeFIDO).performClick();

        AlertDialog terms = (AlertDialog) waitFor("the terms dialog", ShadowAlertDialog::getLatestAlertDialog);
        terms.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Intent prompt = waitFor("the SDK's fingerprint screen", () -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && FingerprintActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        Robolectric.buildActivity(FingerprintActivity.class, prompt).setup();
        waitFor("the biometric prompt", ShadowBiometricPrompt::getCurrentPrompt);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();

        String failed = main.getString(R.string.SH_Fido_RegisterFail);
        waitFor("the app's registration-failed message", () -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(main.getString(R.string.SH_RegisterNow), status.getText().toString());
        // the step that stops: signing the key registration data with the embedded key, whose hex is a placeholder
        String stop = ShadowLog.getLogsForTag("RegisterHandler").get(0).msg;
        assertTrue(stop, stop.startsWith("java.lang.NumberFormatException"));
    }

    @Test
    public void settingsAuthRequestAnswersWhenTheGatewayRefusesIt() {
        MainFragmentActivity main = loginAs("ben");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view(main, R.id.settingFragment).performClick();
        SettingFragment settings = showing(main, SettingFragment.class);
        SettingViewModel fido = new ViewModelProvider(settings).get(SettingViewModel.class);
        List<String> answers = new ArrayList<>();
        fido.setReqAuthCallBack(data -> { answers.add(data); return kotlin.Unit.INSTANCE; });
        // ben has no FIDO enrolment: the gateway refuses the challenge
        fido.fidoReqAuth();
        waitFor("the auth request's answer", () -> !answers.isEmpty());
        assertEquals(List.of(""), answers);
    }
}
