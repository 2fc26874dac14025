/*
 * Holds one process-wide interstitial chosen by network name, so show() always uses the wrapper
 * built by the most recent init call.
 */
package com.valrevio.recover.deleted.messages.ads;

import android.content.Context;

public final class InterstitialFactory {

    private static Interstitial interstitial;

    public static void initAndLoadInterstitialOf(String network, Context context) {
        // Each call replaces the held wrapper, even when the result is null.
        interstitial = getInterstitialOfNetwork(network, context);
        // FAN has no wrapper, so it leaves no interstitial to load and show() answers false.
        if (interstitial != null) {
            interstitial.initAndLoadInterstitial();
        }
    }

    public static boolean show() {
        if (interstitial != null) {
            return interstitial.showInterstitial();
        }
        return false;
    }


    private static Interstitial getInterstitialOfNetwork(String network, Context context) {
        // valueOf needs the exact constant name, such as "ADMOB". Any other string throws
        // IllegalArgumentException, and a null throws NullPointerException.
        NetworkAd networkAd = NetworkAd.valueOf(network);
        Interstitial interstitial = null;
        switch (networkAd) {
            case ADMOB :
                interstitial = new InterstitialWrapperAdmob(context);
                break;
            case IRONSOURCE:
                interstitial = new InterstitialWrapperIronsource(context);
                break;
        }
        return interstitial;
    }
}
