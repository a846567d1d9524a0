/*
 * Checks for Wi-Fi or mobile data connectivity and shows a snackbar with a shortcut to system
 * settings, using the activity and root view given at construction.
 */
package calbelio.pubg.wallpaper.hd.pubgwallpaper.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.Snackbar;
import android.view.View;

import calbelio.pubg.wallpaper.hd.pubgwallpaper.R;

public class InternetConnectionHelper {

    private final Activity activity;
    private final View root;

    public InternetConnectionHelper(Activity activity, View root_container) {
        this.activity = activity;
        this.root = root_container;
    }

    public boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only Wi-Fi and mobile are checked, in that order, so other network types count as
        // offline. getNetworkInfo returns null when the device lacks a type, hence the null
        // checks.
        NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetwork != null && wifiNetwork.getState() == NetworkInfo.State.CONNECTED) {
            return true;
        }
        NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetwork != null && mobileNetwork.getState() == NetworkInfo.State.CONNECTED) {
            return true;
        }
        return false;
    }

    public void showSnack(boolean isConnected) {
        String message;
        if (isConnected) {
            message = "Good! Connected to Internet";
        } else {
            message = activity.getResources().getString(R.string.turn_on_net);
        }
        // LENGTH_INDEFINITE keeps the bar visible until it is dismissed or replaced. Its action
        // opens the top-level system settings screen rather than a network page.
        Snackbar snackbar = Snackbar
                .make(root, message, Snackbar.LENGTH_INDEFINITE);

        snackbar.setAction(R.string.setting, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
            }
        });

        snackbar.show();
    }
}
