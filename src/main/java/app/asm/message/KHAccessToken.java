/*
 * Holder of three strings, an application id, an ASM token and a caller id, set through setters
 * and read back only through toString or serialization.
 */
package app.asm.message;

import com.google.gson.annotations.SerializedName;

public final class KHAccessToken {

    /**
     * Gson serializes this field under the key a, and the next two under b and c, so renaming a
     * field does not change the serialized form.
     */
    @SerializedName("a")
    private String appId;

    @SerializedName("b")
    private String asmToken;

    @SerializedName("c")
    private String callerId;

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setAsmToken(String asmToken) {
        this.asmToken = asmToken;
    }

    public final void setCallerId(String callerId) {
        this.callerId = callerId;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("KHAccessToken{appId='").append(this.appId).append('\'').append(", asmToken='")
                .append(this.asmToken).append('\'').append(", callerId='").append(this.callerId).append('\'').append('}');
        return builder.toString();
    }
}
