// Stand-in for the Google Mobile Ads SDK's full-screen ad callback (AdMob, not served).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
