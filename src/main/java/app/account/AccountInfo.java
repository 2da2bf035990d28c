/*
 * Mutable holder pairing an alias with a data string, both initially null.
 */
package app.account;

public final class AccountInfo
{
    public String alias;
    public String data;
}
