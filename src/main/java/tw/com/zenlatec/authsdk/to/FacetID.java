/*
 * Wraps the list of TrustedFacets entries for a facet lookup; it stores the list reference as
 * given and prints it in toString, with no checks.
 */
package tw.com.zenlatec.authsdk.to;

import java.util.List;

public class FacetID {
    private List<TrustedFacets> trustedFacets;

    public List<TrustedFacets> getTrustedFacets() {
        return trustedFacets;
    }

    public void setTrustedFacets(List<TrustedFacets> trustedFacets) {
        this.trustedFacets = trustedFacets;
    }

    @Override
    public String toString() {
        return "FacetID{" +
                "trustedFacets=" + trustedFacets +
                '}';
    }
}
