// Stand-in for okhttp's RealConnection handshake holder (internal in the served okhttp): e = the
// unverified handshake, whose a() = peerCertificates.
package Wb;

import java.util.List;

public class k_2 {
    public interface Handshake {
        List<?> a();
    }

    public Handshake e;
}
