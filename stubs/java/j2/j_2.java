// Stand-in for the fragment a strict-mode violation names (R8-named): its text is the fragment's.
package j2;

public class j_2 {
    public final Object fragment;

    public j_2(Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public String toString() {
        return String.valueOf(fragment);
    }
}
