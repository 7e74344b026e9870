// Stand-in for ML Kit's internal model type enum (not served).
package i7;

public enum j_2 {
    UNKNOWN
}
