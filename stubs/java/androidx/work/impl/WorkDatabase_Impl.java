// Stand-in for WorkManager's generated WorkDatabase_Impl (WorkManager, not served): b = assertNotMainThread,
// c = beginTransaction, n = setTransactionSuccessful, j = endTransaction.
package androidx.work.impl;

public class WorkDatabase_Impl extends WorkDatabase {
    private int depth;
    private boolean successful;

    public void b() {}

    public void c() { depth++; successful = false; }

    public void n() { successful = true; }

    public void j() { if (depth > 0) depth--; }
}
