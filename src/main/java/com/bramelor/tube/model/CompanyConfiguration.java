/*
 * Holds configuration entries that each pair a Code with string, boolean and integer value slots.
 * The nested collection finds an entry by its Code and returns one typed value from it, falling
 * back to a fixed default when the code is absent or the slot is empty, so callers never get null
 * back.
 */
package com.bramelor.tube.model;

import java.util.ArrayList;

public class CompanyConfiguration {
    private String Name;
    private String Code;
    private String StringValue;
    private boolean BoolValue;
    private Integer IntValue;

    /**
     * Only Name, Code and StringValue are printed; BoolValue and IntValue are left out.
     */
    @Override
    public String toString() {
        return "CompanyConfiguration{" +
                "Name='" + Name + '\'' +
                ", Code='" + Code + '\'' +
                ", StringValue='" + StringValue + '\'' +
                '}';
    }

    //container
    public static class CompanyConfigurationCollection extends ArrayList<CompanyConfiguration> {

        /**
         * Returns 0 both when no entry has this code and when the entry's IntValue is null, so the
         * two cases look the same to callers.
         */
        public Integer getIntValue(String stringConfiguration) {
            CompanyConfiguration companyConfiguration = getCompanyConfiguration(stringConfiguration);
            Integer result = 0;
            if (companyConfiguration != null && companyConfiguration.IntValue != null) {
                result = companyConfiguration.IntValue;
            }
            return result;
        }

        /**
         * Returns "" for a missing code or a null StringValue.
         */
        public String getStringValue(String stringConfiguration) {
            CompanyConfiguration companyConfiguration = getCompanyConfiguration(stringConfiguration);
            if ((companyConfiguration != null) && (companyConfiguration.StringValue != null)) {
                return companyConfiguration.StringValue;
            }
            return "";
        }

        /**
         * A missing code reads as false, the same as an entry whose BoolValue is false.
         */
        public boolean getBoolValue(String stringConfiguration) {
            CompanyConfiguration companyConfiguration = getCompanyConfiguration(stringConfiguration);
            return (companyConfiguration != null && companyConfiguration.BoolValue);
        }

        /**
         * Linear scan that returns the first entry whose Code equals the argument, so with
         * duplicate codes later entries are never read. The argument must not be null because
         * equals is called on it; entries with a null Code never match.
         */
        private CompanyConfiguration getCompanyConfiguration(String stringConfiguration) {
            for (CompanyConfiguration eachConfiguration : this) {
                if (stringConfiguration.equals(eachConfiguration.Code)) {
                    return eachConfiguration;
                }
            }
            return null;
        }

    }
}
