// Stand-in for sqlite-framework's FrameworkSQLiteOpenHelper (its fields are private in the served
// 2.4.0): c = context, d = name, e = callback, f = useNoBackupDirectory,
// g = allowDataLossOnRecovery, i = writeAheadLoggingEnabled.
package a1;

import android.content.Context;

public class j_2 {
    public Context c;
    public String d;
    public Object e;
    public boolean f;
    public boolean g;
    public boolean i;
}
