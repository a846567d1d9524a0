/*
 * Shows rating, feedback and update dialogs and opens the store or a mail app from them.
 * app_launched and rate_app fill the static title, package name and message before any dialog.
 * showRateusDialog reads APP_PACKAGE_NAME, so one of those two must run first for the store link
 * to point at this app. The app_rate preferences hold the dont_show_again flag, which is set after
 * any rating and later makes app_launched finish the activity with no dialog.
 */
package calbelio.pubg.wallpaper.hd.pubgwallpaper.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.RatingBar;
import android.widget.Toast;

import calbelio.pubg.wallpaper.hd.pubgwallpaper.R;

public class AppRater {
    private static final String DONT_SHOW_AGAIN = "dont_show_again";
    private static final String LAUNCH_COUNT = "launch_count";
    private static final String FIRST_LAUNCH_DATE = "first_launch_date";
    private static final String APP_RATE = "app_rate";

    private static final int DAYS_UNTIL_PROMPT = 5;

    private static final int LAUNCHES_UNTIL_PROMPT = 30;

    private static String APP_TITLE;
    private static String APP_PACKAGE_NAME;
    private static String RATE_US_TEXT;
    private static String APP_DEV_ID = "pub:"+"Sample Apps Dev";

    /**
     * The activity is finished at once when the flag is set, and again on REMIND ME LATER. RATE US
     * leaves it open and moves on to the star dialog.
     */
    public static void app_launched(Activity mContext) {

        APP_PACKAGE_NAME = mContext.getPackageName();
        APP_TITLE = getApplicationName(mContext);
        RATE_US_TEXT = APP_TITLE + " is here for you with cool wallpapers, "+
                "If you enjoy using our app please take a moment to rate and comment. We will definitely come up with best app for you. Thanks for your support :)";
        SharedPreferences prefs = mContext.getSharedPreferences(
                APP_RATE, Context.MODE_PRIVATE);

        if (prefs.getBoolean(DONT_SHOW_AGAIN, false)) {
            mContext.finish();
            return ;
        }

        // The editor is created here but only committed inside the rating listener, so nothing is
        // written unless the user picks a rating.
        final SharedPreferences.Editor editor = prefs.edit();

        showExitDialog(mContext, editor);
    }

    private static String getApplicationName(Activity mContext) {
        ApplicationInfo applicationInfo = mContext.getApplicationInfo();
        // A labelRes of 0 means the label was given as literal text, so nonLocalizedLabel is used;
        // otherwise the string resource is resolved for the current locale.
        int stringId = applicationInfo.labelRes;
        return stringId == 0 ? applicationInfo.nonLocalizedLabel
                .toString() : mContext.getString(stringId);
    }

    private static void showExitDialog(final Activity mActivity, final SharedPreferences.Editor editor)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("Rate " + APP_TITLE);
        builder.setMessage(RATE_US_TEXT);
        builder.setNegativeButton("REMIND ME LATER", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mActivity.finish();
            }
        });
        builder.setPositiveButton("RATE US", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showRateusDialog(mActivity, editor);
            }
        });
        builder.create().show();
    }

    /**
     * Not cancelable, so back and outside taps do nothing. The user must pick EXIT, which finishes
     * the activity, or UPDATE NOW, which opens the store page for the updatePKG passed in, not
     * necessarily this app's package.
     */
    public static void showUpdateDialog(final Activity mActivity, String message, final String updatePKG)
    {
        // Sets only APP_TITLE; the other statics keep whatever earlier calls set.
        APP_TITLE = getApplicationName(mActivity);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("Update "+APP_TITLE);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setNegativeButton("EXIT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mActivity.finish();
            }
        });
        builder.setPositiveButton("UPDATE NOW", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                rateApp(mActivity, updatePKG);
            }
        });
        builder.create().show();
    }

    /**
     * Same setup as app_launched, but it skips the flag check and the first dialog and goes
     * straight to the star rating.
     */
    public static void rate_app(final Activity mActivity){

        APP_PACKAGE_NAME = mActivity.getPackageName();
        APP_TITLE = getApplicationName(mActivity);
        RATE_US_TEXT = APP_TITLE + " is here for you with cool wallpapers, "+
                "If you enjoy using our app please take a moment to rate and comment. We will definitely come up with best app for you. Thanks for your support :)";
        SharedPreferences prefs = mActivity.getSharedPreferences(
                APP_RATE, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        showRateusDialog(mActivity, editor);
    }
         public static void moreApp(final Activity mActivity){
             Intent intent = new Intent(Intent.ACTION_VIEW);
             // The pub: prefix in the q parameter asks the store search for apps by that publisher
             // name, and setPackage limits the intent to the store app.
             intent.setData(Uri.parse("https://play.google.com/store/search")
                     .buildUpon()
                     .appendQueryParameter("q",APP_DEV_ID)
                     .build());
             intent.setPackage("com.android.vending");
             mActivity.startActivity(intent);
         }

    private static void showRateusDialog(final Activity mActivity, final SharedPreferences.Editor editor){
        final Dialog dialog = new Dialog(mActivity);
        dialog.setContentView(R.layout.dialog_rate_app);
        RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
        // Fires on the first rating change, whether or not the user made it. The dialog closes and
        // the flag is saved before branching, so app_launched won't prompt again whatever the
        // score. Ratings of 3 or more open this app's store page, so 3 stars goes to the store and
        // 2.5 goes to email feedback.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                dialog.dismiss();
                editor.putBoolean(DONT_SHOW_AGAIN, true);
                editor.commit();
                if(rating >= 3){
                    rateApp(mActivity, APP_PACKAGE_NAME);
                } else {
                    sendMail(mActivity);
                }

            }
        });
        dialog.show();
    }

    public static void sendMail(Activity mActivity) {
        // The address comes from the app_mail string resource, and the subject is the app name
        // followed by Feedback. If starting the chooser throws ActivityNotFoundException, a short
        // toast is shown instead.
        String[] emails = {mActivity.getString(R.string.app_mail)};
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setData(Uri.parse("mailto:"));
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_EMAIL, emails);
        intent.putExtra(Intent.EXTRA_SUBJECT, mActivity.getString(R.string.app_name) + " Feedback");
        try {
            mActivity.startActivity(Intent.createChooser(intent, "Send your query..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(mActivity, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }

    private static void rateApp(Activity mActivity, String packageName) {
        // Tries the market: scheme first, which opens the store app directly; if nothing handles
        // it, the same package's page is opened through the web link in PLAY_STORE_LINK.
        try {
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.PLAY_STORE_LINK + packageName)));
        }
    }
}
