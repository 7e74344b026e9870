// Stand-in for the AppLovin MAX SDK's loaded ad (not served); ad networks are not rebuilt.
package com.applovin.mediation;

public interface MaxAd {
}
