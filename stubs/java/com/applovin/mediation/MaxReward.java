// Stand-in for the AppLovin MAX reward handed to MaxRewardedAdListener (com.applovin:applovin-sdk, not served).
package com.applovin.mediation;

public interface MaxReward {
}
