// Stand-in for androidx.room.EmptyResultSetException of room-rxjava3, which the registry does not
// serve: the error of a single-row query that found no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
