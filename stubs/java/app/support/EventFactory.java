// Stand-in for Play Billing's internal log-event builder (zzcb): the event's type, reason and result.
package app.support;

public final class EventFactory {
    private EventFactory() {
    }

    public static Object create(int type, int reason, Object result) {
        return "billing event " + type + "/" + reason + ": " + result;
    }
}
