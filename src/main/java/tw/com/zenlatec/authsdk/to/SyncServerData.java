/*
 * Holds an appID and a list of PushAuthenticatorVo entries behind plain accessors.
 */
package tw.com.zenlatec.authsdk.to;

import java.util.List;

public class SyncServerData {
  private String appID;
  private List<PushAuthenticatorVo> authenticators;

  public String getAppID() {
    return appID;
  }

  public List<PushAuthenticatorVo> getAuthenticators() {
    return authenticators;
  }

  public void setAppID(String appID) {
    this.appID = appID;
  }

  public void setAuthenticators(
      List<PushAuthenticatorVo> authenticators) {
    this.authenticators = authenticators;
  }

  @Override
  public String toString() {
    // The list prints through its own toString, so each entry's text depends on
    // PushAuthenticatorVo.
    return "SyncServerData{" +
        "appID='" + appID + '\'' +
        ", authenticators=" + authenticators +
        '}';
  }
}
