package fido.model;

/**
 * The same callback as ResultCallback, under the name the ASM handlers implement.
 */
public interface AuthenticatorListener extends ResultCallback {
}
