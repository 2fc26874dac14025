/*
 * End-to-end tests of MainActivity's config handling against a local HttpServer. Each test sets
 * the body the server returns, starts MainActivity, polls the main looper for the first started
 * activity and checks which screen and extras the chosen process produced. The cases cover the
 * first enabled operation with only enabled services, the URL passed to both prompts, and the
 * MessagesActivity fallback for an unknown type, a non-JSON body and a stopped server.
 */
package com.valrevio.recover.deleted.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.valrevio.recover.deleted.messages.activities.MessagesActivity;
import com.valrevio.recover.deleted.messages.activities.ServicesActivity;
import com.valrevio.recover.deleted.messages.activities.process.InstallationProcessActivity;
import com.valrevio.recover.deleted.messages.activities.process.RateUSProcessActivity;
import com.valrevio.recover.deleted.messages.process.Service;
import com.valrevio.recover.deleted.messages.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The operation URL that both prompts must receive unchanged as EXTRA_URL.
     */
    private static final String URL = "market://details?id=com.example.other";
    private HttpServer server;
    /**
     * Read by the server handler on every request, so start sets it before the activity fetches.
     */
    private String body;

    @Before
    public void serveConfig() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the address is stored
        // below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length header counts UTF-8 bytes, not characters, to match what is written.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // Overrides the configUrl resource through the same preference key MainActivity reads; the
        // "/" context answers any path, including "/v3.json".
        RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE).edit()
                .putString(Constants.URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/v3.json").commit();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Starts the app on this config and returns the activity that it opens. */
    private Intent start(String config) throws InterruptedException {
        // Single quotes keep the JSON readable inside Java strings; here they become double
        // quotes.
        body = config.replace('\'', '"');
        Robolectric.buildActivity(MainActivity.class).setup();
        // Up to 100 rounds of 50 ms, about 5 s; the download runs on a real thread, so the looper
        // is idled repeatedly until its post has arrived.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The application shadow records the start whichever context the process used.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) return intent;
            Thread.sleep(50);
        }
        throw new AssertionError("nothing started");
    }

    private static String config(String operations) {
        // whatsapp and wifi are enabled and tiktok has status '0', so the two enabled services
        // arrive as service0 and service1.
        return "{'apps': [{'operations': [" + operations + "], 'service': ["
                + "{'name': 'whatsapp', 'status': '1', 'adNetwork': 'ADMOB', 'errorTimer': 5, 'successTimer': 10},"
                + "{'name': 'tiktok', 'status': '0', 'adNetwork': 'ADMOB', 'errorTimer': 5, 'successTimer': 10},"
                + "{'name': 'wifi', 'status': '1', 'adNetwork': 'IRONSOURCE', 'errorTimer': 5, 'successTimer': 10}]}]}";
    }

    private static String operation(String id, String status) {
        // No 'extra' key, so parseProcess takes the optString default.
        return "{'id': '" + id + "', 'name': 'op', 'status': '" + status + "', 'url': '" + URL + "'}";
    }

    @Test
    public void firstEnabledOperationRunsWithEnabledServices() throws Exception {
        // Operation 2 is disabled and 4 is enabled, so operation 4's process must run.
        Intent intent = start(config(operation("2", "0") + "," + operation("4", "1")));

        assertEquals(ServicesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("whatsapp", new Service(intent.getStringExtra("service0")).getServiceName());
        // service1 is wifi, not the skipped tiktok, so its network is IRONSOURCE.
        assertEquals("IRONSOURCE", new Service(intent.getStringExtra("service1")).getAdNetwork());
        // Only two of the three services are enabled.
        assertFalse(intent.hasExtra("service2"));
    }

    @Test
    public void promptsGetTheOperationsUrl() throws Exception {
        // Type "1" opens the install prompt and type "2" the rate-us prompt, each carrying the
        // operation URL.
        Intent install = start(config(operation("1", "1")));
        assertEquals(InstallationProcessActivity.class.getName(), install.getComponent().getClassName());
        assertEquals(URL, install.getStringExtra("EXTRA_URL"));

        Intent rate = start(config(operation("2", "1")));
        assertEquals(RateUSProcessActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals(URL, rate.getStringExtra("EXTRA_URL"));
    }

    @Test
    public void unknownTypeBadBodyAndUnreachableAddressOpenMessages() throws Exception {
        // Type "9" has no process and falls back; "not json" makes the JSONObject constructor
        // throw.
        assertEquals(MessagesActivity.class.getName(), start(config(operation("9", "1"))).getComponent().getClassName());
        assertEquals(MessagesActivity.class.getName(), start("not json").getComponent().getClassName());

        // With the server stopped, the connection fails and the enabled operation 4 in the config
        // is never read.
        server.stop(0);
        assertEquals(MessagesActivity.class.getName(), start(config(operation("4", "1"))).getComponent().getClassName());
    }
}
