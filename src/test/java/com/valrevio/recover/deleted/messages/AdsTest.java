/*
 * Robolectric tests of the ad rules. The banner on a timer screen is hidden once the stored
 * "clicks" count is past two, and each tap adds one to that count. An interstitial shows once per
 * load, shows nothing for an unsupported network, and ADMOB loads nothing once clicks is past two.
 */
package com.valrevio.recover.deleted.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.valrevio.recover.deleted.messages.activities.MessagesActivity;
import com.valrevio.recover.deleted.messages.activities.timer.TimerRestoreActivity;
import com.valrevio.recover.deleted.messages.ads.InterstitialFactory;
import com.valrevio.recover.deleted.messages.process.Service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * The "prefs" file holding the "clicks" count the ad code reads; tests write it directly to
     * choose the case.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);

    private View banner() {
        // A tiktok service on TimerRestoreActivity; each call builds a fresh screen, so visibility
        // reflects the count stored just before.
        return ScreensTest.open(TimerRestoreActivity.class, new Service("tiktok", "1", "ADMOB", 5, 10)).findViewById(R.id.adView);
    }

    @Test
    public void bannerShowsUntilPastTwoClicksAndCountsOpens() {
        // commit writes synchronously, so the count is in place before the activity reads it; 3 is
        // past the limit.
        prefs.edit().putInt("clicks", 3).commit();
        assertEquals(View.INVISIBLE, banner().getVisibility());

        // A count of 0 is under the limit, so the banner is visible.
        prefs.edit().putInt("clicks", 0).commit();
        View banner = banner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        // One tap starting from 0 leaves the count at 1.
        assertEquals(1, prefs.getInt("clicks", 0));
    }

    @Test
    public void interstitialsShowOnceAndAdmobLoadsNothingPastTwoClicks() {
        Activity host = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        for (String network : new String[] {"ADMOB", "IRONSOURCE"}) {
            InterstitialFactory.initAndLoadInterstitialOf(network, host);
            // A load followed by show returns true, and the second show returns false because the
            // ad is used up.
            assertTrue(network, InterstitialFactory.show());
            assertFalse(network, InterstitialFactory.show());
        }
        InterstitialFactory.initAndLoadInterstitialOf("ADMOB", host);
        // Loading FAN after ADMOB leaves nothing to show, so the later load replaces the earlier
        // one.
        InterstitialFactory.initAndLoadInterstitialOf("FAN", host);
        assertFalse("FAN has no wrapper", InterstitialFactory.show());

        prefs.edit().putInt("clicks", 3).commit();
        // At 3 clicks an ADMOB load leaves nothing to show.
        InterstitialFactory.initAndLoadInterstitialOf("ADMOB", host);
        assertFalse(InterstitialFactory.show());
    }
}
