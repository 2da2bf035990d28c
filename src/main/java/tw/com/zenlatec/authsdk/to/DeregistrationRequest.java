/*
 * Carries a deregistration request made of one operation header and a list of authenticators, each
 * checked by its own validate method. validate gathers the names of missing parts and reports them
 * together at the end. A nested validate call may throw first and end the check early.
 */
package tw.com.zenlatec.authsdk.to;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tw.com.zenlatec.authsdk.exception.InvalidArgumentException;
import tw.com.zenlatec.authsdk.exception.RequiredFieldException;
import tw.com.zenlatec.authsdk.exception.UnknownException;

public class DeregistrationRequest {

    private List<DeregisterAuthenticator> authenticators;
    private OperationHeader header;

    public List<DeregisterAuthenticator> getAuthenticators() {
        return authenticators;
    }

    public OperationHeader getHeader() {
        return header;
    }

    public void setAuthenticators(List<DeregisterAuthenticator> authenticators) {
        this.authenticators = authenticators;
    }

    public void setHeader(OperationHeader header) {
        this.header = header;
    }

    @Override
    public String toString() {
        return "DeregistrationRequest{" +
                "header=" + header +
                ", authenticators=" + authenticators +
                '}';
    }

    /**
     * Calls header.validate() before it looks at the authenticators, so a bad header stops the
     * check there. Example: a null header and an empty authenticator list give one
     * RequiredFieldException whose message lists [header, authenticators].
     */
    public void validate() throws InvalidArgumentException, RequiredFieldException, UnknownException {
        List<String> requiredFields = new ArrayList<String>();
        if (header == null)
            requiredFields.add("header");
        else
            header.validate();

        if (authenticators != null && !authenticators.isEmpty()) {
            for (DeregisterAuthenticator deregisterAuthenticator : authenticators) {
                deregisterAuthenticator.validate();
            }
        } else {
            requiredFields.add("authenticators");
        }
        if (requiredFields.size() > 0)
            throw new RequiredFieldException("DeregisterAuthenticator:" + Arrays.toString(requiredFields.toArray(new String[0])));
    }
}
