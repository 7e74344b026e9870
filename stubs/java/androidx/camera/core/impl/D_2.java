// Stand-in for the datatransport CCT backend's HttpResponse (library internal, merged under this R8 name).
package androidx.camera.core.impl;

import java.net.URL;

public final class D_2 {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public D_2(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
