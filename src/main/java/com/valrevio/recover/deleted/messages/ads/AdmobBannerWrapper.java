/*
 * Drives the banner view in the hosting activity's layout and limits it by a click count stored
 * under "clicks" in the "prefs" shared preferences. The constructor finds the view and attaches
 * the listener. loadAd then either requests an ad or hides the view, depending on the stored
 * count. Each opened ad adds one to the count, and a click hides the view once the count reaches
 * the limit.
 */
package com.valrevio.recover.deleted.messages.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.valrevio.recover.deleted.messages.R;

public class AdmobBannerWrapper {

    private SharedPreferences sharedpreferences;
    private Context context;
    private static final int MAX_CLICKS = 2;
    private AdView mAdView;

    public AdmobBannerWrapper(Context context) {
        this.context = context;
        sharedpreferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // The context must be an Activity whose content already holds R.id.adView, or the cast and
        // lookup fail. The listener is attached straight away, so every later load reports to it.
        mAdView = ((Activity) context).findViewById(R.id.adView);
        finalizeAdViewWithListeners();
    }

    public void loadAd() {
        if (adCanBeDisplayed()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else mAdView.setVisibility(View.INVISIBLE);
    }

    private boolean adCanBeDisplayed() {
        // A missing preferences object counts as allowed. With MAX_CLICKS at 2, stored counts 0, 1
        // and 2 still load an ad, while 3 or more only make the view invisible.
        return sharedpreferences == null || sharedpreferences.getInt("clicks", 0) <= MAX_CLICKS;
    }

    private void incrementClicksInPreferences() {
        if (sharedpreferences != null) {
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putInt("clicks", sharedpreferences.getInt("clicks", 0) + 1);
            // commit writes synchronously, so the new count is stored before the next check reads
            // it.
            editor.commit();
        }
    }

    /**
     * True once the count reaches MAX_CLICKS.
     */
    private boolean shouldHideBannerAds() {
        return sharedpreferences != null && sharedpreferences.getInt("clicks", 0) >= MAX_CLICKS;
    }

    private void finalizeAdViewWithListeners() {
        mAdView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }

            @Override
            public void onAdOpened() {
                // The count rises here, when an ad opens; the click handler below only reads the
                // stored value.
                incrementClicksInPreferences();
            }

            @Override
            public void onAdClicked() {
                if(shouldHideBannerAds()) {
                    mAdView.setVisibility(View.INVISIBLE);
                } else {
                    mAdView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdClosed() {
            }
        });
    }
}
