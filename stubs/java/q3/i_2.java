// Stand-in for datatransport's TransportContext and its builder (library internal, not served):
// a() = builder(), H = setBackendName, f = priority, e = extras, j() = build().
package q3;

public class i_2 {
    public String backendName;
    public Object f;
    public byte[] e;

    public static i_2 a() {
        return new i_2();
    }

    public i_2 H(String name) {
        backendName = name;
        return this;
    }

    public i_2 j() {
        return this;
    }
}
