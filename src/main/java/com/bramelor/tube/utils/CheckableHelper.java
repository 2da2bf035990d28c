/*
 * Emptiness checks across several values. A list counts as empty when it is null or every element
 * reports isEmpty. Strings count as empty when each is null or "". An empty list or no arguments
 * yield true.
 */
package com.bramelor.tube.utils;

import android.text.TextUtils;

import java.util.List;

public class CheckableHelper {

    public interface Checkable {
        boolean isEmpty();
    }

    public static <T extends Checkable> boolean isEmpty(List<T> list) {
        if (list == null) {
            return true;
        }
        for (T t : list) {
            if (!t.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmpty(String... strings) {
        for (String s : strings) {
            if(!TextUtils.isEmpty(s)){
                return false;
            }
        }
        return true;
    }
}
