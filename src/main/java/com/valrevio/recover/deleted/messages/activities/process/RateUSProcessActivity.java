/*
 * Lets the market redirect go ahead only when the star rating typed into a text field is a whole
 * number from MIN_STARS to 5. Any other entry shows MSG_ERROR as a toast. The link is read from
 * the launching intent, and Cancel opens MainActivity instead. The link and the last parsed rating
 * live in static fields shared by all instances.
 */
package com.valrevio.recover.deleted.messages.activities.process;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.valrevio.recover.deleted.messages.MainActivity;
import com.valrevio.recover.deleted.messages.R;

public class RateUSProcessActivity extends Activity {

    private ImageButton btnOK;
    private ImageButton btnCancel;
    private EditText editTextNumber;

    /**
     * Holds the last entry that parsed, even one outside the accepted range, because it is
     * assigned before the range check.
     */
    public static int NUMBEROFSTARS = 4;
    public static final int MIN_STARS = 4;
    public static final String MSG_ERROR = "Please give the app a good rate";
    public static final String NO_URL = "none";
    public static String URL = NO_URL;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rateus_process);
        initialize();
    }

    private void initialize() {

        // read the market url passed by the caller
        Intent intent = getIntent();
        // Replaces the NO_URL default on every creation. An absent extra yields null here.
        URL = intent.getStringExtra("EXTRA_URL");

        this.context = getBaseContext();
        this.btnOK = findViewById(R.id.btnOK);
        this.btnCancel = findViewById(R.id.btnCancel);
        this.editTextNumber = findViewById(R.id.editTextSTNumber);

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numberStringFormat = editTextNumber.getText().toString();
                try {
                    // Empty or non-numeric text such as "" or "four" throws here. The toast shows,
                    // the click ends early, and NUMBEROFSTARS keeps its previous value.
                    NUMBEROFSTARS = Integer.parseInt(numberStringFormat);
                } catch (NumberFormatException e) {
                    Toast.makeText(getApplicationContext(), MSG_ERROR, Toast.LENGTH_LONG).show();
                    return;
                }
                // The range is inclusive. "4" and "5" redirect, while "3" or "6" parse fine but
                // fall through to the same error toast.
                if (MIN_STARS <= NUMBEROFSTARS && NUMBEROFSTARS <= 5) {
                    ProcessHelper.redirectToMarket(context, URL);
                } else {
                    Toast.makeText(getApplicationContext(), MSG_ERROR, Toast.LENGTH_LONG).show();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), MainActivity.class);
                // Leaves this screen in the back stack, since it is not finished.
                startActivity(intent);
            }
        });
    }
}
