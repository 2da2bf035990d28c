/*
 * Holds the input for a registration call: the request string, a user verification value, a
 * display name and a map of extra string data. It has no checks of its own.
 */
package tw.com.zenlatec.authsdk.to;

import java.util.HashMap;

public class DoRegReq {
    private String req;
    private String userVerification;
    /**
     * Extra key/value strings; the type is HashMap, so the setter accepts only that class.
     */
    private HashMap<String,String> extsData;
    private String displayName;

    /**
     * Output covers req, userVerification and displayName, with each string in single quotes.
     */
    @Override
    public String toString() {
        return "DoRegReq{" +
                "req='" + req + '\'' +
                ", userVerification='" + userVerification + '\'' +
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

    public String getUserVerification() {
        return userVerification;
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

    public void setUserVerification(String userVerification) {
        this.userVerification = userVerification;
    }
}
