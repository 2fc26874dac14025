/*
 * Shows a two-button screen. Confirming hands the market link from the launching intent to
 * ProcessHelper.redirectToMarket, and cancelling opens MainActivity. The link sits in the static
 * URL field, so every instance shares it and it outlives this screen.
 */
package com.valrevio.recover.deleted.messages.activities.process;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.valrevio.recover.deleted.messages.MainActivity;
import com.valrevio.recover.deleted.messages.R;

public class InstallationProcessActivity extends Activity {

    private ImageButton btnOK;
    private ImageButton btnCancel;
    public static final String NO_URL = "none";
    /**
     * Starts as NO_URL, but initialize overwrites it on every creation. getStringExtra returns
     * null when EXTRA_URL is absent, so that null replaces the default.
     */
    public static String URL = NO_URL;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_installation_process);
        initialize();
    }

    private void initialize() {
        // Kept in a field so the OK listener can pass it to the market redirect.
        this.context = getBaseContext();
        this.btnOK = findViewById(R.id.btnOK);
        this.btnCancel = findViewById(R.id.btnCancel);

        // read the market url passed by the caller
        Intent intent = getIntent();
        URL = intent.getStringExtra("EXTRA_URL");
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // redirect to the market page
                ProcessHelper.redirectToMarket(context, URL);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity on top without finishing this screen, which stays in the
                // back stack.
                Intent intent = new Intent(getBaseContext(), MainActivity.class);
                startActivity(intent);
            }
        });
    }
}
