/*
 * Wraps a form type code, with a name and an order, and converts between lists of codes and lists
 * of these wrappers.
 */
package com.bramelor.tube.ta.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeputyFormType implements Serializable {
    private String FormType;

    public String getFormType() {
        return FormType;
    }

    private String FormTypeName;

    private int Order;

    public DeputyFormType(String formType) {
        this.FormType = formType;
    }

    public static List<DeputyFormType> createDeputyFormTypes(List<String> formTypes) {

        List<DeputyFormType> result = new ArrayList<>();

        // The result keeps input order; a null list throws NullPointerException in this loop.
        for (String formType : formTypes) {
            result.add(new DeputyFormType(formType));
        }

        return result;
    }

    public static List<String> createFormTypes(List<DeputyFormType> deputyFormTypes) {

        List<String> result = new ArrayList<>();

        // Only FormType is read, so names and order are dropped when converting back to codes.
        for (DeputyFormType deputyFormType : deputyFormTypes) {
            result.add(deputyFormType.getFormType());
        }

        return result;
    }

    public String getFormTypeName() {
        return FormTypeName;
    }
}
