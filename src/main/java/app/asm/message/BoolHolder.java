/*
 * Immutable object wrapper around a single boolean set once in the constructor.
 */
package app.asm.message;

public final class BoolHolder {
    public final boolean value;

    public BoolHolder(boolean value) {
        this.value = value;
    }
}
