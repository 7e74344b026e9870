// Stand-in for Unity Ads' GMA-SCAR bidding signals (a Unity Ads internal, not served); ad networks
// are not rebuilt.
package com.unity3d.services.ads.gmascar.models;

public class BiddingSignals {
}
