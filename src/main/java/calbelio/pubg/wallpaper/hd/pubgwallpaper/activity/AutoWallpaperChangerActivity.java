/*
 * Lets the user start or stop a repeating alarm that broadcasts to AlarmReceiver, and previews one
 * randomly chosen saved image. onCreate checks read-storage permission, and setDefault runs either
 * right away or from onRequestPermissionsResult once the permission is granted. setDefault alone
 * initializes prefs, alarmManager, pendingIntent and the click listeners, so the buttons do
 * nothing until it has run. The IS_WALL_SET flag in the LIVE_WALL preferences records whether the
 * alarm is on; each button tap flips it, schedules or cancels the alarm, and enables or disables
 * BootReceiver to match.
 */
package calbelio.pubg.wallpaper.hd.pubgwallpaper.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;
import java.util.Random;

import calbelio.pubg.wallpaper.hd.pubgwallpaper.R;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.receiver.AlarmReceiver;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.receiver.BootReceiver;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.utils.Constant;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.utils.PermissionHelper;

public class AutoWallpaperChangerActivity extends AppCompatActivity {

    /**
     * Cached copy of the IS_WALL_SET preference; it is reread from prefs on every tap rather than
     * trusted.
     */
    private boolean is_wall_set = false;
    private SharedPreferences prefs;
    AlarmManager alarmManager;
    private static final String TAG = "AutoWallpaperChangerActivity";

    private RelativeLayout root;
    private Button btnSetting, btnSetWallpaper;
    private ImageView ivRandomWall;

    AlarmReceiver alarmReceiver;

    private PermissionHelper permissionHelper;
    /**
     * Compared in onRequestPermissionsResult to recognise the storage permission reply.
     */
    public static final int REQUEST_READ_SD_CARD = PermissionHelper.REQUEST_READ_SD_CARD;

    /**
     * The same PendingIntent is used to schedule and to cancel, since AlarmManager.cancel only
     * removes alarms whose intent matches.
     */
    PendingIntent pendingIntent;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_changer);
        initViews();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        permissionHelper = new PermissionHelper(AutoWallpaperChangerActivity.this, root);
        if (permissionHelper.checkReadSdCardPermission()) {
            setDefault();
        } else {
            permissionHelper.requestReadSdCardPermission();
        }
    }

    private void setListner() {
        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AutoWallpaperChangerActivity.this, WallpaperSettingActivity.class));
            }
        });
        btnSetWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = prefs.edit();
                // Reading the stored flag keeps the toggle in step with what was last committed,
                // not only with this activity's field.
                is_wall_set = prefs.getBoolean(Constant.IS_WALL_SET, false);

                // toggle the repeating wallpaper changer
                if (is_wall_set) {
                    editor.putBoolean(Constant.IS_WALL_SET, false);
                    btnSetWallpaper.setText("SET WALLPAPER");
                    stopLiveWallpaper();
                } else {
                    editor.putBoolean(Constant.IS_WALL_SET, true);
                    btnSetWallpaper.setText("STOP SERVICE");
                    setLiveWallpaper();
                }
                // commit writes the flag synchronously before the handler returns.
                editor.commit();
            }
        });
    }

    private void setDefault() {
        alarmReceiver = new AlarmReceiver();
        prefs = getApplicationContext().getSharedPreferences(Constant.LIVE_WALL, Context.MODE_PRIVATE);
        is_wall_set = prefs.getBoolean(Constant.IS_WALL_SET, false);


        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // intent to be started when the alarm goes off
        intent = new Intent(this, AlarmReceiver.class);
        // Request code 0 and no flags; setLiveWallpaper and stopLiveWallpaper both rely on this
        // one instance.
        pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
        if(is_wall_set){
            btnSetWallpaper.setText("STOP SERVICE");
        }else {
            btnSetWallpaper.setText("SET WALLPAPER");
        }

        final File[] listFiles = alarmReceiver.getImageFiles(Constant.SAVE_IMAGE_PATH);

        // At least two saved images are needed; with only one, or none, both buttons are disabled
        // and an error toast is shown.
        if (listFiles != null && listFiles.length >= 2) {
            // enable
            btnSetting.setEnabled(true);
            btnSetWallpaper.setEnabled(true);
            int noOfFile = listFiles.length;

            // nextInt returns 0 to noOfFile-1, so with 5 files an index from 0 to 4 is picked for
            // the preview.
            int random = new Random().nextInt(noOfFile);
            Bitmap bitmap = alarmReceiver.getBitmapfromFile(listFiles[random].getPath());
            ivRandomWall.setImageBitmap(bitmap);

        }else {
            // disable
            btnSetting.setEnabled(false);
            btnSetWallpaper.setEnabled(false);

            Toast.makeText(this, getString(R.string.error_auto_wall_img_not_found), Toast.LENGTH_SHORT).show();

        }
        // Listeners are attached even when the buttons were just disabled; they only fire once the
        // buttons are enabled.
        setListner();
    }

    private void initViews() {
        root = findViewById(R.id.root);
        btnSetting = findViewById(R.id.btnSetting);
        btnSetWallpaper = findViewById(R.id.btnSetWallpaper);
        ivRandomWall = findViewById(R.id.ivRandomWall);
    }

    private void setLiveWallpaper() {
        // repeating interval
        //default  = 5 min = 1000*60*5
        long setTime = prefs.getLong(Constant.WALL_CHANGE_TIME, Constant.DEFAULT_WALL_CHANGE_TIME);

        // RTC_WAKEUP with the current time as trigger fires the first broadcast immediately, then
        // every setTime milliseconds, waking the device if it is asleep.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), setTime, pendingIntent);
        // Enabling BootReceiver lets the schedule be acted on again after a reboot.
        setBootReceiverEnabled(PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
    }

    private void stopLiveWallpaper() {
        alarmManager.cancel(pendingIntent);

        // Disabling BootReceiver stops a reboot from bringing the schedule back.
        setBootReceiverEnabled(PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
    }

    private void setBootReceiverEnabled(int componentEnabledState) {
        ComponentName bootReceiver = new ComponentName(this, BootReceiver.class);
        PackageManager pm = getPackageManager();
        // DONT_KILL_APP keeps this app's process alive while the component state changes.
        pm.setComponentEnabledSetting(bootReceiver, componentEnabledState, PackageManager.DONT_KILL_APP);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_READ_SD_CARD) {
            // Received permission result for read external storage permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setDefault();
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
