// Stand-in for RxJava's MaybeEmpty in Firebase in-app messaging's shaded copy (library internal).
package operators;

public final class EmptyValue {
    public static final EmptyValue INSTANCE = new EmptyValue();

    private EmptyValue() {}
}
