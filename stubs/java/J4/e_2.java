// Stand-in for a library-internal visibility callback (its library is not served): a = the new
// visibility state.
package J4;

public interface e_2 {
    void a(int state);
}
