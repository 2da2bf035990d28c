/*
 * Holds a policy as a list of accepted groups, each a list of MatchCriteria, plus an optional list
 * of disallowed criteria. validate runs MatchCriteria.validate on every criterion, accepted ones
 * first. It stops at the first exception thrown by any of them.
 */
package tw.com.zenlatec.authsdk.to;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tw.com.zenlatec.authsdk.exception.InvalidArgumentException;
import tw.com.zenlatec.authsdk.exception.RequiredFieldException;
import tw.com.zenlatec.authsdk.exception.UnknownException;

public class PolicyVo {
    private List<List<MatchCriteria>> accepted;
    private List<MatchCriteria> disallowed;

    public List<List<MatchCriteria>> getAccepted() {
        return accepted;
    }

    public List<MatchCriteria> getDisallowed() {
        return disallowed;
    }

    public void setAccepted(List<List<MatchCriteria>> accepted) {
        this.accepted = accepted;
    }

    public void setDisallowed(List<MatchCriteria> disallowed) {
        this.disallowed = disallowed;
    }

    @Override
    public String toString() {
        return "PolicyVo{" +
                "accepted=" + accepted +
                ", disallowed=" + disallowed +
                '}';
    }

    public void validate() throws InvalidArgumentException, RequiredFieldException, UnknownException {
        List<String> requiredFields = new ArrayList<String>();

        // A null or empty accepted list adds an entry to requiredFields. An accepted list holding
        // only empty inner lists passes, since the outer list itself is not empty.
        if (accepted != null && !accepted.isEmpty()) {
            for (List<MatchCriteria> matchCriteriaList : accepted) {
                for (MatchCriteria matchCriteria : matchCriteriaList) {
                    matchCriteria.validate();
                }
            }
        } else {
            requiredFields.add("header");
        }

        if (disallowed != null) {
            for (MatchCriteria matchCriteria : disallowed) {
                matchCriteria.validate();
            }
        }
        // The missing-field report comes only after every criterion has passed. So a null accepted
        // list with a bad disallowed entry throws that entry's error instead.
        if (requiredFields.size() > 0)
            throw new RequiredFieldException("PolicyVo:" + Arrays.toString(requiredFields.toArray(new String[0])));
    }

}
