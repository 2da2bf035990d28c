/*
 * Two nullable counters, one for signing and one for registration, with a one-line bracketed
 * string form.
 */
package fido.model;

public final class Counters
{
    public Integer signCounter;
    public Integer regCounter;

    public final String toString()
    {
        return "Counters [signCounter=" + this.signCounter + ", regCounter=" + this.regCounter + "]";
    }
}
