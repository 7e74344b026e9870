// Stand-in for an obfuscated AdMob protobuf-lite builder (library internal, not served): d = the
// message being built, d() = copyOnWrite.
package com.google.android.gms.internal.ads;

public class d5_2 {
    public Object d = new e5_2();

    public void d() {
    }
}
