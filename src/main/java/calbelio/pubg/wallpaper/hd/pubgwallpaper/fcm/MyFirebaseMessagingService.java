/*
 * Turns incoming Firebase data messages into system notifications that open MainActivity. The
 * payload must carry a title and a message. An optional status field suppresses the notification
 * when it equals the hide flag. A missing title or message ends handling in the caught
 * JSONException, so nothing is shown.
 */
package calbelio.pubg.wallpaper.hd.pubgwallpaper.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import calbelio.pubg.wallpaper.hd.pubgwallpaper.R;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.activity.MainActivity;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.utils.Constant;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMessagingService";


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            // Wraps the message's data map in a JSONObject so that getString throws on an absent
            // key.
            JSONObject json = new JSONObject(remoteMessage.getData());
            String title = json.getString(Constant.PUSH_NOTIFICATION_TITLE);
            String message = json.getString(Constant.PUSH_NOTIFICATION_MESSAGE);

            // Defaults to 1 when the status key is absent or null. A value that is not a number
            // makes Integer.valueOf throw NumberFormatException, which this catch does not cover.
            int status = 1;
            if(!json.isNull(Constant.PUSH_NOTIFICATION_TASK_UPDATE_STATUS)) {
                status = Integer.valueOf(json.getString(Constant.PUSH_NOTIFICATION_TASK_UPDATE_STATUS));
            }
            // Only %20 is turned into a space; other percent sequences stay as they are. Example:
            // "New%20wallpapers%21" becomes "New wallpapers%21".
            String desc = message.replace("%20"," ");

            if(status != Constant.USER_NOTIFICATION_HIDE_FLAG) {

                sendNotification(title, desc);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    void sendNotification(String title, String message) {

        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, activities above it are finished and it comes to
        // the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // With the same request code all notifications share one PendingIntent, which each of
        // them can use.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                0);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri).setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The notification id is drawn at random from 0 to 100. Separate messages therefore
        // usually appear as separate entries, but two that draw the same id replace each other.
        notificationManager.notify(new Random().nextInt(101) /* ID of notification */, notificationBuilder.build());
    }

}
