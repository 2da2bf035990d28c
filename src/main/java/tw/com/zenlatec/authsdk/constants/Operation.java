package tw.com.zenlatec.authsdk.constants;

/**
 * The UAF operation names written into a response's OperationHeader.op.
 */
public enum Operation {
    //註冊
    REG("Reg"),
    //認證
    AUTH("Auth"),;

    private String op;

    Operation(String op) {
        this.op = op;
    }

    public String getOp() {
        return op;
    }
}
