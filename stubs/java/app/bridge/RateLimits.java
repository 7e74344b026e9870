// Stand-in for Firebase in-app messaging's RateLimit proto (library internal).
package app.bridge;

import campaigns.MessageBuilder;
import java.util.HashMap;
import java.util.Map;

public class RateLimits {
    private final Map<String, Object> limits = new HashMap<>();

    public static MessageBuilder newBuilderFrom(RateLimits from) {
        RateLimits copy = new RateLimits();
        copy.limits.putAll(from.limits);
        return new MessageBuilder(copy);
    }

    public static Map<String, Object> getMutableLimits(RateLimits limits) {
        return limits.limits;
    }
}
