// Stand-in for the AppLovin MAX ad handed to the listeners (com.applovin:applovin-sdk, not served).
package com.applovin.mediation;

public interface MaxAd {
}
