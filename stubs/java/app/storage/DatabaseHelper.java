// Stand-in for datatransport's SchemaManager (an SQLiteOpenHelper; not served).
package app.storage;

public interface DatabaseHelper {
}
