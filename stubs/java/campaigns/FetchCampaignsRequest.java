// Stand-in for Firebase in-app messaging's FetchEligibleCampaignsRequest proto (library internal).
package campaigns;

import java.util.ArrayList;
import java.util.List;

public class FetchCampaignsRequest {
    private static final FetchCampaignsRequest DEFAULT = new FetchCampaignsRequest();
    public String projectNumber;
    public final List<Object> impressions = new ArrayList<>();
    public Object clientSignals;
    public Object clientInfo;

    public static FetchCampaignsRequest getDefaultInstance() {
        return DEFAULT;
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new FetchCampaignsRequest());
    }

    /**
     * Accepts null, unlike protobuf's string setters.
     */
    public static void setProjectNumber(FetchCampaignsRequest request, String value) {
        request.projectNumber = value;
    }

    /**
     * Null elements are kept here; protobuf rejects them with NullPointerException.
     */
    public static void addAllImpressions(FetchCampaignsRequest request, List<?> values) {
        request.impressions.addAll(values);
    }

    public static void setClientSignals(FetchCampaignsRequest request, Object value) {
        request.clientSignals = value;
    }

    public static void setClientInfo(FetchCampaignsRequest request, Object value) {
        request.clientInfo = value;
    }
}
