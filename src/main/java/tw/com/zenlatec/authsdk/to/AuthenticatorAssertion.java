/*
 * Mutable bean that holds an assertion string, the name of its scheme and a list of extensions.
 * All fields begin as null and are changed only through setters. AuthenticatorSignAssertion
 * extends this class without adding anything.
 */
package tw.com.zenlatec.authsdk.to;

import java.util.List;

/**
 * An assertion together with the scheme it is encoded in and its extensions.
 */
public class AuthenticatorAssertion {

    private String assertionScheme;

    private String assertion;

    /**
     * Stored and returned as the same reference, so no copy is made on set or get.
     */
    private List<Extension> exts;

    public String getAssertion() {
        return assertion;
    }

    public String getAssertionScheme() {
        return assertionScheme;
    }

    public List<Extension> getExts() {
        return exts;
    }

    public void setAssertion(String assertion) {
        this.assertion = assertion;
    }

    public void setAssertionScheme(String assertionScheme) {
        this.assertionScheme = assertionScheme;
    }

    public void setExts(List<Extension> exts) {
        this.exts = exts;
    }

    @Override
    public String toString() {
        // Builds a readable dump in which absent fields show as null and exts uses the list's
        // toString.
        return "AuthenticatorAssertion{" +
                "assertionScheme='" + assertionScheme + '\'' +
                ", assertion='" + assertion + '\'' +
                ", exts=" + exts +
                '}';
    }
}
