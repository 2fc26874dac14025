/*
 * Process that ProcessFactory builds for OPERATION_INSTALL_NOT_SIMILAR; running it has no effect.
 */
package com.valrevio.recover.deleted.messages.process;

import android.content.Context;

public class InstallationMultipleProcess extends Process {

    public InstallationMultipleProcess(String typeProcess, String name, String url, String extra) {
        super(typeProcess, name, url, extra);
    }

    @Override
    public void execute(Context context) {

    }
}
