/*
 * Running it opens InstallationProcessActivity and passes this process's URL under "EXTRA_URL",
 * the same key RateUSProcess uses for its screen.
 */
package com.valrevio.recover.deleted.messages.process;

import android.content.Context;
import android.content.Intent;

import com.valrevio.recover.deleted.messages.activities.process.InstallationProcessActivity;

public class InstallationProcess extends Process {

    public InstallationProcess(String typeProcess, String name, String url, String extra) {
        super(typeProcess, name, url, extra);
    }

    @Override
    public void execute(Context context) {
        Intent intent = new Intent(context, InstallationProcessActivity.class);
        intent.putExtra("EXTRA_URL", getUrl());
        context.startActivity(intent);
    }
}
