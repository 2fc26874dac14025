/*
 * Default screen whose single button starts TimerParsingActivity, passing a messages service
 * serialised with Service.toString under the "service" extra. The service is built on the spot
 * instead of coming from the config, with enabled state, no ad network and zero timers.
 */
package com.valrevio.recover.deleted.messages.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.valrevio.recover.deleted.messages.R;
import com.valrevio.recover.deleted.messages.activities.timer.TimerParsingActivity;
import com.valrevio.recover.deleted.messages.process.Service;
import com.valrevio.recover.deleted.messages.utils.Constants;

/**
 * The default screen: one button that starts parsing the messages.
 */
public class MessagesActivity extends Activity {

    private Button btnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);
        initialize();
    }

    private void initialize() {
        btnStart = findViewById(R.id.btnStart);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null ad network and 0/0 timers; ScreensTest expects exactly this service's
                // toString in the started intent.
                Service service = new Service(Constants.SERVICE_MESSAGES, Constants.ENABLED_STATE, null, 0, 0);
                Intent intent = new Intent(MessagesActivity.this, TimerParsingActivity.class);
                intent.putExtra("service", service.toString());
                startActivity(intent);
            }
        });
    }
}
