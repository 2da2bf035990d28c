/*
 * Mutable bean for four channel-binding strings, suitable for Gson (de)serialization. Three fields
 * map to JSON keys that match their Java names, while cidPubkey is bound to the snake_case key. No
 * field is validated or required, and any field may be null.
 */
package tw.com.zenlatec.authsdk.to;

import com.google.gson.annotations.SerializedName;

public class ChannelBinding {
    private String serverEndPoint;
    private String tlsServerCertificate;
    private String tlsUnique;
    /**
     * Gson reads and writes this field under the key cid_pubkey; without the annotation it would
     * use cidPubkey.
     */
    @SerializedName("cid_pubkey")
    private String cidPubkey;

    /**
     * The explicit no-argument constructor leaves all fields null, ready to be filled by Gson or
     * the setters.
     */
    public ChannelBinding() {
    }

    public String getCidPubkey() {
        return cidPubkey;
    }

    public String getServerEndPoint() {
        return serverEndPoint;
    }

    public String getTlsServerCertificate() {
        return tlsServerCertificate;
    }

    public String getTlsUnique() {
        return tlsUnique;
    }

    public void setCidPubkey(String cidPubkey) {
        this.cidPubkey = cidPubkey;
    }

    public void setServerEndPoint(String serverEndPoint) {
        this.serverEndPoint = serverEndPoint;
    }

    public void setTlsServerCertificate(String tlsServerCertificate) {
        this.tlsServerCertificate = tlsServerCertificate;
    }

    public void setTlsUnique(String tlsUnique) {
        this.tlsUnique = tlsUnique;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes; a null field appears as 'null', because
        // StringBuilder.append(String) writes null as text.
        final StringBuilder sb = new StringBuilder("ChannelBinding{");
        sb.append("serverEndPoint='").append(serverEndPoint).append('\'');
        sb.append(", tlsServerCertificate='").append(tlsServerCertificate).append('\'');
        sb.append(", tlsUnique='").append(tlsUnique).append('\'');
        sb.append(", cidPubkey='").append(cidPubkey).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
