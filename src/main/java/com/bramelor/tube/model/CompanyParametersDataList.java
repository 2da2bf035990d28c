/*
 * A list of company parameter records, each with a code, display language name, id, sort order and
 * enable flag. The inner response type ties a list of these records to SimpleAPIClient's generic
 * response wrapper.
 */
package com.bramelor.tube.model;

import com.bramelor.tube.controller.SimpleAPIClient;

import java.util.ArrayList;
import java.util.List;

public class CompanyParametersDataList extends ArrayList<CompanyParametersDataList.CompanyParameters> {

    /**
     * Non-static inner class, so creating an instance needs an enclosing
     * CompanyParametersDataList.
     */
    public class CompanyParametersDataResponse extends SimpleAPIClient.Response<List<CompanyParameters>> {
    }

    public static class CompanyParameters {

        /**
         * Defaults of "", 0 and true stay in place for any field that is never set.
         */
        private String Code = "";
        private String LanguageName = "";
        private String CompanyParameterId = "";
        private int Sort = 0;
        private boolean Enable = true;

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public String getLanguageName() {
            return LanguageName;
        }

        public void setLanguageName(String languageName) {
            LanguageName = languageName;
        }

        public String getCompanyParameterId() {
            return CompanyParameterId;
        }

        public void setCompanyParameterId(String companyParameterId) {
            CompanyParameterId = companyParameterId;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int sort) {
            Sort = sort;
        }

        /**
         * This boolean overload of setCode writes Enable, not Code; the argument type decides
         * which field changes.
         */
        public void setCode(boolean code) {
            Enable = code;
        }

        public boolean getEnable() {
            return Enable;
        }
    }


}
