/*
 * Holds a registration reply, an operation header, an fcParams string and a list of
 * AuthenticatorRegistrationAssertion objects, set and read through plain accessors with no checks.
 */
package tw.com.zenlatec.authsdk.to;

import java.util.List;

public class RegistrationResponse {

  private OperationHeader header;
  private String fcParams;
  private List<AuthenticatorRegistrationAssertion> assertions;

  public List<AuthenticatorRegistrationAssertion> getAssertions() {
    return assertions;
  }

  public String getFcParams() {
    return fcParams;
  }

  public OperationHeader getHeader() {
    return header;
  }

  public void setAssertions(List<AuthenticatorRegistrationAssertion> assertions) {
    this.assertions = assertions;
  }

  public void setFcParams(String fcParams) {
    this.fcParams = fcParams;
  }

  public void setHeader(OperationHeader header) {
    this.header = header;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("RegistrationResponse{");
    // Nested header and assertions print through their own toString, and null fields appear as
    // null.
    sb.append("header=").append(header);
    sb.append(", fcParams='").append(fcParams).append('\'');
    sb.append(", assertions=").append(assertions);
    sb.append('}');
    return sb.toString();
  }
}
