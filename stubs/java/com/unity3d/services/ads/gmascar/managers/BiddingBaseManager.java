// Stand-in for Unity Ads' GMA-SCAR bidding manager (a Unity Ads internal, not served); ad networks
// are not rebuilt: the signal callbacks that its posted tasks make do nothing.
package com.unity3d.services.ads.gmascar.managers;

import com.unity3d.services.ads.gmascar.models.BiddingSignals;

public class BiddingBaseManager {
    /** The collected signals' callback. */
    public static void a(BiddingBaseManager manager, BiddingSignals signals) {
    }

    /** The failed collection's callback, with its message. */
    public static void b(BiddingBaseManager manager, String message) {
    }
}
