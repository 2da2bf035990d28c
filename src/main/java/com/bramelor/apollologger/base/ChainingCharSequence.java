/*
 * Wraps another CharSequence and renders it between a prefix and a suffix that subclasses supply,
 * both empty by default. The wrapped value can itself be a ChainingCharSequence, so toString
 * builds nested decorations from the inside out.
 */
package com.bramelor.apollologger.base;

public abstract class ChainingCharSequence implements CharSequence{

    private CharSequence charSequence;
    private StringBuilder stringBuilder;

    public ChainingCharSequence(CharSequence charSequence) {
        this.charSequence = charSequence;
    }

    /**
     * 前辍
     */
    protected String prefix() {
        return "";
    }

    /**
     * 後辍
     */
    protected String suffix() {
        return "";
    }

    @Override
    public String toString() {
        // Rebuilt on each call, so the wrapped text and the overridden affixes are read fresh each
        // time; prefix "[" and suffix "]" around "a" give "[a]".
        stringBuilder = new StringBuilder();
        return stringBuilder
                .append(prefix())
                .append(charSequence.toString())
                .append(suffix()).toString();
    }

    @Override
    public int length() {
        return 0;
    }

    @Override
    public char charAt(int index) {
        return 0;
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return null;
    }
}
