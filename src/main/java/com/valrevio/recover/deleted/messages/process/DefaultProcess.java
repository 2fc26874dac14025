/*
 * The fallback process: running it opens MessagesActivity and reads none of its fields, so the
 * no-argument form that ProcessFactory builds is enough.
 */
package com.valrevio.recover.deleted.messages.process;

import android.content.Context;
import android.content.Intent;

import com.valrevio.recover.deleted.messages.activities.MessagesActivity;

public class DefaultProcess extends Process {

    public DefaultProcess(String typeProcess, String name, String url, String extra) {
        super(typeProcess, name, url, extra);
    }

    public DefaultProcess() {
    }

    @Override
    public void execute(Context context) {
        context.startActivity(new Intent(context, MessagesActivity.class));
    }
}
