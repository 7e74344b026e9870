// Stand-in for Remote Config's internal activated-config update (the library is not served).
package fetch;

public class FetchUpdate {
}
