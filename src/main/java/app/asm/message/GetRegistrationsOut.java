/*
 * One registration entry linking an application id, key id and aaid to an authenticator index,
 * which is 0 when unset; toString prints all four.
 */
package app.asm.message;

public final class GetRegistrationsOut {
    public String appid;
    public String keyId;
    public String aaid;
    public int authenticatorIndex;

    @Override
    public final String toString() {
        return "GetRegistrationsOut{appid='" + this.appid + '\'' +
                ", keyId='" + this.keyId + '\'' +
                ", aaid='" + this.aaid + '\'' +
                ", authenticatorIndex=" + this.authenticatorIndex + '}';
    }
}
