package app.strings;

public final class StringPair {
    /**
     * Both fields are public, mutable, and stay null until assigned.
     */
    public String first, second;
}
