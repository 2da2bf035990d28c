/*
 * Tracks the app's current display language in a lazily created singleton and models the language
 * lists returned by two web API endpoints. init seeds the current language from the stored
 * preference code, or from a string resource when none is stored. Until init or
 * setCurrentLanguageAndUpdateConfiguration has run, getCurrentLanguage returns null. Switching
 * language stores the new code and, when it differs from the stored one, first clears the cached
 * department data and company parameters. Language objects turn their code into a Locale, and
 * AvailableLanguages wraps one so it can be offered as a dialog choice.
 */
package com.bramelor.tube.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.tube.R;
import com.bramelor.tube.TubeApp;
import com.bramelor.tube.controller.SimpleAPIClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageManager {

    private static final String PREFERENCE_LOCALE_LANGUAGE_KEY = "language";

    /**
     * volatile so the double-checked lock in getInstance publishes a fully constructed instance to
     * other threads.
     */
    private static volatile LanguageManager sLanguageManager;

    /**
     * The unlocked read serves the common case. The second check inside the lock stops two threads
     * that both saw null from each creating an instance.
     */
    public static LanguageManager getInstance() {
        if (sLanguageManager != null) return sLanguageManager;
        synchronized (LanguageManager.class) {
            if (sLanguageManager != null) return sLanguageManager;
            sLanguageManager = new LanguageManager();
        }
        return sLanguageManager;
    }

    /**
     * Both branches build a code-only Language, so getName on the current language returns null
     * until something calls setName.
     */
    public static void init(Context context) {
        final String languageCode = TubeApp.preferencesHelper.getLanguageCode();
        if (!TextUtils.isEmpty(languageCode)) {
            getInstance().mCurrentLanguage = new CompanyLanguage.Language(languageCode);
        } else {
            getInstance().mCurrentLanguage = new CompanyLanguage.Language(context.getString(R.string.lanuage_code));
        }
    }

    /**
     * Null until init or setCurrentLanguageAndUpdateConfiguration runs.
     */
    private CompanyLanguage.Language mCurrentLanguage;  // 當前語系

    /**
     * languageCode must not be null, because equals is called on it. The new code is compared with
     * the stored one before it is saved, so caches are cleared only on a real change. For example,
     * stored "zh-TW" and new "en" clears them, while saving "en" again keeps them.
     */
    public void setCurrentLanguageAndUpdateConfiguration(Context context, String languageCode) {
        String preCode = TubeApp.preferencesHelper.getLanguageCode();
        if (!languageCode.equals(preCode)) {
            // 非同語系，清空部門暫存
            SharedPreferencesHelper.getInstance(context).putString("MyTeamDepartments.cache", "").commit();
            TubeApp.preferencesHelper.setCompanyParametersList(new ArrayList<>());
        }
        mCurrentLanguage = new CompanyLanguage.Language(languageCode);
        TubeApp.preferencesHelper.setLanguageCode(languageCode);
    }


    public CompanyLanguage.Language getCurrentLanguage() {
        return mCurrentLanguage;
    }


    /**
     * 用於web api 獲取所有語系
     */
    @SimpleAPIClient.ApiRequest(domain = SimpleAPIClient.DomainUrl.Tube, get = CompanyLanguage.CompanyLanguageResponse.class, path = "DefaultLanguage/GetCompany")
    public static class CompanyLanguage {

        /**
         * Gson fills these two fields from the "AvailableLanguages" and "DefaultLanguage" JSON
         * keys, and a field stays null when the response omits its key.
         */
        @SerializedName("AvailableLanguages")
        private List<Language> mAvailableLanguages;
        @SerializedName("DefaultLanguage")
        private Language mDefault;

        /**
         * Private, so instances come from deserialization rather than from callers.
         */
        private CompanyLanguage() {
        }

        public Language getDefault() {
            return mDefault;
        }

        public List<Language> getAvailableLanguages() {
            return mAvailableLanguages;
        }

        @Override
        public String toString() {
            return "CompanyLanguage{" +
                    "mAvailableLanguages=" + mAvailableLanguages +
                    ", mDefault=" + mDefault +
                    '}';
        }


        /**
         * Holds a language code and an optional display name. toLocale and equals both read the
         * code, so it is expected to be non-null.
         */
        public static class Language {

            private String code;
            private String name;

            public Language(String displayLanguageCode, String displayNameUsedForSelection) {
                this.code = displayLanguageCode;
                this.name = displayNameUsedForSelection;
            }

            /**
             * Leaves name null, and setName can supply it later.
             */
            public Language(String englishLanguageCode) {
                this.code = englishLanguageCode;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public Locale getLocale() {
                return toLocale();
            }

            public String getName() {
                return name;
            }

            /**
             * Splits a hyphenated code into language and region, so "zh-TW" gives Locale("zh",
             * "TW"). A hyphenated code that contains "en" keeps only the trimmed part before the
             * hyphen, so "en-US" gives Locale("en"). A code with no hyphen becomes a language-only
             * Locale. "zh-" splits into one element, so reading the region throws; that exception,
             * like one from a null code, is logged and the device default Locale is returned.
             */
            public Locale toLocale() {
                try {
                    if (getCode().contains("-")) {
                        String[] codeWithRegion = getCode().split("-");
                        if (getCode().contains("en")) {
                            return new Locale(codeWithRegion[0].trim());
                        } else {
                            return new Locale(codeWithRegion[0], codeWithRegion[1]);
                        }
                    } else {
                        return new Locale(getCode());
                    }
                } catch (Exception e) {
                    ExceptionTracker.logHandledException(e);
                }
                return Locale.getDefault();
            }

            /**
             * This overloads equals with a String parameter and does not override Object.equals.
             * It compares codes case-insensitively, so "EN" matches "en".
             */
            public boolean equals(String languageCode) {
                return this.getCode().equalsIgnoreCase(languageCode);
            }

            @Override
            public String toString() {
                return "Language{" +
                        ", code='" + code + '\'' +
                        ", name='" + name + '\'' +
                        '}';
            }
        }

        /**
         * Response type that the ApiRequest annotation names as the GET result for this endpoint.
         */
        public class CompanyLanguageResponse extends SimpleAPIClient.Response<CompanyLanguage> {
        }
    }

    /**
     * Adapts a Language to DialogUtils.ChoiceItem so a choice dialog can show it, with the
     * language's name as the visible text.
     */
    public static class AvailableLanguages implements DialogUtils.ChoiceItem {
        private CompanyLanguage.Language language;

        public AvailableLanguages(CompanyLanguage.Language language) {
            this.language = language;
        }

        @Override
        public CharSequence getText() {
            return language.getName();
        }

        @Override
        public int getId() {
            // Language does not override hashCode, so the id follows object identity: two wrappers
            // around separate Language objects with the same code get different ids.
            return language.hashCode();
        }

        public String getCode() {
            return language.getCode();
        }

        @Override
        public String toString() {
            return "AvailableLanguages{" +
                    "language=" + language +
                    '}';
        }
    }


    /**
     * 用於web api 獲取所有語系
     */
    @SimpleAPIClient.ApiRequest(domain = SimpleAPIClient.DomainUrl.Tube, get = CompanyLanguage.CompanyLanguageResponse.class, path = "companyParameters/CompanyLanguage")
    public static class CompanyParameterLanguage {

        /**
         * Same JSON shape as CompanyLanguage, filled from the company parameters endpoint.
         */
        @SerializedName("AvailableLanguages")
        private List<Language> mAvailableLanguages;
        @SerializedName("DefaultLanguage")
        private Language mDefault;

        private CompanyParameterLanguage() {
        }

        public Language getDefault() {
            return mDefault;
        }

        public List<Language> getAvailableLanguages() {
            return mAvailableLanguages;
        }

        @Override
        public String toString() {
            return "CompanyLanguage{" +
                    "mAvailableLanguages=" + mAvailableLanguages +
                    ", mDefault=" + mDefault +
                    '}';
        }

        /**
         * Matches CompanyLanguage.Language except for how toLocale handles region codes.
         */
        public static class Language {

            private String code;
            private String name;

            public Language(String displayLanguageCode, String displayNameUsedForSelection) {
                this.code = displayLanguageCode;
                this.name = displayNameUsedForSelection;
            }

            public Language(String englishLanguageCode) {
                this.code = englishLanguageCode;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public Locale getLocale() {
                return toLocale();
            }

            public String getName() {
                return name;
            }

            /**
             * Keeps the region for every hyphenated code, so "en-US" gives Locale("en", "US")
             * here. A code such as "en-" has no region element, so the lookup throws, the
             * exception is logged and the device default Locale is returned.
             */
            public Locale toLocale() {
                try {
                    if (getCode().contains("-")) {
                        String[] codeWithRegion = getCode().split("-");
                        return new Locale(codeWithRegion[0], codeWithRegion[1]);
                    } else {
                        return new Locale(getCode());
                    }
                } catch (Exception e) {
                    ExceptionTracker.logHandledException(e);
                }
                return Locale.getDefault();
            }

            public boolean equals(String languageCode) {
                return this.getCode().equalsIgnoreCase(languageCode);
            }

            @Override
            public String toString() {
                return "Language{" +
                        ", code='" + code + '\'' +
                        ", name='" + name + '\'' +
                        '}';
            }
        }

        public class CompanyLanguageResponse extends SimpleAPIClient.Response<CompanyLanguage> {
        }
    }
}
