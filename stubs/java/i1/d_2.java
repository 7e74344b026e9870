// Stand-in for androidx.webkit's WebMessageCompat (androidx.webkit is not served): a string or array buffer message with ports.
package i1;

public class d_2 {
    public final Object data;
    public final Object[] ports;

    public d_2(String data, Object[] ports) {
        this.data = data;
        this.ports = ports;
    }

    public d_2(byte[] data, Object[] ports) {
        this.data = data;
        this.ports = ports;
    }
}
