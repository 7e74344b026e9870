// Stand-in for an ML Kit internal logging enum (error codes; ML Kit translate is not served).
package v4;

public enum k7_2 {
    METADATA_FILE_UNAVAILABLE, METADATA_JSON_INVALID, METADATA_ENTRY_NOT_FOUND, METADATA_HASH_NOT_FOUND
}
