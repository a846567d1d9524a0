/*
 * Tests the auto wallpaper changer with Robolectric. It covers the set and stop button against the
 * alarm manager and the boot receiver's enabled state, the checks for enough saved images and for
 * the read permission, the interval chosen in WallpaperSettingActivity, the alarm receiver
 * stepping through saved images, and the boot receiver setting the alarm again. Images are written
 * straight into the save folder, which the harness empties before each test, so every test starts
 * with only the files it writes.
 */
package calbelio.pubg.wallpaper.hd.pubgwallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import calbelio.pubg.wallpaper.hd.pubgwallpaper.AppHarness;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.R;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.receiver.AlarmReceiver;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.receiver.BootReceiver;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.utils.Constant;

@RunWith(RobolectricTestRunner.class)
public class AutoWallpaperChangerActivityTest extends AppHarness {

    private Application app;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The shadow records each alarm the code schedules, so tests can read its interval and
        // fire its PendingIntent directly.
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /** Saved images as the viewer's download leaves them, 40, 41, ... pixels wide. */
    private static void saveImages(int count) throws Exception {
        for (int i = 0; i < count; i++) {
            // The names wall0.jpg, wall1.jpg and so on carry the index that widthOf turns back
            // into the width.
            writeImage(new File(Constant.SAVE_IMAGE_PATH + "wall" + i + ".jpg"), 40 + i);
        }
    }

    private AutoWallpaperChangerActivity openChanger() {
        // Granted before the app starts, so the changer loads images at once instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = startApp();
        shadowOf(main).clickMenuItem(R.id.action_auto_wallpaper);
        return next(main, AutoWallpaperChangerActivity.class).get();
    }

    private int bootReceiverState() {
        // The changer switches this component on and off together with the alarm.
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, BootReceiver.class));
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences(Constant.LIVE_WALL, Context.MODE_PRIVATE);
    }

    @Test
    public void setArmsTheAlarmAndStopCancelsIt() throws Exception {
        saveImages(2);
        AutoWallpaperChangerActivity changer = openChanger();
        assertNotNull(((ImageView) changer.findViewById(R.id.ivRandomWall)).getDrawable());
        Button set = changer.findViewById(R.id.btnSetWallpaper);

        click(set);
        // No interval has been chosen yet, so the alarm uses the default.
        assertEquals(Constant.DEFAULT_WALL_CHANGE_TIME, alarms.peekNextScheduledAlarm().getIntervalMs());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, bootReceiverState());
        assertEquals("STOP SERVICE", set.getText().toString());

        // The second tap acts as stop: the alarm is gone, the boot receiver is disabled and the
        // label returns.
        click(set);
        assertNull(alarms.peekNextScheduledAlarm());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, bootReceiverState());
        assertEquals("SET WALLPAPER", set.getText().toString());
    }

    @Test
    public void fewerThanTwoImagesDisablesTheButtons() throws Exception {
        // One image is fewer than the two the changer needs, so both buttons stay disabled and an
        // error toast is shown.
        saveImages(1);
        AutoWallpaperChangerActivity changer = openChanger();
        assertFalse(changer.findViewById(R.id.btnSetWallpaper).isEnabled());
        assertFalse(changer.findViewById(R.id.btnSetting).isEnabled());
        assertEquals(changer.getString(R.string.error_auto_wall_img_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingReadPermissionIsRequested() throws Exception {
        saveImages(2);
        // No permission is granted here, so the changer requests it with its own request code.
        MainActivity main = startApp();
        shadowOf(main).clickMenuItem(R.id.action_auto_wallpaper);
        AutoWallpaperChangerActivity changer = next(main, AutoWallpaperChangerActivity.class).get();
        assertEquals(AutoWallpaperChangerActivity.REQUEST_READ_SD_CARD, shadowOf(changer).getLastRequestedPermission().requestCode);

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The result is delivered by hand, as the host would deliver it after the user allows
        // access.
        changer.onRequestPermissionsResult(AutoWallpaperChangerActivity.REQUEST_READ_SD_CARD,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(changer.findViewById(R.id.btnSetWallpaper).isEnabled());
    }

    @Test
    public void chosenIntervalIsStoredAndUsed() throws Exception {
        saveImages(2);
        AutoWallpaperChangerActivity changer = openChanger();
        click(changer.findViewById(R.id.btnSetting));
        WallpaperSettingActivity setting = next(changer, WallpaperSettingActivity.class).get();
        ListView list = setting.findViewById(R.id.lvWallChangeTime);
        // Nothing is saved yet, so the first row is checked.
        assertEquals(0, list.getCheckedItemPosition());
        // Row 3 stores 3600000 ms (one hour) together with its position.
        shadowOf(list).performItemClick(3);
        assertEquals(3600000L, prefs().getLong(Constant.WALL_CHANGE_TIME, 0));
        assertEquals(3, prefs().getInt(Constant.WALL_CHANGE_TIME_POS, 0));

        // Reopening the screen reads the saved position back.
        click(changer.findViewById(R.id.btnSetting));
        ListView again = next(changer, WallpaperSettingActivity.class).get().findViewById(R.id.lvWallChangeTime);
        assertEquals(3, again.getCheckedItemPosition());

        click(changer.findViewById(R.id.btnSetWallpaper));
        // The set button now uses the stored interval instead of the default.
        assertEquals(3600000L, alarms.peekNextScheduledAlarm().getIntervalMs());
    }

    @Test
    public void alarmSetsTheNextImageAndWraps() throws Exception {
        saveImages(3);
        AutoWallpaperChangerActivity changer = openChanger();
        click(changer.findViewById(R.id.btnSetWallpaper));
        // The receiver's own file order is used, so the test makes no assumption about how the
        // folder is sorted.
        File[] images = new AlarmReceiver().getImageFiles(Constant.SAVE_IMAGE_PATH);
        WallpaperManager wallpaper = WallpaperManager.getInstance(app);

        // Sending the scheduled PendingIntent runs the alarm, and idling the main looper lets the
        // receiver finish.
        alarms.peekNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The counter moves to index 1, and the wallpaper's width shows it is the file at that
        // index.
        assertEquals(1, prefs().getInt(Constant.CURRENT_WALL_COUNT, -1));
        assertEquals(widthOf(images[1]), shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());

        // With three images the last index is 2, so the next alarm wraps to 0.
        prefs().edit().putInt(Constant.CURRENT_WALL_COUNT, 2).commit();
        alarms.peekNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, prefs().getInt(Constant.CURRENT_WALL_COUNT, -1));
        assertEquals(widthOf(images[0]), shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
    }

    private static int widthOf(File image) {
        // Keeps only the digits of the name, so wall2.jpg gives 2 and a width of 42.
        return 40 + Integer.parseInt(image.getName().replaceAll("\\D", ""));
    }

    @Test
    public void bootRearmsTheAlarmOnlyWhileTheChangerIsOn() throws Exception {
        saveImages(2);
        AutoWallpaperChangerActivity changer = openChanger();
        // Stored before the set tap so that both the alarm and the boot receiver use 900000 ms.
        prefs().edit().putLong(Constant.WALL_CHANGE_TIME, 900000L).commit();
        click(changer.findViewById(R.id.btnSetWallpaper));
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // After the cancel no alarm is left, as after a reboot, so any alarm found next comes from
        // BootReceiver.
        alarmManager.cancel(alarms.peekNextScheduledAlarm().operation);

        // The set tap turned the changer on and enabled BootReceiver, so this broadcast schedules
        // the stored interval again.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(900000L, alarms.peekNextScheduledAlarm().getIntervalMs());

        alarmManager.cancel(alarms.peekNextScheduledAlarm().operation);
        // With the changer marked off, the same broadcast must schedule nothing.
        prefs().edit().putBoolean(Constant.IS_WALL_SET, false).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(alarms.peekNextScheduledAlarm());
    }
}
