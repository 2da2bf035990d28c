package com.bramelor.baselibrary.utils;

/**
 * Holder for a value that a method hands back through a parameter.
 */
public class Ref<T> {
    private T mValue;

    public void setValue(T value) {
        mValue = value;
    }
}
