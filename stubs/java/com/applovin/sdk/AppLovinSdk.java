// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk), which is not served: the SDK object
// the project's ad managers configure. No network: the ads are made locally, so there is nothing to start.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static AppLovinSdk instance;

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private String mediationProvider;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    // The user id lives in the settings; both forms the managers use read and write the same value.
    public String getUserIdentifier() {
        return settings.getUserIdentifier();
    }

    public void setUserIdentifier(String userIdentifier) {
        settings.setUserIdentifier(userIdentifier);
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    /**
     * Does nothing here, unlike the real SDK, which starts initializing.
     */
    public void initializeSdk() {
    }
}
