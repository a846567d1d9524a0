/*
 * Shows the about screen, where three rows send mail, open rating or share the app, and a banner
 * ad is placed in bannerAdContainer. onCreate inflates the layout, binds views, attaches the row
 * listeners, fetches the remote config singleton and only then loads the banner, because the ad
 * unit id is read from that config. The Google banner is held in mAdView and destroyed in
 * onDestroy before the activity itself is torn down.
 */
package calbelio.pubg.wallpaper.hd.pubgwallpaper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import calbelio.pubg.wallpaper.hd.pubgwallpaper.R;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.utils.AppRater;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.utils.Constant;

public class AboutActivity extends AppCompatActivity {
    private LinearLayout ll_mail, ll_rate, ll_share;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    private com.google.android.gms.ads.AdView mAdView;
    private RelativeLayout bannerAdContainer;
    private com.facebook.ads.AdView bannerAdView;
    private String TAG = AboutActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_about_us);
        // Shows the up arrow; onSupportNavigateUp turns a tap on it into a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();
        setClickListner();
        // Must be assigned before loadGoogleBannerAd, which reads the Constant.BANNER_ABOUT key
        // from it.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        loadGoogleBannerAd();
    }

    /**
     * Mail and rating are handed to AppRater with this activity as context; sharing is built
     * locally in shareApp.
     */
    private void setClickListner() {
        ll_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRater.sendMail(AboutActivity.this);
            }
        });
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });
        ll_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRater.rate_app(AboutActivity.this);
            }
        });


    }

    private void initViews() {
        ll_mail = findViewById(R.id.ll_mail);
        ll_rate = findViewById(R.id.ll_rate);
        ll_share = findViewById(R.id.ll_share);
        bannerAdContainer = findViewById(R.id.bannerAdContainer);
    }

    /**
     * Releases any earlier banner, then builds a smart-size banner whose unit id comes from remote
     * config, requests an ad and adds the view to the container.
     */
    private void loadGoogleBannerAd() {
        if (mAdView != null) {
            mAdView.destroy();
            mAdView = null;
        }

        String adUnitId = mFirebaseRemoteConfig.getString(Constant.BANNER_ABOUT);
        Log.e(TAG, "BANNER_ABOUT : " + adUnitId);
        mAdView = new com.google.android.gms.ads.AdView(AboutActivity.this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(adUnitId);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);
        // The view is attached after loadAd is called, so the ad fills in once its request
        // completes.
        bannerAdContainer.addView(mAdView);
    }

    /**
     * Builds a Facebook banner sized by the is_tablet resource and adds it to the same container
     * as the Google banner.
     */
    private void loadFbBannerAdView() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
            bannerAdView = null;
        }

        // For example, with is_tablet true the banner is 90dp high; otherwise it is 50dp.
        com.facebook.ads.AdSize adSize = getResources().getBoolean(R.bool.is_tablet) ? com.facebook.ads.AdSize.BANNER_HEIGHT_90 : com.facebook.ads.AdSize.BANNER_HEIGHT_50;
        bannerAdView = new com.facebook.ads.AdView(this, "YOUR_PLACEMENT_ID", adSize);
        bannerAdContainer.addView(bannerAdView);
        bannerAdView.loadAd();
    }

    private void destroyFbAds() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
            bannerAdView = null;
        }
    }

    private void destroyGoogleAds() {
        if (mAdView != null) {
            mAdView.destroy();
            mAdView = null;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before the superclass call so it is released while the activity
        // is still valid.
        destroyGoogleAds();
        super.onDestroy();
    }

    /**
     * Sends plain text made of the share_text string plus a store link built from this app's
     * package name, letting the user pick the target app in a chooser.
     */
    private void shareApp() {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text)
                + " \n https://play.google.com/store/apps/details?id="
                + getPackageName());
        startActivity(Intent.createChooser(i, "Share App"));
    }
}
