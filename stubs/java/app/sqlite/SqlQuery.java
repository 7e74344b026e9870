// Stand-in for androidx.sqlite's SupportSQLiteQuery under the name the code uses: the statement
// text and how its arguments are bound.
package app.sqlite;

public interface SqlQuery {
    String getSql();

    void bindArguments(SqlProgram program);
}
