/*
 * Serializable title and value pair for one row of an employee profile section. Its value-based
 * equality lets the section view skip duplicate rows.
 */
package com.bramelor.tube.fd.myteam.views;

import java.io.Serializable;

public class MyEmployeeProfileDetailItem implements Serializable {

    private String displayTitle;
    private String displayValue;

    public MyEmployeeProfileDetailItem(String displayTitle, String displayValue) {
        this.displayTitle = displayTitle;
        // A null or empty value is stored as "-", so the row always shows text and getDisplayValue
        // never returns null or empty.
        if (displayValue == null || displayValue.isEmpty()) {
            displayValue = "-";
        }
        this.displayValue = displayValue;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MyEmployeeProfileDetailItem that = (MyEmployeeProfileDetailItem) o;

        // Two items are equal only when both title and value match, with two null titles counting
        // as equal.
        if (displayTitle != null ? !displayTitle.equals(that.displayTitle) : that.displayTitle != null)
            return false;
        return displayValue != null ? displayValue.equals(that.displayValue) : that.displayValue == null;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals, using 0 for null, so equal items get equal hashes.
        int result = displayTitle != null ? displayTitle.hashCode() : 0;
        result = 31 * result + (displayValue != null ? displayValue.hashCode() : 0);
        return result;
    }
}
