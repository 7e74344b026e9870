// Stand-in for datatransport's SQLiteEventStore.Function (library internal).
package persistence;

public interface DatabaseFunction {
    Object transform(Object database);
}
