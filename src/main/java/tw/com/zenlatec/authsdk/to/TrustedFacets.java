/*
 * Holds a Version and a list of id strings behind plain accessors.
 */
package tw.com.zenlatec.authsdk.to;

import java.util.List;

public class TrustedFacets {
	private Version version;
	private List<String> ids;

	public List<String> getIds() {
		return ids;
	}

	public Version getVersion() {
		return version;
	}

	public void setIds(List<String> ids) {
		this.ids = ids;
	}

	public void setVersion(Version version) {
		this.version = version;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("TrustedFacets{");
		// Both values print through their own toString; a null list shows as null.
		sb.append("version=").append(version);
		sb.append(", ids=").append(ids);
		sb.append('}');
		return sb.toString();
	}
}
