// Stand-in for datatransport's SQLiteEventStore.Metadata (library internal).
package persistence;

import java.util.Objects;

/**
 * Name/value pair compared by both fields, so equal pairs count as one key in hash maps and sets.
 */
public final class MetadataEntry {
    public final String name;
    public final String value;

    public MetadataEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override public boolean equals(Object o) {
        return o instanceof MetadataEntry && Objects.equals(name, ((MetadataEntry) o).name)
                && Objects.equals(value, ((MetadataEntry) o).value);
    }

    @Override public int hashCode() {
        return Objects.hash(name, value);
    }
}
