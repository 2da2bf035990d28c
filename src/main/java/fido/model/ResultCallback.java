package fido.model;

/**
 * Receives the authenticator's RegisterResponse or SignResponse as an untyped object.
 */
public interface ResultCallback {
    void onResponse(Object response);
}
