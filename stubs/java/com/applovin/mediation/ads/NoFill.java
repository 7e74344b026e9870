// Part of the AppLovin MAX stand-in (not served): ads are not rebuilt, so every load answers that
// no ad is there to show.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

final class NoFill implements MaxError {
    static void report(MaxAdListener listener, String adUnitId) {
        if (listener != null) listener.onAdLoadFailed(adUnitId, new NoFill());
    }

    @Override
    public int getCode() {
        return NO_FILL;
    }

    @Override
    public String getMessage() {
        return "No fill";
    }
}
