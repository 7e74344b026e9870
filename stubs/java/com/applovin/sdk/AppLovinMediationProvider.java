// Stand-in for the AppLovin SDK's mediation provider names; ad networks are not rebuilt.
package com.applovin.sdk;

public class AppLovinMediationProvider {
    public static final String MAX = "max";
}
