/*
 * Sets up the mediation SDK for interstitials on the hosting activity, registers a listener whose
 * callbacks all do nothing, and then starts a load. The ad state lives in the SDK rather than in
 * this object. Showing depends only on the SDK's own ready flag.
 */
package com.valrevio.recover.deleted.messages.ads;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.valrevio.recover.deleted.messages.R;

public class InterstitialWrapperIronsource extends Interstitial {

    private Context context;

    public InterstitialWrapperIronsource(Context context) {
        this.context = context;
    }

    @Override
    public void initAndLoadInterstitial() {
        initContext(context);
        // The context must be an Activity for this cast. The SDK is set up before the listener is
        // registered and before any load is requested.
        IronSource.init((Activity) context, context.getString(R.string.ironSourceAppKey), IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.setInterstitialListener(new InterstitialListener() {
                @Override
                public void onInterstitialAdReady() { }

                @Override
                public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) { }

                @Override
                public void onInterstitialAdOpened() { }

                @Override
                public void onInterstitialAdClosed() { }

                @Override
                public void onInterstitialAdShowSucceeded() { }

                @Override
                public void onInterstitialAdShowFailed(IronSourceError ironSourceError) { }

                @Override
                public void onInterstitialAdClicked() { }
            });

        loadAdInterstitial();
    }

    @Override
    public boolean showInterstitial() {
        // Readiness is asked of the SDK on each call, so true needs an earlier load to have
        // finished.
        if(IronSource.isInterstitialReady()) {
            IronSource.showInterstitial(context.getString(R.string.ironSourcePlacementName));
            return true;
        }
        return false;
    }

    private void initContext(Context context){
        this.context = context;
    }

    /**
     * Static because it only forwards to the SDK's global state, so another interstitial can be
     * requested without an instance.
     */
    public static void loadAdInterstitial() {
        IronSource.loadInterstitial();
    }
}
