// Stand-in for Room's DBUtil.query over WorkManager's database stand-in (WorkManager, not served):
// that database keeps no tables, so a query answers a cursor with no rows.
package app.support;

import android.database.Cursor;
import android.database.MatrixCursor;

public final class E4_2 {
    private E4_2() {
    }

    public static Cursor b(Object database, Object query) {
        return new MatrixCursor(new String[0]);
    }
}
