/*
 * Loads one full-screen ad through the ads SDK and shows it on the hosting activity. Loading is
 * gated by the same "clicks" count in "prefs" that the banner wrapper uses.
 * initAndLoadInterstitial starts an asynchronous load whose callback stores the ad in a field, and
 * showInterstitial succeeds only while that field is set. The field is cleared on dismissal, on a
 * failed show or on a failed load, so a later show needs a new load.
 */
package com.valrevio.recover.deleted.messages.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valrevio.recover.deleted.messages.R;

public class InterstitialWrapperAdmob extends Interstitial {

    /**
     * Null until a load succeeds, and null again after dismissal or a failed show. SDK callbacks
     * write it and showInterstitial reads it.
     */
    private InterstitialAd interstitialAd;
    private Context context;
    private SharedPreferences sharedpreferences;
    private static final int MAX_CLICKS = 2;

    public InterstitialWrapperAdmob(Context context) {
        this.context = context;
        // Same file and key as the banner wrapper, so banner opens and interstitial clicks add to
        // one shared count.
        sharedpreferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    @Override
    public void initAndLoadInterstitial() {
        // When the count is above MAX_CLICKS, no request is made and the field keeps whatever it
        // held.
        if (adCanBeDisplayed()) {
            AdRequest adRequest = new AdRequest.Builder().build();

            // The call returns at once and the result arrives later through the callback, so
            // calling showInterstitial right after this may still find no ad.
            InterstitialAd.load(context, context.getString(R.string.interstitialId), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd loadedInterstitialAd) {
                            interstitialAd = loadedInterstitialAd;
                            Log.i("", "onAdLoaded");
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    interstitialAd = null;
                                    Log.d("TAG", "The ad was dismissed.");
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    interstitialAd = null;
                                    Log.d("TAG", "The ad failed to show.");
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    Log.d("TAG", "The ad was shown.");
                                }

                                @Override
                                public void onAdClicked() {
                                    super.onAdClicked();
                                    // Only clicks on this interstitial raise the count; the next
                                    // initAndLoadInterstitial call sees the new value.
                                    incrementClicksInPreferences();
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.i("TAG", loadAdError.getMessage());
                            // A failed load also drops any earlier ad, so show returns false until
                            // a later load succeeds.
                            interstitialAd = null;
                            String error =
                                    String.format(
                                            "domain: %s, code: %d, message: %s",
                                            loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                            Log.d("TAG", error);
                        }
                    });
        }
    }

    @Override
    public boolean showInterstitial() {
        if (interstitialAd != null) {
            // The context must be an Activity for this cast. A true result means the show was
            // requested, not that the ad appeared.
            interstitialAd.show((Activity) context);
            return true;
        }
        return false;
    }

    private boolean adCanBeDisplayed() {
        // Stored counts 0, 1 and 2 allow a load and 3 or more block it; missing preferences allow
        // it.
        return sharedpreferences == null || sharedpreferences.getInt("clicks", 0) <= MAX_CLICKS;
    }

    private void incrementClicksInPreferences() {
        if (sharedpreferences != null) {
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putInt("clicks", sharedpreferences.getInt("clicks", 0) + 1);
            editor.commit();
        }
    }
}
