/*
 * Registration request body: adds a username to the header, challenge and policy inherited from
 * UafRequest, and extends their validation with a required-username check.
 */
package tw.com.zenlatec.authsdk.to;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import tw.com.zenlatec.authsdk.exception.InvalidArgumentException;
import tw.com.zenlatec.authsdk.exception.RequiredFieldException;
import tw.com.zenlatec.authsdk.exception.UnknownException;

public class RegistrationRequest extends UafRequest {

  private String username;

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("RegistrationRequest{");
    // The parent's text is inserted with no separator, e.g.
    // RegistrationRequest{UafRequest{...}username='u1'}.
    sb.append(super.toString());
    sb.append("username='").append(username).append('\'');
    sb.append('}');
    return sb.toString();
  }

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  @Override
  public void validate()
      throws InvalidArgumentException, RequiredFieldException, UnknownException {
    // Parent checks run first, so a missing header, challenge or policy throws before username is
    // looked at.
    super.validate();
    List<String> errors = new ArrayList<>();
    // Null and empty strings both count as missing.
    if (TextUtils.isEmpty(username)) {
      errors.add("username");
    }
    if (errors.size() > 0) {
      throw new RequiredFieldException("AuthenticationRequest:" + errors);
    }
  }
}
