/*
 * Checked exception that carries an AsmStatus, either given directly, with no message, or set to
 * the generic error status when only a detail text is known.
 */
package app.asm.error;

import uaf.asm.AsmStatus;

public final class AsmException extends Exception {
    public final AsmStatus status;

    public AsmException(AsmStatus statusCode) {
        this.status = statusCode;
    }

    public AsmException(String detail) {
        super(detail);
        this.status = AsmStatus.UAF_ASM_STATUS_ERROR;
    }
}
