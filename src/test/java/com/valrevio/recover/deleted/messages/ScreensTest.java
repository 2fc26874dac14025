/*
 * Robolectric tests that walk the screen flow. ServicesActivity buttons open each service's timer,
 * a timer runs its progress to 30 and opens its completed screen, and the completed screen shows
 * the service and uses up the interstitial. MessagesActivity opens the parsing timer. Services
 * travel between screens as Service.toString under "service", so assertOpened compares strings.
 */
package com.valrevio.recover.deleted.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrevio.recover.deleted.messages.activities.MessagesActivity;
import com.valrevio.recover.deleted.messages.activities.ServicesActivity;
import com.valrevio.recover.deleted.messages.activities.completed.CompletedRecoverActivity;
import com.valrevio.recover.deleted.messages.activities.completed.CompletedWhatsappActivity;
import com.valrevio.recover.deleted.messages.activities.timer.TimerConnectingActivity;
import com.valrevio.recover.deleted.messages.activities.timer.TimerParsingActivity;
import com.valrevio.recover.deleted.messages.activities.timer.TimerRecoverActivity;
import com.valrevio.recover.deleted.messages.activities.timer.TimerWhatsappActivity;
import com.valrevio.recover.deleted.messages.ads.InterstitialFactory;
import com.valrevio.recover.deleted.messages.process.ProcessFactory;
import com.valrevio.recover.deleted.messages.process.Service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Enabled, ADMOB, error timer 5 and success timer 10.
     */
    private static final Service WHATSAPP = new Service("whatsapp", "1", "ADMOB", 5, 10);
    /**
     * Same timers as WHATSAPP with IRONSOURCE, so the two can be told apart by network.
     */
    private static final Service WIFI = new Service("wifi", "1", "IRONSOURCE", 5, 10);

    /**
     * Package-private so AdsTest can reuse it; the intent has the same shape as the one
     * ServicesActivity sends.
     */
    static <T extends Activity> T open(Class<T> screen, Service service) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("service", service.toString());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertOpened(Class<?> screen, Service service, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Passes only if parsing the string into a Service and calling toString again gives the
        // same text.
        assertEquals(service.toString(), intent.getStringExtra("service"));
    }

    @Test
    public void servicesOpenTheirTimers() {
        Activity host = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        // Operation "4" passes the services as numbered extras; WHATSAPP comes first, so it
        // becomes button 0.
        ProcessFactory.getProcess("4", "extras", "", "", Arrays.asList(WHATSAPP, WIFI)).execute(host);
        Activity services = Robolectric.buildActivity(ServicesActivity.class, nextStarted()).setup().get();
        LinearLayout buttons = services.findViewById(R.id.servicesLayout);
        // One button per service passed in.
        assertEquals(2, buttons.getChildCount());
        assertEquals("wifi", ((TextView) buttons.getChildAt(1)).getText().toString());

        buttons.getChildAt(0).performClick();
        assertOpened(TimerWhatsappActivity.class, WHATSAPP, nextStarted());
        buttons.getChildAt(1).performClick();
        // The wifi service opens the connecting timer by its name, not by its network.
        assertOpened(TimerConnectingActivity.class, WIFI, nextStarted());
    }

    @Test
    public void timerReachesThirtyAndOpensItsCompletedScreen() throws Exception {
        // The timer class is chosen directly here, so a WIFI service on the recover timer is
        // allowed.
        Activity timer = open(TimerRecoverActivity.class, WIFI);
        Intent intent = null;
        // Up to 100 rounds of 20 ms of real time; idling the main looper after each sleep lets
        // work posted to it run until the next screen starts.
        for (int i = 0; i < 100 && intent == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            intent = nextStarted();
        }
        // The bar reads 30 once the completed screen has been started.
        assertEquals(30, ((ProgressBar) timer.findViewById(R.id.progressBar)).getProgress());
        assertOpened(CompletedRecoverActivity.class, WIFI, intent);
    }

    @Test
    public void completedShowsTheServiceAndTheLoadedInterstitial() {
        // Loads an ADMOB interstitial the way a ServicesActivity click does before the timer
        // opens.
        InterstitialFactory.initAndLoadInterstitialOf("ADMOB", Robolectric.buildActivity(ServicesActivity.class).setup().get());
        Activity completed = open(CompletedWhatsappActivity.class, WHATSAPP);
        assertEquals("whatsapp", ((TextView) completed.findViewById(R.id.textServiceName)).getText().toString());
        // false because onCreate of the completed screen already showed the ad, and an ad shows
        // only once.
        assertFalse("shown once in onCreate", InterstitialFactory.show());

        completed.findViewById(R.id.btnOK).performClick();
        assertEquals(MessagesActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void messagesOpensTheParsingTimer() {
        Activity messages = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        messages.findViewById(R.id.btnStart).performClick();
        // Must match the service MessagesActivity builds itself: enabled, null network, zero
        // timers.
        assertOpened(TimerParsingActivity.class, new Service("messages", "1", null, 0, 0), nextStarted());
    }
}
