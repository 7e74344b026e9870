// Stand-in for the Google Mobile Ads SDK's interstitial ad (AdMob, not served): every load is
// filled with a blank ad, which counts as shown (ads.AdViewer) and is closed at once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import ads.AdViewer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd() {
            private FullScreenContentCallback contentCallback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                contentCallback = callback;
            }

            @Override
            public void show(Activity activity) {
                AdViewer.shown++;
                if (contentCallback != null) {
                    contentCallback.onAdShowedFullScreenContent();
                    contentCallback.onAdDismissedFullScreenContent();
                }
            }
        });
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
