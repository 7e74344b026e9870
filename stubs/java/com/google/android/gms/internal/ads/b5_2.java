// Stand-in for an obfuscated AdMob protobuf-lite message (library internal, not served):
// i() = toBuilder, x sets its string, y its x5_2 field.
package com.google.android.gms.internal.ads;

public class b5_2 {
    public String text;
    public x5_2 value;

    public wx i() {
        b5_2 copy = new b5_2();
        copy.text = text;
        copy.value = value;
        return new a5_2(copy);
    }

    public static void x(b5_2 message, String text) {
        message.text = text;
    }

    public static void y(b5_2 message, x5_2 value) {
        message.value = value;
    }
}
