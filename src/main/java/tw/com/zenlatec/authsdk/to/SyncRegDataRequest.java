/*
 * Carries a username together with a RegData1 object; the class only stores and returns them, with
 * no validation or toString.
 */
package tw.com.zenlatec.authsdk.to;

import com.bramelor.tube.data.model.api.fido.RegData1;

public class SyncRegDataRequest {
  private String username;
  private RegData1 regData1;

  public RegData1 getRegData1() {
    return regData1;
  }

  public String getUsername() {
    return username;
  }

  public void setRegData1(RegData1 regData1) {
    this.regData1 = regData1;
  }

  public void setUsername(String username) {
    this.username = username;
  }

}
