// Stand-in for a library-internal view listener type (its library is not served): ViewInfo only holds it.
package session;

public interface ViewListener {
}
