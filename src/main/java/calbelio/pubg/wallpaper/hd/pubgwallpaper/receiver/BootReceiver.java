package calbelio.pubg.wallpaper.hd.pubgwallpaper.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import calbelio.pubg.wallpaper.hd.pubgwallpaper.utils.Constant;

/**
 * Alarms do not survive a reboot: this sets the wallpaper changer's alarm again while the changer
 * is on. AutoWallpaperChangerActivity enables it only then.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the boot broadcast rearms the alarm. Any other action reaching here is ignored.
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(Constant.LIVE_WALL, Context.MODE_PRIVATE);
        if (prefs.getBoolean(Constant.IS_WALL_SET, false)) {
            // The same request code and intent as AutoWallpaperChangerActivity, so STOP there
            // cancels this alarm too.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class), 0);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // The first trigger is now, so the wallpaper changes right after boot and then every
            // stored interval. DEFAULT_WALL_CHANGE_TIME is used when no interval was chosen.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                    prefs.getLong(Constant.WALL_CHANGE_TIME, Constant.DEFAULT_WALL_CHANGE_TIME), pendingIntent);
        }
    }
}
