/*
 * Contract for interstitial wrappers: load first, then show and report success.
 */
package com.valrevio.recover.deleted.messages.ads;

public abstract class Interstitial {

    public abstract void initAndLoadInterstitial();
    public abstract boolean showInterstitial();
}
