// Stand-in for sqlite-framework's FrameworkSQLiteOpenHelper.OpenHelper (internal in the served
// 2.4.0): a SQLiteOpenHelper holding the ref holder, the callback and the data-loss flag.
package a1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class i_2 extends SQLiteOpenHelper {
    public final d_2 dbRef;
    public final Object callback;
    public final boolean allowDataLossOnRecovery;

    public i_2(Context context, String name, d_2 dbRef, Object callback, boolean allowDataLossOnRecovery) {
        super(context, name, null, 1);
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {}

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
