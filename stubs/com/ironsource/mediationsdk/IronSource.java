// Stand-in for the IronSource SDK: no ad service, nothing goes to a network.
// One SDK-wide interstitial: a load makes it ready at once, a show uses it up.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {

    public enum AD_UNIT { INTERSTITIAL }

    private static InterstitialListener listener;
    private static boolean interstitialReady;

    /**
     * Empty here; the real init starts the SDK.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    /**
     * Ready at once; the real load is asynchronous and can fail.
     */
    public static void loadInterstitial() {
        interstitialReady = true;
        if (listener != null) listener.onInterstitialAdReady();
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(String placementName) {
        interstitialReady = false;
        if (listener != null) {
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
            listener.onInterstitialAdClosed();
        }
    }
}
