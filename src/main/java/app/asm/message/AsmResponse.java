/*
 * Mutable result holder pairing an AsmStatus with an optional detail text and untyped response
 * data; toString concatenates all three, null fields printing as null.
 */
package app.asm.message;

import uaf.asm.AsmStatus;

public final class AsmResponse {
    public AsmStatus statusCode;
    public Object responseData;
    public String detail;

    @Override
    public final String toString() {
        return "ASMResponse{statusCode=" + this.statusCode + ", detail='" + this.detail + ", responseData=" + this.responseData + '}';
    }
}
