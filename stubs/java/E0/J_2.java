// Stand-in for androidx.datastore's SingleProcessDataStore (datastore is not served): j = the
// paths of the active stores, k = their lock, a = the producer of the store's file.
package E0;

import java.util.LinkedHashSet;
import java.util.Set;

public class J_2 {
    public static final Set<String> j = new LinkedHashSet<>();
    public static final Object k = new Object();
    public final Object a;

    public J_2(Object produceFile) {
        this.a = produceFile;
    }
}
