// Stand-in for the WebView support library's WebMessagePortImpl (R8-merged; kind 26); e = the boundary port.
package t1;

public class b_2 {
    public final int a;
    public Object e;

    public b_2(int kind, char unused) {
        this.a = kind;
    }
}
