// Stand-in for the AppLovin MAX SDK settings (com.applovin:applovin-sdk, not served).
package com.applovin.sdk;

public class AppLovinSdkSettings {
    private String userIdentifier;

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }
}
