/*
 * Opens the services screen and passes each active service as its own text extra.
 */
package com.valrevio.recover.deleted.messages.process;

import android.content.Context;
import android.content.Intent;

import com.valrevio.recover.deleted.messages.activities.ServicesActivity;

import java.util.ArrayList;
import java.util.List;

public class ExtrasProcess extends Process {

    /**
     * Stays null until populateActiveServicesFrom runs, so execute needs that call first;
     * ProcessFactory makes it on creation.
     */
    private List<Service> services;


    public ExtrasProcess(String typeProcess, String name, String url, String extra) {
        super(typeProcess, name, url, extra);
    }

    @Override
    public void execute(Context context) {
        Intent intent = new Intent(context, ServicesActivity.class);
        for (int i = 0; i < services.size(); i++) {
            // Keys are "service0", "service1" and so on, each holding Service.toString(), which
            // new Service(String) can parse back.
            intent.putExtra("service" + i, services.get(i).toString());
        }
        context.startActivity(intent);
    }

    public void populateActiveServicesFrom(List<Service> services) {
        if(this.services == null) this.services = new ArrayList<Service>();
        this.services.addAll(services);
    }
}
