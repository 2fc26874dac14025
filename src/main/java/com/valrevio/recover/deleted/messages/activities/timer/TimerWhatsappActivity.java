/*
 * Fills a progress bar one step per second for MAX_SECONDS seconds next to a banner ad, then opens
 * CompletedWhatsappActivity carrying the service text it received. A background thread sleeps and
 * posts each step to the handler, keeping view changes on the main thread. initialize must come
 * before doStartExecution, since the posts use progressBar.
 */
package com.valrevio.recover.deleted.messages.activities.timer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.ProgressBar;

import com.valrevio.recover.deleted.messages.R;
import com.valrevio.recover.deleted.messages.activities.completed.CompletedWhatsappActivity;
import com.valrevio.recover.deleted.messages.ads.AdmobBannerWrapper;
import com.valrevio.recover.deleted.messages.process.Service;

public class TimerWhatsappActivity extends Activity {

    private Service messageService;
    private ProgressBar progressBar;
    /**
     * Created during construction on the main thread, which ties it to the main looper.
     */
    private Handler handler  = new Handler();

    private static final int MAX_SECONDS = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer_whatsapp);
        new AdmobBannerWrapper(this).loadAd();
        initialize();
        doStartExecution();
    }

    private void initialize() {
        parseServiceFromExtras();
        progressBar = findViewById(R.id.progressBar);
    }

    private void doStartExecution() {
        // do async progress
        progressBar.setMax(MAX_SECONDS);
        new Thread(new Runnable() {
            @Override
            public void run() {
                int i = 0;
                // Ends after 30 one-second sleeps, or sooner once the activity is destroyed.
                while (i < MAX_SECONDS && !isDestroyed()) {
                    i++;
                    SystemClock.sleep(1000);
                    // Captured as a final local so the runnable keeps this step's value.
                    final int progress = i;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setProgress(progress);
                            // Navigation fires only at step 30. The second isDestroyed check
                            // covers the screen closing after the post.
                            if (progress == MAX_SECONDS && !isDestroyed()) {
                                Intent intent = new Intent(TimerWhatsappActivity.this, CompletedWhatsappActivity.class);
                                intent.putExtra("service", messageService.toString());
                                startActivity(intent);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    private void parseServiceFromExtras() {
        // The resulting Service is passed on as its toString.
        messageService = new Service(getIntent().getStringExtra("service"));
    }
}
