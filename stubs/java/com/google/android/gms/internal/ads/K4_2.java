// Stand-in for an obfuscated AdMob protobuf-lite Builder of L4_2 (library internal, not served).
package com.google.android.gms.internal.ads;

public class K4_2 extends wx {
    public K4_2(Object message) {
        super(message);
    }
}
