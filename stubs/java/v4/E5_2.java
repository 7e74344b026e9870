// Stand-in for an ML Kit internal logging enum (events; ML Kit translate is not served).
package v4;

public enum E5_2 {
    ON_DEVICE_TRANSLATOR_DOWNLOAD
}
