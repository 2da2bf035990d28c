/*
 * Adds nothing to AuthenticatorAssertion; it only gives registration assertions their own type.
 */
package tw.com.zenlatec.authsdk.to;

public class AuthenticatorRegistrationAssertion extends AuthenticatorAssertion {
}
