/*
 * Stand-in for Google Mobile Ads' initialiser (the ad service cannot be had here): does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
