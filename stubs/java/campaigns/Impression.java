// Stand-in for Firebase in-app messaging's CampaignImpression proto (library internal).
package campaigns;

public class Impression {
    public String campaignId;

    public String getCampaignId() {
        return campaignId;
    }
}
