// Stand-in for the library-internal receiver of a decoded payload (not served under a usable
// name): a(payload, callback).
package q3;

public interface q_2 {
    void a(Object payload, Object callback);
}
