// Stand-in for a library-internal mapping to a list (its library is not served): a list stays
// as it is, one value becomes a one-item list, null an empty list.
package mappers;

import java.util.Collections;
import java.util.List;

public final class ListMapper {
    public static final ListMapper instance = new ListMapper();

    public Object invoke(Object value) {
        if (value instanceof List) return value;
        return value == null ? Collections.emptyList() : Collections.singletonList(value);
    }
}
