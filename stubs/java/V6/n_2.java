// Stand-in for an androidx.datastore internal (datastore is not served) built over the store
// lambda's value.
package V6;

public class n_2 {
    public final E0.i_2 a;

    public n_2(E0.i_2 a) {
        this.a = a;
    }
}
