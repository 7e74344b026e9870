// Stand-in for the Google Mobile Ads SDK's ad request (AdMob, not served); ad networks are not rebuilt.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        /** The request parcel being built; f = the request agent. */
        public final Params a = new Params();

        /** Adds network extras (the query-info bundle). */
        public Builder a(android.os.Bundle extras) {
            a.extras = extras;
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }

    public static class Params {
        public String f;
        public android.os.Bundle extras;
    }
}
