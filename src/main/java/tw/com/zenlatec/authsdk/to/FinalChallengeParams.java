/*
 * Groups the values that make up a final challenge: application id, challenge string, facet id and
 * channel binding. It stores them as given with no checks, and toString prints each one, quoting
 * the three strings.
 */
package tw.com.zenlatec.authsdk.to;

public class FinalChallengeParams {
    private String appID;
    private String challenge;
    private String facetID;
    /**
     * Channel binding object held by reference; toString relies on that object's own toString.
     */
    private ChannelBinding channelBinding;

    public String getAppID() {
        return appID;
    }

    public String getChallenge() {
        return challenge;
    }

    public ChannelBinding getChannelBinding() {
        return channelBinding;
    }

    public String getFacetID() {
        return facetID;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public void setChannelBinding(ChannelBinding channelBinding) {
        this.channelBinding = channelBinding;
    }

    public void setFacetID(String facetID) {
        this.facetID = facetID;
    }

    @Override
    public String toString() {
        return "FinalChallengeParams{" +
                "appID='" + appID + '\'' +
                ", challenge='" + challenge + '\'' +
                ", facetID='" + facetID + '\'' +
                ", channelBinding=" + channelBinding +
                '}';
    }


}
