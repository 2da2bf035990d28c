/*
 * Represents one extension entry with an id, a data string and a flag that Gson reads from JSON as
 * fail_if_unknown. validate checks presence and id length. When the flag is true, it also requires
 * the id to be in AuthConstants.extensionKeys.
 */
package tw.com.zenlatec.authsdk.to;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import internal.AuthConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tw.com.zenlatec.authsdk.exception.RequiredFieldException;
import tw.com.zenlatec.authsdk.exception.UnknownException;

public class Extension {
    private String id;
    private String data;
    @SerializedName("fail_if_unknown")
    private Boolean failIfUnknown;

    public String getData() {
        return data;
    }

    public Boolean getFailIfUnknown() {
        return failIfUnknown;
    }

    public String getId() {
        return id;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setFailIfUnknown(Boolean failIfUnknown) {
        this.failIfUnknown = failIfUnknown;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void validate() throws RequiredFieldException, UnknownException {
        List<String> requiredFields = new ArrayList<String>();
        // An id counts as missing when it is null, empty or longer than 32 characters, so a
        // 33-character id is reported as "id".
        if (TextUtils.isEmpty(id) || id.length() > 32)
            requiredFields.add("id");

        if (data == null)
            requiredFields.add("data");

        if (failIfUnknown == null)
            requiredFields.add("fail_if_unknown");
        else
            if (failIfUnknown && !AuthConstants.extensionKeys.contains(id))
                throw new UnknownException("unknown extension id : " + id);

        if (requiredFields.size() > 0)
            throw new RequiredFieldException("Extension : " + Arrays.toString(requiredFields.toArray(new String[0])));
    }
}
