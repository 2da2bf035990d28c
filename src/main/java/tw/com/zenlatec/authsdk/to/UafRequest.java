/*
 * Base request carrying an operation header, a challenge and a policy. Subclasses such as
 * RegistrationRequest call this validate first and then add their own checks, while
 * OperationHeader and PolicyVo each validate their nested rules.
 */
package tw.com.zenlatec.authsdk.to;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import tw.com.zenlatec.authsdk.exception.InvalidArgumentException;
import tw.com.zenlatec.authsdk.exception.RequiredFieldException;
import tw.com.zenlatec.authsdk.exception.UnknownException;

public class UafRequest {
	private OperationHeader header;
	private String challenge;
	private PolicyVo policy;

	public String getChallenge() {
		return challenge;
	}

	public OperationHeader getHeader() {
		return header;
	}

	public PolicyVo getPolicy() {
		return policy;
	}

	public void setChallenge(String challenge) {
		this.challenge = challenge;
	}

	public void setHeader(OperationHeader header) {
		this.header = header;
	}

	public void setPolicy(PolicyVo policy) {
		this.policy = policy;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("UafRequest{");
		sb.append("header=").append(header);
		sb.append(", challenge='").append(challenge).append('\'');
		sb.append(", policy=").append(policy);
		sb.append('}');
		return sb.toString();
	}

	public void validate() throws InvalidArgumentException,
			RequiredFieldException, UnknownException {
		final List<String> errors = new ArrayList<>();
		// A present header is validated at once, so its own exception can escape before a missing
		// challenge or policy is reported.
		if (header == null) {
			errors.add("header");
		} else {
			header.validate();
		}
		if (TextUtils.isEmpty(challenge)) {
			errors.add("challenge");
		}
		// Policy is validated only if the header check did not throw.
		if (policy == null) {
			errors.add("policy");
		} else {
			policy.validate();
		}
		// With header null and challenge empty, the message is "AuthenticationRequest:[header,
		// challenge]".
		if (errors.size() > 0) {
			throw new RequiredFieldException("AuthenticationRequest:"
					+ errors);
		}
	}
}
