/*
 * Checks and requests the Android runtime storage permissions, write and read external storage, on
 * behalf of one Activity. The check methods only report whether a permission is granted and never
 * prompt the user. The request methods first ask ActivityCompat whether a rationale should be
 * shown. If so, an indefinite Snackbar on the given layout explains why, and its OK action issues
 * the request; otherwise the request is issued at once. The user's answer reaches the activity's
 * own permission-result callback, tagged with REQUEST_WRITE_SD_CARD or REQUEST_READ_SD_CARD.
 */
package calbelio.pubg.wallpaper.hd.pubgwallpaper.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import calbelio.pubg.wallpaper.hd.pubgwallpaper.R;

public class PermissionHelper {

    /**
     * Request code the activity's result callback compares against to tell a write result from a
     * read result, so it must differ from REQUEST_READ_SD_CARD.
     */
    public static final int REQUEST_WRITE_SD_CARD = 0;

    public static final int REQUEST_READ_SD_CARD = 3;
    public static final String TAG = "PermissionHelper";

    private final Activity activity;
    /**
     * View the rationale Snackbar is attached to.
     */
    private final View mLayout;

    public PermissionHelper(Activity activity, View layout) {
        this.activity = activity;
        this.mLayout = layout;
    }

    public boolean checkWriteStoragePermission() {
        // Check if the SD Card write permission is already available.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // SD Card write permission has not been granted.
            return false;
        }
        return true;
    }

    public boolean checkReadSdCardPermission() {
        // Check if the SD Card read permission is already available.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // SD Card read permission has not been granted.
            return false;
        }
        return true;
    }
    public void requestWriteSdCardPermission() {
        // This is true after the user has denied once without opting out of further prompts, so
        // the explanation comes before asking again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // With LENGTH_INDEFINITE the message stays until it is tapped or dismissed, so in this
            // branch the request runs only when OK is tapped.
            Snackbar.make(mLayout, R.string.permission_write_sd_rationale, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_SD_CARD);
                        }
                    })
                    .show();
        } else {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_SD_CARD);
        }
    }
    /**
     * Follows the same flow as the write request, using READ_EXTERNAL_STORAGE and
     * REQUEST_READ_SD_CARD.
     */
    public void requestReadSdCardPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Snackbar.make(mLayout, R.string.permission_read_sd_rationale, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_SD_CARD);
                        }
                    })
                    .show();
        } else {
            requestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_SD_CARD);
        }

    }

    // Requests the permission.
    private void requestPermission(String[] permissions, int requestId) {
        // The call is asynchronous, so the outcome is delivered later to the activity with
        // requestId rather than returned here.
        ActivityCompat.requestPermissions(activity, permissions, requestId);
    }

}
