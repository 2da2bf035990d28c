/*
 * Contract for pattern listeners: check an entered pattern string and clear any feedback being
 * shown.
 */
package app.patternlock;

public abstract class PatternCallback {

    public abstract void verifyPattern(final String pattern);

    public abstract void clearFeedback();
}
