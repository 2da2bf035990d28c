package tw.com.zenlatec.authsdk.exception;

import java.io.IOException;
import java.util.Locale;

/**
 * Exception class used to provide additional information to a generic `IOException`
 */
public class InvalidNtpServerResponseException extends IOException {

    public final String property;
    public final float actualValue;
    public final float expectedValue;

    /**
     * The basic class constructor
     *
     * @param message A description of the exception
     */
    public InvalidNtpServerResponseException(final String message) {
        super(message);
        // Placeholders so that all three public final fields are always assigned. "na" and 0 mean
        // no property was given.
        this.property = "na";
        this.actualValue = 0f;
        this.expectedValue = 0f;
    }

    /**
     * The primary constructor, to be used when providing a name value pair to the exception
     *
     * @param message       A format string describing the exception
     * @param property      The property name
     * @param actualValue   The actual property value
     * @param expectedValue The expected property value
     */
    public InvalidNtpServerResponseException(
            final String message,
            final String property,
            final float actualValue,
            final float expectedValue
    ) {
        // message is a format string that takes property, actual and expected in that order, for
        // example "%s was %f, expected %f". It is formatted with the device locale, so the decimal
        // separator may vary.
        super(String.format(Locale.getDefault(), message, property, actualValue, expectedValue));
        this.property = property;
        this.actualValue = actualValue;
        this.expectedValue = expectedValue;
    }
}
