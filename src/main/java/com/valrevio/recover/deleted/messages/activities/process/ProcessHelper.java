package com.valrevio.recover.deleted.messages.activities.process;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ProcessHelper {

    /**
     * The prompts hand in their base context, which is not an Activity, hence the new task.
     */
    public static void redirectToMarket(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
