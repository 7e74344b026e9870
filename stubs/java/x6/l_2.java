// Stand-in for datatransport's proto encoder (library internal, not served): a = the shared
// encoder, o(event, out) encodes; no log backend runs here, so nothing is written.
package x6;

import java.io.IOException;
import java.io.OutputStream;

public final class l_2 {
    public static final l_2 a = new l_2();

    public void o(Object event, OutputStream out) throws IOException {
    }
}
