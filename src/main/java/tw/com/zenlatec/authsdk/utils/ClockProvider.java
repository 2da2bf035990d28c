/*
 * Keeps one shared time source in the static clock field, which refreshClock rebuilds only when
 * none exists or the current one reports it is not synced. A string resource equal to "Y" selects
 * an NTP client tried against a comma-separated server list; any other value selects the device
 * clock.
 */
package tw.com.zenlatec.authsdk.utils;

import android.text.TextUtils;
import android.util.Log;

import tw.com.zenlatec.authsdk.AuthSDK;
import tw.com.zenlatec.authsdk.R;

public final class ClockProvider {
    public static final ClockProvider INSTANCE = new ClockProvider();
    public static TimeSource clock;

    public final synchronized void refreshClock() {
        if (clock == null || !clock.isSynced()) {
            TimeSource timeSource;
            if (TextUtils.equals(AuthSDK.getCONTEXT().getString(R.string.zenlatec_fido_pattern_auth_time_use_ntp), "Y")) {
                NtpTimeClient ntpClient = new NtpTimeClient();
                timeSource = ntpClient;

                String servers = AuthSDK.getCONTEXT().getString(R.string.zenlatec_fido_ntp_server);
                if (TextUtils.isEmpty(servers)) {
                    Log.e("t", "something went wrong when trying to initialize TrueTime : config cannot be null or empty");
                }

                // try the configured servers in order until one succeeds
                for (String host : servers.split(",")) {
                    try {
                        // Hosts are trimmed; a failing host is only logged before the next one is
                        // tried.
                        ntpClient.initialize(host.trim());
                        break;
                    } catch (Exception e) {
                        Log.e("t", "something went wrong when trying to initialize TrueTime : " + e.getMessage());
                    }
                }
            } else {
                timeSource = new DeviceClock();
            }

            // The NTP client is stored even if every host failed, and a later refresh rebuilds it
            // whenever isSynced reports false.
            clock = timeSource;
        }

    }
}
