/*
 * Holds the input for an authentication call: the request string, a user name, a display name and
 * a map of extra string data. It has no checks, and toString prints all four fields with the
 * strings in single quotes.
 */
package tw.com.zenlatec.authsdk.to;

import java.util.HashMap;

public class DoAuthReq {
    private String req;
    private String userName;
    /**
     * Extra key/value strings sent along with the request; the type is HashMap, so the setter
     * accepts only that class.
     */
    private HashMap<String,String> extsData;
    private String displayName;

    @Override
    public String toString() {
        return "DoAuthReq{" +
                "req='" + req + '\'' +
                ", userName='" + userName + '\'' +
                ", extsData=" + extsData +
                ", displayName='" + displayName + '\'' +
                '}';
    }

    public String getDisplayName() {
        return displayName;
    }

    public HashMap<String, String> getExtsData() {
        return extsData;
    }

    public String getReq() {
        return req;
    }

    public String getUserName() {
        return userName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setExtsData(HashMap<String,String> extsData) {
        this.extsData = extsData;
    }

    public void setReq(String req) {
        this.req = req;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
