// Stand-in for Firebase Remote Config's cached fetch response (not served).
package app.results;

public class CachedResult {
}
