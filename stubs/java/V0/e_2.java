// Stand-in for Room's EntityDeletionOrUpdateAdapter under its R8 name, as WorkManager's generated WorkSpec
// update adapter extends it (WorkManager, not served; its bind code is not in the tree): m = createQuery.
package V0;

public abstract class e_2 {
    protected final n_2 database;

    public e_2(n_2 database) {
        this.database = database;
    }

    public abstract String m();
}
