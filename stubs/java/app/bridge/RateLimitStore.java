// Stand-in for Firebase in-app messaging's RateLimiterClient (library internal).
package app.bridge;

public class RateLimitStore {
    public Object cachedLimits;
}
