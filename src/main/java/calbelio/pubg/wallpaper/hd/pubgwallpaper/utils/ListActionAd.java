package calbelio.pubg.wallpaper.hd.pubgwallpaper.utils;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The interstitial of the grid screens: every MAX_LIST_ACTION taps it shows when one is loaded,
 * otherwise a new one is requested and the next tap tries again.
 */
public class ListActionAd {

    private final InterstitialAd mInterstitialAd;
    /**
     * Grid taps since the interstitial was last shown.
     */
    private int actionCount = 0;

    public ListActionAd(Context context, String adUnitId) {
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(adUnitId);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The next ad is loaded as soon as this one closes, so it can be ready by the next
                // round of taps.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void countAction() {
        actionCount++;
        // Example with a limit of 3: taps 1 and 2 do nothing, and tap 3 shows a loaded ad and
        // resets the count. If no ad is loaded, the count is not reset, and every later tap
        // retries.
        if (actionCount >= Constant.MAX_LIST_ACTION) {
            if (mInterstitialAd.isLoaded()) {
                actionCount = 0;
                mInterstitialAd.show();
            } else {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        }
    }
}
