/*
 * Maps an operation type string to the Process subclass that handles it, and falls back to
 * DefaultProcess for any unknown type.
 */
package com.valrevio.recover.deleted.messages.process;

import com.valrevio.recover.deleted.messages.utils.Constants;

import java.util.List;

public class ProcessFactory {


    /**
     * A switch on a String compares with equals against the Constants values, so case matters and
     * a null type throws NullPointerException. services is read only for the extras type, where it
     * is added as a raw List of Service.
     */
    public static Process getProcess(String typeProcess, String name, String url, String extra, List services) {
        Process process;

        switch (typeProcess) {
            case Constants.OPERATION_INSTALL:
                process = new InstallationProcess(typeProcess, name, url, extra);
                break;
            case Constants.OPERATION_RATE:
                process = new RateUSProcess(typeProcess, name, url, extra);
                break;
            case Constants.OPERATION_INSTALL_NOT_SIMILAR:
                process = new InstallationMultipleProcess(typeProcess, name, url, extra);
                break;
            case Constants.OPERATION_EXTRAS:
                process = new ExtrasProcess(typeProcess, name, url, extra);
                ((ExtrasProcess)process).populateActiveServicesFrom(services);
                break;
            default:
                // Unknown types get a DefaultProcess that carries none of the given arguments.
                process = getDefaultProcess();
        }

        return process;
    }

    public static Process getDefaultProcess() {
        return new DefaultProcess();
    }
}
