/*
 * Input for deregistering one key: the application id and key id, both printed quoted by toString,
 * null fields as null.
 */
package app.asm.message;

public final class DeregisterIn {
    public String appID;
    public String keyID;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DeregisterIn{appID='").append(this.appID).append('\'').append(", keyID='")
                .append(this.keyID).append('\'').append('}');
        return builder.toString();
    }
}
