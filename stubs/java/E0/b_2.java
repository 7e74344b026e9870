// Stand-in for DataStore's CorruptionHandler (DataStore is not served): d = handleCorruption,
// which gives the data to use in place of the corrupt file.
package E0;

public interface b_2<T> {
    Object d(a_2 exception);
}
