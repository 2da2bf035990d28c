/*
 * Builds a Context whose resources use a language stored in the SDK settings. Construct it with a
 * base context, call applyStoredLocale to set the stored locale on the held Configuration, then
 * call createLocalizedContext. Settings are read through AuthSDK.getCONTEXT(), not through the
 * context passed in.
 */
package tw.com.zenlatec.authsdk.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import tw.com.zenlatec.authsdk.AuthSDK;

public final class LocaleContextHolder {
  public final Configuration configuration;
  public final Context context;

  public LocaleContextHolder(Context context) {
    this.context = context;
    this.configuration = context.getResources().getConfiguration();
  }

  public LocaleContextHolder applyStoredLocale() {
    String language = AuthSDK.getCONTEXT().getSharedPreferences("AUTH_SDK_SETTING", Context.MODE_PRIVATE)
        .getString("language", null);
    String script = AuthSDK.getCONTEXT().getSharedPreferences("AUTH_SDK_SETTING", Context.MODE_PRIVATE)
        .getString("script", null);
    String region = AuthSDK.getCONTEXT().getSharedPreferences("AUTH_SDK_SETTING", Context.MODE_PRIVATE)
        .getString("region", null);

    // Without a stored language the configuration keeps its current locale. A null script or
    // region leaves that part unset, so "zh", "Hant", "TW" gives zh-Hant-TW, while "zh" alone
    // gives zh. Malformed values make Locale.Builder throw IllformedLocaleException.
    if (language != null) {
      Locale customLocale = new Locale.Builder()
          .setLanguage(language)
          .setScript(script)
          .setRegion(region)
          .build();

      configuration.setLocale(customLocale);
    }
    return this;
  }

  public Context createLocalizedContext() {
    // Returns a new context built from the held configuration.
    return context.createConfigurationContext(configuration);
  }
}
