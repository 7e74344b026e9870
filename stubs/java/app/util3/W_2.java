// Stand-in for sqlite-framework's cursor-factory function (its Function4 lambda, internal):
// m = newCursor, as R8 typed its arguments.
package app.util3;

public interface W_2 {
    void m(int database, CharSequence driver, int editTable, Object query);
}
