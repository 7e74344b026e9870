// Stand-in for a library-internal one-method mapping function (its library is not served).
package functions;

public interface ValueMapper {
    Object apply(Object input);
}
