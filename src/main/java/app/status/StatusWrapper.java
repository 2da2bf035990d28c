/*
 * Pairs a command status with a message; the message starts empty, the status null.
 */
package app.status;

import internal.UafCommandStatus;

public final class StatusWrapper
{
    public UafCommandStatus status;
    public String message;

    // Constructor

    public StatusWrapper()
    {
        this.message = "";
    }
}
