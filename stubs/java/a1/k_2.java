// Stand-in for sqlite-framework's FrameworkSQLiteProgram (internal in the served 2.4.0): the
// platform program the query binds to.
package a1;

import android.database.sqlite.SQLiteProgram;

public class k_2 {
    public final SQLiteProgram delegate;

    public k_2(SQLiteProgram delegate) {
        this.delegate = delegate;
    }
}
