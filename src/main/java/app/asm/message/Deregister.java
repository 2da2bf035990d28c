/*
 * Holds the user name for a deregistration; toString prints it quoted, or null when unset.
 */
package app.asm.message;

public final class Deregister {
    public String username;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Deregister{username='").append(this.username).append('\'').append('}');
        return builder.toString();
    }
}
