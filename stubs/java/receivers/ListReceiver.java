// Stand-in for a library-internal listener told of a list under a key (its library is not served).
package receivers;

import java.util.List;

public interface ListReceiver {
    void receive(String key, List<?> items);
}
