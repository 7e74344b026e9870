// Stand-in for Firebase Remote Config's previous fetch result (not served).
package app.results;

public class PreviousResult {
}
