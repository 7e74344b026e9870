// Stand-in for a library-internal holder of a settable future (its library is not served).
package holders;

public class FutureHolder {
    public Object future;
}
