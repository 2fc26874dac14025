/*
 * Last screen of the connecting flow: shows the name of the service from the "service" extra,
 * shows the interstitial that was loaded earlier, and its OK button opens MessagesActivity.
 */
package com.valrevio.recover.deleted.messages.activities.completed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valrevio.recover.deleted.messages.R;
import com.valrevio.recover.deleted.messages.activities.MessagesActivity;
import com.valrevio.recover.deleted.messages.ads.InterstitialFactory;
import com.valrevio.recover.deleted.messages.process.Service;

public class CompletedConnectingActivity extends Activity {

    /**
     * Parsed from the intent before any view reads it; the service name is the only field used
     * here.
     */
    private Service messageService;
    private TextView textServiceName;
    private Button btnOK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completed_connecting);
        initialize();
        // the interstitial loaded when the service was chosen
        InterstitialFactory.show();
    }

    private void initialize() {
        // Has to come first, since the text view setup below dereferences messageService.
        parseServiceFromExtras();
        textServiceName = findViewById(R.id.textServiceName);
        // Shows only the service name parsed from the extra.
        textServiceName.setText(messageService.getServiceName());
        btnOK = findViewById(R.id.btnOK);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MessagesActivity without finishing this screen, so it stays on the back
                // stack behind the new one.
                startActivity(new Intent(CompletedConnectingActivity.this, MessagesActivity.class));
            }
        });
    }

    private void parseServiceFromExtras() {
        // Service(String) reads the toString form put in the extra by the timer that opened this
        // screen.
        messageService = new Service(getIntent().getStringExtra("service"));
    }
}
