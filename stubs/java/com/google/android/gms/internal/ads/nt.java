// Stand-in for an obfuscated AdMob callback interface (library internal, not served): f = success, o = failure.
package com.google.android.gms.internal.ads;

public interface nt {
    void f(Object result);

    void o(Throwable error);
}
