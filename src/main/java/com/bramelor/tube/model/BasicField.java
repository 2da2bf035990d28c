/*
 * One configurable profile field returned by the "CompanyConfigurationItem" request. The
 * FieldSetting, Names and FieldCode keys fill mFieldSetting, mNames and code. GsonSetValue must
 * then be called to set isDisplay, name and a lowercase code; until then isDisplay stays false.
 * The Field enum lists known field codes, and MyDataFields binds the list of fields to the
 * request.
 */
package com.bramelor.tube.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.bramelor.tube.controller.SimpleAPIClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BasicField implements Serializable {

    public static final transient String TAG_BasicField = "BasicField";

    private static final String TAG_FIELD_SETTING = "FieldSetting";
    private static final String TAG_NAMES = "Names";
    private static final String TAG_FIELD_CODE = "FieldCode";

    /**
     * The JSON key names come from the TAG_ constants, so renaming a Java field does not change
     * which key it reads.
     */
    @SerializedName(TAG_FIELD_SETTING)
    private FieldSetting mFieldSetting;
    @SerializedName(TAG_NAMES)
    private List<Name> mNames = new ArrayList<>();

    /**
     * Overwritten by GsonSetValue with the IsDisplay flag from mFieldSetting.
     */
    private boolean isDisplay = false;
    private boolean AllowRename;
    private String name;
    @SerializedName(TAG_FIELD_CODE)
    private String code;

    public BasicField GsonSetValue()
    {
        // mFieldSetting must be non-null at this point, or a NullPointerException is thrown.
        isDisplay = mFieldSetting.IsDisplay;
        // Takes the first name entry whatever its Language. Name.getText turns null or empty text
        // into "". With no entries, name keeps its earlier value.
        if (!mNames.isEmpty()) name = mNames.get(0).getText();
        // Lowercasing keeps codes consistent for callers that compare them; null stays null.
        code = code == null ? null : code.toLowerCase();
        return this;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isDisplay() {
        return isDisplay;
    }

    @Override
    public String toString() {
        return "BasicField{" +
                "mFieldSetting=" + mFieldSetting +
                ", mNames=" + mNames +
                ", isDisplay=" + isDisplay +
                ", name='" + name + '\'' +
                ", code='" + code + '\'' +
                '}';
    }

    /**
     * One localized text entry; getText never returns null.
     */
    private class Name {
        private String Language;
        private String Text;

        private String getText() {
            return TextUtils.isEmpty(Text) ? "" : Text;
        }

        @Override
        public String toString() {
            return "Name{" +
                    "Language='" + Language + '\'' +
                    ", Text='" + Text + '\'' +
                    '}';
        }
    }

    private class FieldSetting {

        private boolean IsDisplay;
        private List<Name> Aliases = new ArrayList<>();

        /**
         * Returns the first alias's text, or "" when there are no aliases.
         */
        private String getAliase() {
            return !Aliases.isEmpty() ? Aliases.get(0).getText() : "";
        }

        @Override
        public String toString() {
            return "FieldSetting{" +
                    "IsDisplay=" + IsDisplay +
                    '}';
        }
    }


    /**
     * Known field codes; EMPTY uses "-1".
     */
    public enum Field {
        EMPTY("-1"),
        BUSINESS_EMAIL("0410"),
        EXTENSION_NUMBER("0420"),
        BUSINESS_MOBILE("0430");

        private String code;
        private String displayCode;

        /**
         * The one-argument constructor sets displayCode to the same string as code.
         */
        Field(String code){ this(code, code); }

        Field(String code, String displayCode) {
            this.code = code;
            this.displayCode = displayCode;
        }

        /**
         * Returns the raw code, not displayCode.
         */
        public String getCode() {
            return code;
        }
    }

    /**
     * Named list type, so the response generic has a concrete type.
     */
    public static class BasicFields extends ArrayList<BasicField> {}

    public static class FieldsResponse extends SimpleAPIClient.Response<BasicFields>{}

    /**
     * 取基本訊息欄位
     */
    @SimpleAPIClient.ApiRequest(
            domain = SimpleAPIClient.DomainUrl.Tube,
            get = FieldsResponse.class,
            path = "CompanyConfigurationItem"
    )
    public static class MyDataFields extends BasicFields {
    }
}
