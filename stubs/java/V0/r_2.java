// Stand-in for Room's SharedSQLiteStatement (its createNewStatement is private in the served
// room-runtime): l() = createNewStatement.
package V0;

public interface r_2 {
    Object l();
}
