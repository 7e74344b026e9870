// Stand-in for the library-internal decoder that turns the received bytes into the payload handed
// to q3.q_2 (not served under a usable name): a(bytes) returns the bytes as they are.
package n3;

public final class a_2 {
    private a_2() {}

    public static Object a(byte[] bytes) {
        return bytes;
    }
}
