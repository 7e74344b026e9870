// Stand-in for Koin's resolution errors (Koin 1.x, not served; R8 merged them): kind 0 = no or no
// visible definition, the one-argument form = several definitions.
package B;

public class l_2 extends RuntimeException {
    public final int kind;

    public l_2(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    public l_2(String message) {
        this(message, 1);
    }
}
