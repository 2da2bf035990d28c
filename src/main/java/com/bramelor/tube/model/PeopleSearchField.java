/*
 * Holds company configuration flags that decide which contact fields people search may show, and
 * the request that asks the server for those flags. The request builds its code list from every
 * constant of the field enum, so adding a constant adds its code to the request. The response type
 * is bound to this collection, whose boolean values isDisplay reads back by code.
 */
package com.bramelor.tube.model;

import com.bramelor.tube.R;
import com.bramelor.tube.controller.SimpleAPIClient;

import java.util.ArrayList;
import java.util.List;

public class PeopleSearchField extends CompanyConfiguration.CompanyConfigurationCollection {

    /**
     * Each constant pairs the configuration code sent to the server with the string resource used
     * as its label.
     */
    public enum PeopleSearchFieldType{
        BUSINESS_PHONE("ShowBusinessPhone", R.string.SH_OfficialMobile),
        BUSINESS_EMAIL("ShowBusinessEmail",R.string.SH_CompanyMail),
        EXT_NUMBER("ShowExtNumber", R.string.SH_Ext);
        private String mCode;
        private int mNameResourceId;

        PeopleSearchFieldType(String code, int nameResourceId) {
            this.mCode = code;
            mNameResourceId = nameResourceId;
        }

        public String getCode() {
            return mCode;
        }

        public int getNameResourceId() {
            return mNameResourceId;
        }
    }


    /**
     * Key is a code such as a constant's getCode() value; what an absent key yields is decided by
     * getBoolValue in the parent collection.
     */
    public boolean isDisplay(String key) {
        return getBoolValue(key);
    }

    @SimpleAPIClient.ApiRequest(path = "CompanyConfigurationItem", post = PeopleSearchFieldResponse.class)
    public static class PeopleSearchFieldRequest {
        private List<String> Code;

        public PeopleSearchFieldRequest() {
            Code = createCode();

        }

        /**
         * Codes come in enum declaration order: ShowBusinessPhone, ShowBusinessEmail,
         * ShowExtNumber.
         */
        private List<String> createCode() {
            List<String> codes = new ArrayList<>();
            PeopleSearchFieldType[] types = PeopleSearchFieldType.values();
            for (PeopleSearchFieldType type : types) {
                codes.add(type.getCode());
            }

            return codes;
        }

    }

    public static class PeopleSearchFieldResponse extends SimpleAPIClient.Response<PeopleSearchField> {}

}
