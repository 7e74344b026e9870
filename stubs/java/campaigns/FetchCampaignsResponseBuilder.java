// Stand-in for the builder of Firebase in-app messaging's FetchEligibleCampaignsResponse proto
// (library internal).
package campaigns;

public class FetchCampaignsResponseBuilder extends MessageBuilder {
    public FetchCampaignsResponseBuilder(FetchCampaignsResponse instance) {
        super(instance);
    }
}
