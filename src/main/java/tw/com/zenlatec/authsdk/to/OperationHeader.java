/*
 * Holds the header shared by operation messages: protocol version, operation name, application id,
 * server data and extensions. validate throws InvalidArgumentException at once for length errors
 * and passes each extension to Extension.validate. Only after that does it report a missing upv or
 * op.
 */
package tw.com.zenlatec.authsdk.to;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tw.com.zenlatec.authsdk.exception.InvalidArgumentException;
import tw.com.zenlatec.authsdk.exception.RequiredFieldException;
import tw.com.zenlatec.authsdk.exception.UnknownException;

public class OperationHeader {
    private Version upv;
    private String op;
    private String appID;
    private String serverData;
    private List<Extension> exts;

    public String getAppID() {
        return appID;
    }

    public List<Extension> getExts() {
        return exts;
    }

    public String getOp() {
        return op;
    }

    public String getServerData() {
        return serverData;
    }

    public Version getUpv() {
        return upv;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public void setExts(List<Extension> exts) {
        this.exts = exts;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public void setServerData(String serverData) {
        this.serverData = serverData;
    }

    public void setUpv(Version upv) {
        this.upv = upv;
    }

    public void validate() throws InvalidArgumentException, RequiredFieldException, UnknownException {
        List<String> requiredFields = new ArrayList<String>();
        if (upv == null) {
            requiredFields.add("upv");
        }
        // op counts as missing when it is null or empty, as judged by TextUtils.isEmpty.
        if (TextUtils.isEmpty(op)) {
            requiredFields.add("op");
        }
        // A null or empty appID is accepted; only a non-empty one over 512 characters fails. For
        // example, 513 characters gives "incorrect appid length : 513", even when upv is also
        // missing.
        if (!TextUtils.isEmpty(appID) && appID.length() > 512)
            throw new InvalidArgumentException("incorrect appid length : " + appID.length());

        // serverData may be null, but if present it must hold 1 to 1536 characters; an empty
        // string fails with length 0.
        if (serverData != null && (serverData.length() == 0 || serverData.length()>1536))
            throw new InvalidArgumentException("incorrect serverdata length : " + serverData.length());

        if (exts != null) {
            for (Extension extension : exts) {
                extension.validate();
            }
        }

        if (requiredFields.size() > 0) {
            throw new RequiredFieldException("OperationHeader:" + Arrays.toString(requiredFields.toArray(new String[0])));
        }
    }
}
