// Stand-in for datatransport's PriorityMapping (library internal, not served): b(value) = valueOf,
// the priority kept as its number.
package A3;

public final class a_2 {
    private a_2() {}

    public static Object b(int value) {
        return value;
    }
}
