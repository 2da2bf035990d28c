/*
 * Pairs a UAF response string with a context string; neither field is checked and either may be
 * null.
 */
package tw.com.zenlatec.authsdk.to;

public class SendUAFResponse {
	private String uafResponse;
	private String context;

	@Override
	public String toString() {
		// Both values are quoted, e.g. SendUAFResponse{uafResponse='x', context='y'}.
		final StringBuilder sb = new StringBuilder("SendUAFResponse{");
		sb.append("uafResponse='").append(uafResponse).append('\'');
		sb.append(", context='").append(context).append('\'');
		sb.append('}');
		return sb.toString();
	}

	public String getContext() {
		return context;
	}

	public String getUafResponse() {
		return uafResponse;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public void setUafResponse(String uafResponse) {
		this.uafResponse = uafResponse;
	}
}
