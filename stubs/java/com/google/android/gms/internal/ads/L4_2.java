// Stand-in for an obfuscated AdMob protobuf-lite message (library internal, not served):
// i() = toBuilder, y sets its J4_2 field.
package com.google.android.gms.internal.ads;

public class L4_2 {
    public J4_2 value;

    public wx i() {
        L4_2 copy = new L4_2();
        copy.value = value;
        return new K4_2(copy);
    }

    public static void y(L4_2 message, J4_2 value) {
        message.value = value;
    }
}
