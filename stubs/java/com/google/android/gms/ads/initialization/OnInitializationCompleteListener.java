// Stand-in for AdMob's initialization callback; ad networks are not rebuilt.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
