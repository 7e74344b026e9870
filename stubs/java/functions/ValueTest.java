// Stand-in for a library-internal one-method predicate (its library is not served).
package functions;

public interface ValueTest {
    boolean test(Object input);
}
