package com.valrevio.recover.deleted.messages.process;

import java.util.List;

public class ProcessFactory {


    /**
     * services is used only for type "4".
     */
    public static Process getProcess(String typeProcess, String name, String url, String extra, List services) {
        Process process;

        // The codes are the strings "1" to "4". Anything else gets a field-less DefaultProcess,
        // and a null type throws NullPointerException in the string switch.
        switch (typeProcess) {
            case "1":
                process = new InstallationProcess(typeProcess, name, url, extra);
                break;
            case "2":
                process = new RateUSProcess(typeProcess, name, url, extra);
                break;
            case "3":
                process = new InstallationMultipleProcess(typeProcess, name, url, extra);
                break;
            case "4":
                process = new ExtrasProcess(typeProcess, name, url, extra);
                ((ExtrasProcess)process).populateActiveServicesFrom(services);
                break;
            default:
                process = getDefaultProcess();
        }

        return process;
    }

    public static Process getDefaultProcess() {
        return new DefaultProcess();
    }
}
