/*
 * Describes one transaction to show: a content type, its content and optional PNG display
 * characteristics. validate enforces the required fields and their format, and TransactionAdapter
 * turns the object into JSON.
 */
package tw.com.zenlatec.authsdk.to;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tw.com.zenlatec.authsdk.exception.InvalidArgumentException;
import tw.com.zenlatec.authsdk.exception.RequiredFieldException;
import tw.com.zenlatec.authsdk.utils.Base64Utils;

public class Transaction implements Serializable {
	private String content;

	private String contentType;
	private DisplayPNGCharacteristicsDescriptor tcDisplayPNGCharacteristics;

	public String getContent() {
		return content;
	}

	public String getContentType() {
		return contentType;
	}

	public DisplayPNGCharacteristicsDescriptor getTcDisplayPNGCharacteristics() {
		return tcDisplayPNGCharacteristics;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setTcDisplayPNGCharacteristics(
			DisplayPNGCharacteristicsDescriptor tcDisplayPNGCharacteristics) {
		this.tcDisplayPNGCharacteristics = tcDisplayPNGCharacteristics;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("Transaction{");
		sb.append("contentType='").append(contentType).append('\'');
		sb.append(", content='").append(content).append('\'');
		sb.append(", tcDisplayPNGCharacteristics=")
				.append(tcDisplayPNGCharacteristics);
		sb.append('}');
		return sb.toString();
	}

	public void validate() throws InvalidArgumentException,
			RequiredFieldException {
		// Missing fields are gathered so both are reported together, e.g.
		// RequiredFieldException("validate:[contentType, content]") when both are null or empty.
		final List<String> errors = new ArrayList<>();
		if (TextUtils.isEmpty(contentType)) {
			errors.add("contentType");
		}
		if (TextUtils.isEmpty(content)) {
			errors.add("content");
		}
		if (errors.size() > 0) {
			throw new RequiredFieldException("validate:"
					+ errors);
		}
		// Only these two content types pass, and matching is exact and case-sensitive, so
		// "Text/Plain" is rejected.
		if (!TextUtils.equals(contentType, "text/plain")
				&& !TextUtils.equals(contentType, "image/png")) {
			throw new InvalidArgumentException("invalid contentType : "
					+ contentType);
		}

		// Content longer than 200 characters or holding '+', '/' or '=' is rejected, so "abc="
		// fails while "abc" passes; only the characters are checked, the content is never decoded.
		if (content.length() > 200 || !Base64Utils.isBase64UrlSafe(content)) {
			throw new InvalidArgumentException("invalid content : " + content);
		}
	}
}
