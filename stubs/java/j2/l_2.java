// Stand-in for androidx.fragment's strict-mode violation marker (R8-named): a type that names a
// fragment in its text.
package j2;

public interface l_2 {
}
