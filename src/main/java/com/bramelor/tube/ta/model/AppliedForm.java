/*
 * Holds one form type entry with its order, display name and type code, and tells absence forms
 * apart by their type code.
 */
package com.bramelor.tube.ta.model;

public class AppliedForm {
    private static final String TYPE_ABSENCE_FORM = "AbsenceForm";

    private int Order;
    private String FormTypeName;
    private String FormType;

    public String getFormTypeName() {
        return FormTypeName;
    }

    public boolean isAbsenceForm() {
        // Comparing from the constant side means a null FormType gives false rather than an
        // exception.
        return TYPE_ABSENCE_FORM.equals(FormType);
    }

    @Override
    public String toString() {
        return "AppliedForm{" +
                "Order=" + Order +
                ", FormTypeName='" + FormTypeName + '\'' +
                ", FormType='" + FormType + '\'' +
                '}';
    }
}
