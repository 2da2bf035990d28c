/*
 * One stored key registration row: user, aaid, facet and application ids, key handle and id, ASM
 * token, authenticator index and creation time; AsmStorageDao fills it from and saves it to the
 * database.
 */
package app.asm.model;

import java.util.Date;

public final class StorageRecord {
    public String username;
    public String aaid;
    public String facetId;
    public String appId;
    public String keyHandle;
    public String keyId;
    public String asmToken;
    public int authenticatorIndex;
    public Date createTime;

    @Override
    public final String toString() {
        // The facetId field prints under the label callerId, and the prefix reads ASMStorage, the
        // same name as the table.
        StringBuilder builder = new StringBuilder("ASMStorage{username='").append(this.username).append('\'').append(", aaid='").append(this.aaid)
                .append('\'').append(", callerId='").append(this.facetId).append('\'').append(", appId='").append(this.appId)
                .append('\'').append(", keyHandle='").append(this.keyHandle).append('\'').append(", keyId='").append(this.keyId)
                .append('\'').append(", asmToken='").append(this.asmToken).append('\'').append(", authenticatorIndex=")
                .append(this.authenticatorIndex).append(", createTime=").append(this.createTime).append('}');
        return builder.toString();
    }
}
