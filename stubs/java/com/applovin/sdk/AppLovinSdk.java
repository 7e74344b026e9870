// Stand-in for the AppLovin MAX SDK's entry point; ad networks are not rebuilt.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static AppLovinSdk instance;
    private String mediationProvider;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public static void initializeSdk(Context context) {
        getInstance(context);
    }

    /**
     * In this stub the listener is never called, unlike the SDK, which calls it once
     * initialization ends.
     */
    public static void initializeSdk(Context context, Object listener) {
        getInstance(context);
    }

    private String userIdentifier;

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }
}
