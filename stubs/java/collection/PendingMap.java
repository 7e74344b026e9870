// Stand-in for androidx.collection's ArrayMap as Firebase messaging holds pending requests in it.
package collection;

import java.util.HashMap;

public class PendingMap extends HashMap<Object, Object> {
}
