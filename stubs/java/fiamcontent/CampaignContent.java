// Stand-in for Firebase in-app messaging's thick campaign content (library internal): the members
// read when campaigns are matched to events.
package fiamcontent;

import java.util.List;

public final class CampaignContent {
    private final PayloadCase payloadCase;
    private final String campaignId;
    private final boolean isTestCampaign;
    private final List<Trigger> triggers;

    public CampaignContent(PayloadCase payloadCase, String campaignId, boolean isTestCampaign, List<Trigger> triggers) {
        this.payloadCase = payloadCase;
        this.campaignId = campaignId;
        this.isTestCampaign = isTestCampaign;
        this.triggers = triggers;
    }

    public PayloadCase getPayloadCase() { return payloadCase; }
    /**
     * Both payload getters here carry the campaign id whatever the payload case is; in the
     * protobuf message they stand for, the getter for a case that is not set gives the default
     * payload instead.
     */
    public Payload getVanillaPayload() { return new Payload(campaignId); }
    public Payload getExperimentalPayload() { return new Payload(campaignId); }
    public boolean getIsTestCampaign() { return isTestCampaign; }
    public List<Trigger> getTriggers() { return triggers; }

    public static final class Payload {
        private final String campaignId;
        Payload(String campaignId) { this.campaignId = campaignId; }
        public String getCampaignId() { return campaignId; }
    }

    public static final class Event {
        private final String name;
        public Event(String name) { this.name = name; }
        public String getName() { return name; }
    }

    /** A trigger is an in-app trigger (e.g. ON_FOREGROUND) and/or an analytics event. */
    public static final class Trigger {
        private final Object fiamTrigger;
        private final Event event;
        public Trigger(Object fiamTrigger, Event event) { this.fiamTrigger = fiamTrigger; this.event = event; }
        public Object getFiamTrigger() { return fiamTrigger; }
        public Event getEvent() { return event; }
    }
}
