// Stand-in for sqlite-framework's cursor-factory function (its Function4 lambda, internal):
// m = newCursor (database, driver, edit table, query).
package app.util3;

public interface W_2 {
    Object m(Object database, Object driver, Object editTable, Object query);
}
