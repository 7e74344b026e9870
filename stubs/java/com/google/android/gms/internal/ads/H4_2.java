// Stand-in for an obfuscated AdMob interface (library internal, not served): d fills a log request.
package com.google.android.gms.internal.ads;

public interface H4_2 {
    void d(d5_2 request);
}
