// Stand-in for Firebase in-app messaging's CampaignImpressionList proto (library internal).
package campaigns;

import java.util.ArrayList;
import java.util.List;

public class ImpressionList {
    private final List<Impression> impressions = new ArrayList<>();

    /**
     * Returns the live, changeable list; a built protobuf message's list rejects changes.
     */
    public List<Impression> getImpressionsList() {
        return impressions;
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new ImpressionList());
    }

    public static MessageBuilder newBuilderFrom(ImpressionList from) {
        ImpressionList copy = new ImpressionList();
        copy.impressions.addAll(from.impressions);
        return new MessageBuilder(copy);
    }

    public static void addImpression(ImpressionList list, Impression impression) {
        list.impressions.add(impression);
    }
}
