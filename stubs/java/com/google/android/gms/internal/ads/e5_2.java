// Stand-in for an obfuscated AdMob protobuf-lite log message (library internal, not served):
// w/x = its two sub-messages, E/D/A set them and its name.
package com.google.android.gms.internal.ads;

public class e5_2 {
    public L4_2 first = new L4_2();
    public b5_2 second = new b5_2();
    public String name;

    public L4_2 w() {
        return first;
    }

    public b5_2 x() {
        return second;
    }

    public static void E(e5_2 message, L4_2 value) {
        message.first = value;
    }

    public static void D(e5_2 message, b5_2 value) {
        message.second = value;
    }

    public static void A(e5_2 message, String value) {
        message.name = value;
    }
}
