/*
 * Abstract base for one config operation: holds the type, name, url and extra strings given by
 * ProcessFactory, exposes only the url, and leaves execute to the subclasses.
 */
package com.valrevio.recover.deleted.messages.process;

import android.content.Context;

/**
 * One operation from the app's config. ProcessFactory picks the subclass from typeProcess.
 */
public abstract class Process {

    private String typeProcess;
    private String name;
    private String url;
    private String extra;

    public Process(String typeProcess, String name, String url, String extra) {
        this.typeProcess = typeProcess;
        this.name = name;
        this.url = url;
        this.extra = extra;
    }

    /**
     * Leaves every field null, so getUrl returns null for instances built this way.
     */
    public Process() {
    }

    public String getUrl() {
        return url;
    }

    /**
     * MainActivity calls this on the main thread with itself as the context.
     */
    public abstract void execute(Context context);
}
