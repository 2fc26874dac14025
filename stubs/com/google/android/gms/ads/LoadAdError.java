// Stand-in for the Google Mobile Ads SDK: no ad service, nothing goes to a network.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
