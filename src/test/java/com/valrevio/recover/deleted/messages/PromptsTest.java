/*
 * Tests for the install and rate-us prompts. Each process is executed from a MessagesActivity
 * host, the prompt is built from the intent it started, and clicks are checked through the intents
 * started next. Install's OK opens the market URL with ACTION_VIEW and Cancel starts MainActivity.
 * Rate-us opens the URL for a rating of 5, and for "2" or empty input it shows MSG_ERROR and
 * starts nothing.
 */
package com.valrevio.recover.deleted.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.valrevio.recover.deleted.messages.activities.MessagesActivity;
import com.valrevio.recover.deleted.messages.activities.process.InstallationProcessActivity;
import com.valrevio.recover.deleted.messages.activities.process.RateUSProcessActivity;
import com.valrevio.recover.deleted.messages.process.InstallationProcess;
import com.valrevio.recover.deleted.messages.process.Process;
import com.valrevio.recover.deleted.messages.process.RateUSProcess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PromptsTest {

    /**
     * The market URL expected unchanged as the data of the view intent.
     */
    private static final String URL = "market://details?id=com.example.other";

    /** Opens the prompt with the intent that the process builds. */
    private static <T extends Activity> T open(Process process, Class<T> prompt) {
        // The host only supplies a context; the intent that execute starts is read from the
        // application shadow.
        process.execute(Robolectric.buildActivity(MessagesActivity.class).setup().get());
        // Building the prompt from the real intent keeps EXTRA_URL exactly as the process set it.
        return Robolectric.buildActivity(prompt, nextStarted()).setup().get();
    }

    private static Intent nextStarted() {
        // Removes the intent it returns, so each call yields the next start or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void installOpensTheMarketOrGoesBack() {
        Activity prompt = open(new InstallationProcess("1", "installation", URL, ""), InstallationProcessActivity.class);

        prompt.findViewById(R.id.btnOK).performClick();
        Intent market = nextStarted();
        // OK must open the URL with ACTION_VIEW rather than an explicit component.
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(URL, market.getDataString());

        prompt.findViewById(R.id.btnCancel).performClick();
        // Cancel starts MainActivity instead of only finishing the prompt.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void rateUsOpensTheMarketOnlyForAGoodRate() {
        Activity prompt = open(new RateUSProcess("2", "rateus", URL, ""), RateUSProcessActivity.class);
        EditText stars = prompt.findViewById(R.id.editTextSTNumber);

        stars.setText("5");
        prompt.findViewById(R.id.btnOK).performClick();
        // A rating of 5 opens the market URL.
        assertEquals(URL, nextStarted().getDataString());

        for (String rate : new String[] {"2", ""}) {
            // Cleared so the assertion below sees this iteration's toast and not the previous one.
            ShadowToast.reset();
            stars.setText(rate);
            prompt.findViewById(R.id.btnOK).performClick();
            assertEquals(RateUSProcessActivity.MSG_ERROR, ShadowToast.getTextOfLatestToast());
            // Null means the rejected rating started no activity.
            assertNull(nextStarted());
        }
    }
}
