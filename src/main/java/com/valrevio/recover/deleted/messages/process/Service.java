/*
 * Describes one service as a name, a status, an ad network and two integer timers. It converts to
 * and from a semicolon-separated list of key=value pairs. toString writes the pairs in a fixed
 * order, and the String constructor reads them back by position.
 */
package com.valrevio.recover.deleted.messages.process;

public class Service {

    private String serviceName;
    private String status;
    private String adNetwork;
    private int errorTimer;
    private int successTimer;

    public Service() {
    }

    /**
     * A null input leaves the strings null and the timers at 0.
     */
    public Service(String service) {
        if (service != null) {
            // Fields are read by position, not by key. For example,
            // "serviceName=a;status=1;adNetwork=ADMOB;errorTimer=5;successTimer=10" gives name
            // "a", status "1", network "ADMOB" and timers 5 and 10. Fewer than five parts, or a
            // part without "=", throws ArrayIndexOutOfBoundsException, and a timer that is not a
            // number throws NumberFormatException.
            String[] values = service.split(";");
            this.serviceName = values[0].split("=")[1];
            this.status = values[1].split("=")[1];
            this.adNetwork = values[2].split("=")[1];
            this.errorTimer = Integer.parseInt(values[3].split("=")[1]);
            this.successTimer = Integer.parseInt(values[4].split("=")[1]);
        }
    }

    public Service(String serviceName, String status, String adNetwork, int errorTimer, int successTimer) {
        this.serviceName = serviceName;
        this.status = status;
        this.adNetwork = adNetwork;
        this.errorTimer = errorTimer;
        this.successTimer = successTimer;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public void setAdNetwork(String adNetwork) {
        this.adNetwork = adNetwork;
    }

    public int getErrorTimer() {
        return errorTimer;
    }

    public void setErrorTimer(int errorTimer) {
        this.errorTimer = errorTimer;
    }

    public int getSuccessTimer() {
        return successTimer;
    }

    public void setSuccessTimer(int successTimer) {
        this.successTimer = successTimer;
    }

    @Override
    public String toString() {
        return "serviceName=" + serviceName +
                ";status=" + status +
                ";adNetwork=" + adNetwork +
                ";errorTimer=" + errorTimer +
                ";successTimer=" + successTimer;
    }
}
