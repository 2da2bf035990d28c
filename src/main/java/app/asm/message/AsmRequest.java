/*
 * Mutable request holder whose integer type code selects the operation, with untyped arguments, an
 * optional authenticator index and a user name hash; toString turns the code into a readable
 * label.
 */
package app.asm.message;

public final class AsmRequest {
    public int requestType;
    public Object args;
    public String userNameHashStr;
    public Integer authenticatorIndex;

    @Override
    public final String toString() {
        // The local name shadows the field; it holds the label chosen for the code.
        String requestType;
        switch (this.requestType) {
            case 1:
                requestType = "GetInfo";
                break;
            case 2:
                requestType = "Register";
                break;
            case 3:
                requestType = "Authenticate";
                break;
            case 4:
                requestType = "Deregister";
                break;
            case 5:
                requestType = "GetRegistrations";
                break;
            case 6:
                requestType = "OpenSettings";
                break;
            case 7:
                requestType = "Deregister_System";
                break;
            case 8:
                requestType = "Deregister_Push";
                break;
            // Codes outside 1 to 8, such as 0 or 9, print as the text null rather than failing.
            default:
                requestType = "null";
                break;
        }

        // Null fields append as the text null, e.g. type 3 with no index gives
        // ASMRequest{requestType=Authenticate, authenticatorIndex=null, ...}.
        StringBuilder builder = new StringBuilder("ASMRequest{requestType=").append(requestType).append(", authenticatorIndex=")
                .append(this.authenticatorIndex).append(", userNameHashStr='").append(this.userNameHashStr).append('\'').append(", args=")
                .append(this.args).append('}');
        return builder.toString();
    }
}
