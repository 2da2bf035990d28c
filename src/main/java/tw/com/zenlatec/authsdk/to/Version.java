/*
 * Holds major and minor as nullable Integers so an unset part can be detected. validate throws
 * when either is null, and toCheckString renders the pair as a key for duplicate checks.
 */
package tw.com.zenlatec.authsdk.to;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import tw.com.zenlatec.authsdk.exception.RequiredFieldException;

/**
 * A UAF protocol version such as 1.1. Two versions are equal when major and minor are equal.
 */
public class Version {
    private Integer major;
    private Integer minor;

    public Version() {
    }

    public Version(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    public Integer getMajor() {
        return major;
    }

    public Integer getMinor() {
        return minor;
    }

    public void setMajor(Integer major) {
        this.major = major;
    }

    public void setMinor(Integer minor) {
        this.minor = minor;
    }

    /**
     * The form used to find duplicate versions, e.g. "1.1".
     */
    public String toCheckString() {
        // A null part prints as "null", as in "1.null", so such a key only matches another version
        // missing the same part.
        return major + "." + minor;
    }

    /**
     * Both parts are required.
     */
    public void validate() throws RequiredFieldException {
        // Both parts are checked before throwing, so one exception names every missing field; a
        // new Version() gives "Version:[major, minor]".
        List<String> requiredFields = new ArrayList<>();
        if (major == null) requiredFields.add("major");
        if (minor == null) requiredFields.add("minor");
        if (requiredFields.size() > 0) {
            throw new RequiredFieldException("Version:" + Arrays.toString(requiredFields.toArray(new String[0])));
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Version)) return false;
        Version version = (Version) o;
        // Objects.equals treats two null parts as equal, so two empty versions are equal. hashCode
        // uses the same two fields to stay consistent.
        return Objects.equals(major, version.major) && Objects.equals(minor, version.minor);
    }

    @Override
    public int hashCode() {
        return Objects.hash(major, minor);
    }

    @Override
    public String toString() {
        return "Version{" +
                "major=" + major +
                ", minor=" + minor +
                '}';
    }
}
