// Stand-in for WorkManager's generated entity insertion adapter (WorkManager, not served):
// built for a database and a table kind; L = insert (kept in memory).
package f8;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public final Object database;
    public final int kind;
    public final List<Object> rows = new ArrayList<>();

    public f_2(Object database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    public void L(Object entity) {
        rows.add(entity);
    }
}
