// Stand-in for the AdMob SDK's entry point; ad networks are not rebuilt (the served SDK does not
// run under Robolectric). Initialization completes at once; the request configuration is taken and unused.
package com.google.android.gms.ads;

import adsdk.RequestSettings;
import android.content.Context;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new com.google.android.gms.ads.initialization.InitializationStatus() {});
    }

    public static void setRequestConfiguration(RequestSettings configuration) {
    }
}
