// Stand-in for a datatransport-internal callback type (library internal, not served); the class
// that implements it answers through its own apply.
package n3;

public interface e_2 {
}
