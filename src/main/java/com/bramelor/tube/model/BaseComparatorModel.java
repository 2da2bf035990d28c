/*
 * Gives subclasses value-based equality and hashing by reflection. equals compares every field
 * declared directly on the runtime class, including private and static ones. hashCode sums the
 * hashes of only the fields marked with KeyAnnotation. Reflection failures are logged through
 * ExceptionTracker and printed rather than thrown.
 */
package com.bramelor.tube.model;

import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.tube.annotation.KeyAnnotation;

import java.lang.reflect.Field;

/**
 * <p>
 * 基礎的比較資料
 * </p>
 */
public class BaseComparatorModel {

    @Override
    public boolean equals(Object o) {
        // Object.equals is identity, so the same instance returns true without reading any field.
        if (super.equals(o)) return true;
        // An exact class match is required, so a subclass instance never equals an instance of its
        // parent or of a sibling class.
        if (o == null || getClass() != o.getClass()) return false;

        // getDeclaredFields covers only the runtime class's own fields, so fields inherited from a
        // superclass take no part in the comparison.
        Field[] fields = this.getClass().getDeclaredFields();

        for (Field f : fields)
        {
            // Needed because subclass fields are private; without it f.get throws
            // IllegalAccessException and the value stays null.
            f.setAccessible(true);

            Object thisValue = null;
            Object otherValue = null;

            // If a read fails, the value stays null, so a read that fails on both sides falls into
            // the both-null case below and counts as equal.
            try { thisValue = f.get(this); } catch (IllegalAccessException e) { ExceptionTracker.logHandledException(e); e.printStackTrace(); }
            try { otherValue = f.get(o); } catch (IllegalAccessException e) { ExceptionTracker.logHandledException(e); e.printStackTrace(); }

            // Both null counts as equal, exactly one null as unequal, and otherwise the field
            // value's own equals decides.
            if (thisValue == null && otherValue == null) continue;
            if (thisValue == null || otherValue == null)
                return false;
            if (!thisValue.equals(otherValue)) return false ;
        }
        return true;
    }

    /**
     * Only fields marked KeyAnnotation are summed. If no field is marked, or all marked fields are
     * null, the result is 0.
     */
    @Override
    public int hashCode() {

        Field[] fields = getClass().getDeclaredFields();

        int h = 0;

        for (Field f : fields) {

            try {
                KeyAnnotation annotation = f.getAnnotation(KeyAnnotation.class);
                if (annotation != null)
                {
                    f.setAccessible(true);
                    // A null marked field makes hashCode() throw NullPointerException, which the
                    // catch below absorbs, so that field adds nothing. The sum ignores field order
                    // and wraps on int overflow.
                    h += f.get(this).hashCode();
                }

            } catch (Exception e) { ExceptionTracker.logHandledException(e); e.printStackTrace(); }

        }

        return h;
    }
}
