/*
 * Ad network names accepted by InterstitialFactory, matched by exact constant name.
 */
package com.valrevio.recover.deleted.messages.ads;

public enum NetworkAd {
    ADMOB, IRONSOURCE, FAN;
}
