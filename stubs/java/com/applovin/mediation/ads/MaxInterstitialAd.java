// Stand-in for the AppLovin MAX interstitial ad (com.applovin:applovin-sdk, not served). No network:
// loadAd makes a local ad; showAd displays and then hides it. Every callback is posted to the main
// Looper, so it arrives asynchronously as from the real SDK. Only a test's call to setNoFillForTest
// makes the network answer with no ad (load fails with NO_FILL).
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    // Code the listener gets when showAd is called with no loaded ad.
    static final int AD_NOT_READY = -24;
    // Code the listener gets when the network has no ad to give.
    static final int NO_FILL = 204;
    private static boolean noFill;

    final String adUnitId;
    final Handler handler = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private MaxAd loadedAd;

    /**
     * The activity is ignored here. The real SDK shows the ad in it.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public static void setNoFillForTest(boolean value) {
        noFill = value;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (noFill) {
                loadedAd = null;
                if (listener != null) listener.onAdLoadFailed(adUnitId, new MaxError(NO_FILL));
                return;
            }
            loadedAd = new MaxAd() {
            };
            if (listener != null) listener.onAdLoaded(loadedAd);
        });
    }

    public boolean isReady() {
        return !noFill && loadedAd != null;
    }

    public void showAd() {
        final MaxAd ad = loadedAd;
        loadedAd = null;
        handler.post(() -> {
            if (listener == null) return;
            if (ad == null) {
                listener.onAdDisplayFailed(null, new MaxError(AD_NOT_READY));
                return;
            }
            listener.onAdDisplayed(ad);
            onShown(ad);
            listener.onAdHidden(ad);
        });
    }

    // What happens between display and hide: nothing for an interstitial.
    void onShown(MaxAd ad) {
    }
}
