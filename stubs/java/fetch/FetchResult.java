// Stand-in for Remote Config's internal fetch response (the library is not served).
package fetch;

public class FetchResult {
}
