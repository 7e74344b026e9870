// Stand-in for a library-internal filter function (its library is not served): keeps
// the items that are present.
package filters;

public final class ItemFilter {
    public static final ItemFilter instance = new ItemFilter();

    public Object invoke(Object item) {
        return item != null;
    }
}
