// Stand-in for a library-internal pair of a receiver and the key it is told about (its library
// is not served).
package pairs;

public class KeyedTarget {
    public final Object target;
    public final Object key;

    public KeyedTarget(Object target, Object key) {
        this.target = target;
        this.key = key;
    }
}
