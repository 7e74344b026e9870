// Stand-in for androidx.sqlite's SupportSQLiteProgram under the name the code uses (SimpleSQLiteQuery
// is rebuilt here as app.tasks2.RawQuery): what a query's arguments are bound to.
package app.sqlite;

public interface SqlProgram {
}
