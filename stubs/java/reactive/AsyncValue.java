// Stand-in for RxJava's Maybe as Firebase in-app messaging's shaded copy uses it (library internal).
package reactive;

public class AsyncValue {
    public final Object value;

    private AsyncValue(Object value) {
        this.value = value;
    }

    public static AsyncValue just(Object value) {
        return new AsyncValue(value);
    }
}
