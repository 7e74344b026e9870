// Stand-in for a library internal (R8-named) that a merged handler holds below API 24.
package B5;

public class c_2 {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }
}
