/*
 * Fetches a JSON config over HTTP on a background thread, turns it into a Process and runs that
 * process on the main thread. The config address comes from shared preferences and falls back to a
 * string resource. parseProcess keeps the enabled services of one app entry and returns the
 * process for the first enabled operation. The default process is used when no operation is
 * enabled or when downloading or parsing throws. execute is posted through the handler, so it runs
 * on the thread that created the activity.
 */
package com.valrevio.recover.deleted.messages;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.valrevio.recover.deleted.messages.api.OperationStatus;
import com.valrevio.recover.deleted.messages.process.Process;
import com.valrevio.recover.deleted.messages.process.ProcessFactory;
import com.valrevio.recover.deleted.messages.process.Service;
import com.valrevio.recover.deleted.messages.utils.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Launcher: reads the config and runs the first enabled operation, or the default process.
 */
public class MainActivity extends Activity {

    /**
     * Created while the activity is constructed on the main thread, so the Handler binds to the
     * main looper and posted work runs there.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        loadConfig();
    }

    private void loadConfig() {
        // A stored preference wins over the resource; MainActivityTest points it at a local server
        // this way.
        final String address = getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE)
                .getString(Constants.URL, getString(R.string.configUrl));
        // Android throws NetworkOnMainThreadException for network calls on the main thread, so the
        // download needs its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Process process;
                try {
                    // The catch receives JSONException, IOException and runtime exceptions alike,
                    // for example NoSuchElementException from Scanner when the body is empty.
                    process = parseProcess(download(address));
                } catch (Exception e) {
                    // unreachable address, empty or bad body
                    process = ProcessFactory.getDefaultProcess();
                }
                // The inner Runnable can only capture effectively final locals, so the result is
                // copied out of the try/catch variable.
                final Process chosen = process;
                // Every outcome, fallback included, reaches execute through this post, so exactly
                // one process runs per onCreate.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        chosen.execute(MainActivity.this);
                    }
                });
            }
        }).start();
    }

    private static String download(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try (InputStream in = connection.getInputStream()) {
            // The "\A" delimiter makes the whole stream one token; an empty stream makes next()
            // throw, and loadConfig catches that.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } finally {
            // Runs after the stream is closed by try-with-resources, on success and on failure.
            connection.disconnect();
        }
    }

    private static Process parseProcess(String body) throws JSONException {
        // Only the app at Constants.APP_INDEX is read; a missing key or index throws
        // JSONException, which sends the caller to the default process.
        JSONObject app = new JSONObject(body).getJSONArray(Constants.APPS).getJSONObject(Constants.APP_INDEX);

        List<Service> services = new ArrayList<Service>();
        JSONArray jsonServices = app.getJSONArray(Constants.SERVICE);
        for (int i = 0; i < jsonServices.length(); i++) {
            JSONObject service = jsonServices.getJSONObject(i);
            // Services with any other status are skipped before their remaining fields are read,
            // so only enabled services need the full set of keys.
            if (Constants.ENABLED_STATE.equals(service.getString(Constants.STATUS))) {
                // For an enabled service, a missing adNetwork, errorTimer or successTimer throws
                // and discards the whole config; services keep their config order.
                services.add(new Service(service.getString(Constants.NAME), service.getString(Constants.STATUS),
                        service.getString("adNetwork"), service.getInt("errorTimer"), service.getInt("successTimer")));
            }
        }

        JSONArray operations = app.getJSONArray(Constants.OPERATIONS);
        for (int i = 0; i < operations.length(); i++) {
            JSONObject operation = operations.getJSONObject(i);
            // The first match wins: with operations id 2 status "0" then id 4 status "1", as in
            // MainActivityTest, the id-4 process is returned.
            if (OperationStatus.ENABLED.equals(operation.getString(Constants.STATUS))) {
                // optString yields an empty string when "extra" is absent; every enabled service
                // is handed to the process, whichever operation type it is.
                return ProcessFactory.getProcess(operation.getString(Constants.ID), operation.getString(Constants.NAME),
                        operation.getString(Constants.URL), operation.optString("extra"), services);
            }
        }
        // Reached when no operation is enabled, including an empty operations array.
        return ProcessFactory.getDefaultProcess();
    }
}
