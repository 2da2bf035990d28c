/*
 * Output of registration: one assertion string, printed quoted by toString.
 */
package app.asm.message;

public final class RegisterOut {
    public String assertion;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RegisterOut{assertion='").append(this.assertion).append('\'').append('}');
        return builder.toString();
    }
}
