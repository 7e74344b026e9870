// Stand-in for the AdMob SDK's entry point; ad networks are not rebuilt (the served SDK does not
// run under Robolectric).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, Object listener) {
    }
}
