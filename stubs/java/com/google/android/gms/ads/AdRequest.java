// Stand-in for the Google Mobile Ads SDK's ad request (AdMob, not served); ad networks are not rebuilt.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
