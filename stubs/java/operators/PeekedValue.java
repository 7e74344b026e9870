// Stand-in for RxJava's MaybePeek in Firebase in-app messaging's shaded copy (library internal).
package operators;

public class PeekedValue {
    public PeekedValue(Object source, Object onSuccess, Object onError) {}
}
