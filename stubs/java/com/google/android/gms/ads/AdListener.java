/*
 * Stand-in for Google Mobile Ads' listener (the ad service cannot be had here): no ad calls it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
