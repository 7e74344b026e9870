// Stand-in for Firebase in-app messaging's Counter proto (library internal).
package app.bridge;

import campaigns.MessageBuilder;

public class LimitCounter {
    private long count;
    private long startTimeEpoch;

    public long getCount() {
        return count;
    }

    public static MessageBuilder newBuilderFrom(LimitCounter from) {
        LimitCounter copy = new LimitCounter();
        copy.count = from.count;
        copy.startTimeEpoch = from.startTimeEpoch;
        return new MessageBuilder(copy);
    }

    public static void resetTimestamp(LimitCounter counter) {
        counter.startTimeEpoch = 0L;
    }

    public static void setCount(LimitCounter counter, long count) {
        counter.count = count;
    }
}
