// Stand-in for WorkManager's WorkRequest under its R8 name (WorkManager, not served): a = its id.
package k1;

import java.util.UUID;

public class v_2 {
    public final UUID a;

    public v_2(UUID id) {
        a = id;
    }
}
