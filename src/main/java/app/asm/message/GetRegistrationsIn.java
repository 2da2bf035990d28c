/*
 * Carries the user name whose registrations are requested; toString prints it quoted.
 */
package app.asm.message;

public final class GetRegistrationsIn {
    public String userName;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GetRegistrationsIn{userName='").append(this.userName).append('\'').append('}');
        return builder.toString();
    }
}
