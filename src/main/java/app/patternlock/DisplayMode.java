package app.patternlock;

/**
 * The pattern's current displaying mode.
 */
public enum DisplayMode {
    Correct,
    Animate,
    /**
     * The pattern callback sets Wrong after every failed check.
     */
    Wrong
}
