/*
 * Builds one button per service read from numbered intent extras and routes each click to a timer
 * screen chosen by the service name. Extras are read in order service0, service1, … until the
 * first missing index. A click loads the interstitial for that service's ad network, then starts
 * the timer with the same service string under "service", so a later screen can show the ad.
 */
package com.valrevio.recover.deleted.messages.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valrevio.recover.deleted.messages.R;
import com.valrevio.recover.deleted.messages.activities.timer.TimerConnectingActivity;
import com.valrevio.recover.deleted.messages.activities.timer.TimerRecoverActivity;
import com.valrevio.recover.deleted.messages.activities.timer.TimerRestoreActivity;
import com.valrevio.recover.deleted.messages.activities.timer.TimerWhatsappActivity;
import com.valrevio.recover.deleted.messages.ads.InterstitialFactory;
import com.valrevio.recover.deleted.messages.process.Service;
import com.valrevio.recover.deleted.messages.utils.Constants;

/**
 * One button per service handed in by ExtrasProcess as "service0", "service1", …
 */
public class ServicesActivity extends Activity {

    /**
     * Buttons are appended here in extras order, so button i is service i.
     */
    private LinearLayout servicesLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services);
        initialize();
    }

    private void initialize() {
        servicesLayout = findViewById(R.id.servicesLayout);
        Intent intent = getIntent();
        // Stops at the first missing index: with service0 and service2 only the first button
        // appears, and with no extras the layout stays empty.
        for (int i = 0; intent.hasExtra("service" + i); i++) {
            // Rebuilds the Service from the toString form that the sender put in the extra.
            addServiceButton(new Service(intent.getStringExtra("service" + i)));
        }
    }

    private void addServiceButton(final Service service) {
        Button button = new Button(this);
        button.setText(service.getServiceName());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loaded before the timer starts so that the completed screen's
                // InterstitialFactory.show has an ad waiting.
                InterstitialFactory.initAndLoadInterstitialOf(service.getAdNetwork(), ServicesActivity.this);
                Intent intent = new Intent(ServicesActivity.this, getTimerOf(service.getServiceName()));
                // Passes the string on unchanged, so timer and completed screens see the same
                // service fields.
                intent.putExtra("service", service.toString());
                startActivity(intent);
            }
        });
        servicesLayout.addView(button);
    }

    /**
     * A String switch throws NullPointerException for a null name; any name not listed, for
     * example "tiktok", gets TimerRestoreActivity.
     */
    private static Class<? extends Activity> getTimerOf(String serviceName) {
        switch (serviceName) {
            case Constants.SERVICE_WHATSAPP:
                return TimerWhatsappActivity.class;
            // Chosen by name alone, so "wifi" opens the connecting timer whatever its ad network,
            // as ScreensTest checks.
            case Constants.SERVICE_WIFI:
                return TimerConnectingActivity.class;
            case Constants.SERVICE_MESSAGES:
                return TimerRecoverActivity.class;
            default:
                return TimerRestoreActivity.class;
        }
    }
}
