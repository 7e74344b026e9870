// Stand-in for an obfuscated AdMob protobuf-lite Builder of b5_2 (library internal, not served).
package com.google.android.gms.internal.ads;

public class a5_2 extends wx {
    public a5_2(Object message) {
        super(message);
    }
}
