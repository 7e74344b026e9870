// Stand-in for a library-internal function interface (its library is not served) that the merged
// callbacks implement: apply_2 maps a value.
package da;

public interface a_2 {
    Object apply_2(Object value);
}
