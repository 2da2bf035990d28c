/*
 * Mutable bean for an authentication result, holding a header, an fcParams string and a list of
 * sign assertions. All fields start out null and are filled only through the setters. No
 * validation takes place, so any field may still be null when read.
 */
package tw.com.zenlatec.authsdk.to;

import java.util.List;

/*
 * Holds the assertions returned for an authentication request.
 */
public class AuthenticationResponse {
    //Please refer the OperationHeader class
    private OperationHeader header;

    /**
     * Kept as an opaque String; this class never parses or checks its contents.
     */
    private String fcParams;

    /**
     * The getter hands back this same list reference, so changes made by a caller show up here.
     */
    private List<AuthenticatorSignAssertion> assertions;

    public AuthenticationResponse() {
    }

    public List<AuthenticatorSignAssertion> getAssertions() {
        return assertions;
    }

    public String getFcParams() {
        return fcParams;
    }

    public OperationHeader getHeader() {
        return header;
    }

    public void setAssertions(List<AuthenticatorSignAssertion> assertions) {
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
        // Null fields print as the text null; the list is printed through its own toString.
        return "AuthenticationResponse{" +
                "header=" + header +
                ", fcParams='" + fcParams + '\'' +
                ", assertions=" + assertions +
                '}';
    }
}
