/*
 * Stand-in for Google Mobile Ads' interstitial (the ad service cannot be had here): no ad ever
 * loads, so isLoaded() is always false; loadAd does not call the listener back.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
