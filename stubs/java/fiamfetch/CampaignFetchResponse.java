// Stand-in for Firebase in-app messaging's FetchEligibleCampaignsResponse (library internal).
package fiamfetch;

import java.util.List;

public final class CampaignFetchResponse {
    private final List<?> campaigns;
    private final long expirationMillis;

    public CampaignFetchResponse(List<?> campaigns, long expirationMillis) {
        this.campaigns = campaigns;
        this.expirationMillis = expirationMillis;
    }

    public List<?> getCampaigns() { return campaigns; }
    public long getExpirationMillis() { return expirationMillis; }
}
