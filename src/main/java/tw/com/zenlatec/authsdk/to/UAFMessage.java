/*
 * Wraps a UAF protocol message string with an optional free-form JsonObject of extra data;
 * validate requires only the message.
 */
package tw.com.zenlatec.authsdk.to;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import tw.com.zenlatec.authsdk.exception.RequiredFieldException;

public class UAFMessage {
	private String uafProtocolMessage;

	/**
	 * No structure or check is applied here; any JSON object, or null, is kept as given.
	 */
	private JsonObject additionalData;

	public JsonObject getAdditionalData() {
		return additionalData;
	}

	public String getUafProtocolMessage() {
		return uafProtocolMessage;
	}

	public void setAdditionalData(JsonObject additionalData) {
		this.additionalData = additionalData;
	}

	public void setUafProtocolMessage(String uafProtocolMessage) {
		this.uafProtocolMessage = uafProtocolMessage;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("UAFMessage{");
		sb.append("uafProtocolMessage='").append(uafProtocolMessage).append(
				'\'');
		sb.append(", additionalData=").append(additionalData);
		sb.append('}');
		return sb.toString();
	}

	public void validate() throws RequiredFieldException {
		final List<String> errors = new ArrayList<>();
		// A null or empty message fails, giving the text
		// "AuthenticationRequest:[uafProtocolMessage]".
		if (TextUtils.isEmpty(uafProtocolMessage)) {
			errors.add("uafProtocolMessage");
		}
		if (errors.size() > 0) {
			throw new RequiredFieldException("AuthenticationRequest:"
					+ errors);
		}
	}
}
