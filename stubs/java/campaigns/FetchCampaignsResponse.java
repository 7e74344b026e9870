// Stand-in for Firebase in-app messaging's FetchEligibleCampaignsResponse proto (library internal).
package campaigns;

public class FetchCampaignsResponse {
    private static final FetchCampaignsResponse DEFAULT = new FetchCampaignsResponse();
    private long expiration;

    /**
     * This default can be changed through setExpiration; a protobuf default instance is immutable.
     */
    public static FetchCampaignsResponse getDefaultInstance() {
        return DEFAULT;
    }

    public static MessageBuilder newBuilder() {
        return new FetchCampaignsResponseBuilder(new FetchCampaignsResponse());
    }

    public static void setExpiration(FetchCampaignsResponse response, long expiration) {
        response.expiration = expiration;
    }

    public long getExpiration() {
        return expiration;
    }

    public MessageBuilder toBuilder() {
        FetchCampaignsResponse copy = new FetchCampaignsResponse();
        copy.expiration = expiration;
        return new FetchCampaignsResponseBuilder(copy);
    }
}
