/*
 * Compares the remote app_version with this build's version code, then either shows the update
 * dialog or opens the main screen and finishes. While the dialog is shown the splash stays open,
 * and AppRater decides what follows. Example: a remote "7" against version code 6 shows the
 * dialog, while "6" or "abc" opens the main screen.
 */
package calbelio.pubg.wallpaper.hd.pubgwallpaper.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import calbelio.pubg.wallpaper.hd.pubgwallpaper.utils.AppRater;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.utils.Constant;

/**
 * Launcher: asks for an update when the remote app_version is above this build's versionCode,
 * otherwise opens the main screen.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        if (getRemoteVersion(mFirebaseRemoteConfig.getString(Constant.APP_VERSION)) > getVersionCode()) {
            AppRater.showUpdateDialog(this, mFirebaseRemoteConfig.getString(Constant.UPDATE_MSG),
                    mFirebaseRemoteConfig.getString(Constant.UPDATE_PKG));
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * A missing or non-numeric value counts as no newer version.
     */
    private int getRemoteVersion(String appVersion) {
        try {
            // trim lets a value such as " 7 " still parse to 7.
            return Integer.parseInt(appVersion.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private int getVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // With version 0, any positive remote version brings up the update dialog.
            return 0;
        }
    }
}
