/*
 * Running it opens RateUSProcessActivity with this process's URL under "EXTRA_URL"; only the URL
 * is passed on.
 */
package com.valrevio.recover.deleted.messages.process;

import android.content.Context;
import android.content.Intent;

import com.valrevio.recover.deleted.messages.activities.process.RateUSProcessActivity;

public class RateUSProcess extends Process {


    public RateUSProcess(String typeProcess, String name, String url, String extra) {
        super(typeProcess, name, url, extra);

    }

    @Override
    public void execute(Context context) {
        Intent intent = new Intent(context, RateUSProcessActivity.class);
        intent.putExtra("EXTRA_URL", getUrl());
        context.startActivity(intent);
    }
}
